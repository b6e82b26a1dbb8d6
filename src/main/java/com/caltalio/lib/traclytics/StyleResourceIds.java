/*
 * Mirrors each style resource id from R.style under the same name, so code can pass these ints
 * wherever Android expects a style or theme id, such as a dialog theme or a view's default style.
 * Android's resource compiler turns dots in style names into underscores in R. Each underscore
 * here may therefore stand for a dot or an underscore in the style's declared name.
 */
package com.caltalio.lib.traclytics;

/**
 * Like R.style's fields, these values are constant expressions only if those fields are final.
 */
public final class StyleResourceIds {
  /**
   * Entries follow plain character order, with capitals before lowercase, so the two
   * custom_textview entries come last.
   */
  public static final int AlertDialogStyle=R.style.AlertDialogStyle;

  public static final int AppButton=R.style.AppButton;

  public static final int AppEditText=R.style.AppEditText;

  public static final int AppTheme=R.style.AppTheme;

  public static final int AppThemeDialog=R.style.AppThemeDialog;

  /**
   * AppThemeDialog sorts before the AppTheme_ entries because 'D' comes before '_' in character
   * order. A new AppTheme_ entry goes among these three by the text after the underscore.
   */
  public static final int AppTheme_AppBarOverlay=R.style.AppTheme_AppBarOverlay;

  public static final int AppTheme_NoActionBar=R.style.AppTheme_NoActionBar;

  public static final int AppTheme_PopupOverlay=R.style.AppTheme_PopupOverlay;

  public static final int Button_MyTheme=R.style.Button_MyTheme;

  public static final int Button_MyTheme_Flat=R.style.Button_MyTheme_Flat;

  public static final int Button_MyTheme_Negative=R.style.Button_MyTheme_Negative;

  public static final int Button_MyTheme_Positive=R.style.Button_MyTheme_Positive;

  public static final int CustomAlertDialog=R.style.CustomAlertDialog;

  public static final int CustomCardViewStyle=R.style.CustomCardViewStyle;

  public static final int CustomProgressBarHorizontal=R.style.CustomProgressBarHorizontal;

  public static final int CustomTextAppearance=R.style.CustomTextAppearance;

  public static final int CustomWeekTextAppearance=R.style.CustomWeekTextAppearance;

  public static final int DatePickerSpinnerStyle=R.style.DatePickerSpinnerStyle;

  public static final int DefaultIndicatorTextAppearance=R.style.DefaultIndicatorTextAppearance;

  public static final int EmptyReferralDialogStyle=R.style.EmptyReferralDialogStyle;

  public static final int FeedbackDialogStyle=R.style.FeedbackDialogStyle;

  public static final int FullScreen_EditAddTractor=R.style.FullScreen_EditAddTractor;

  public static final int FullscreenActionBarStyle=R.style.FullscreenActionBarStyle;

  public static final int FullscreenTheme=R.style.FullscreenTheme;

  /**
   * These entries share one prefix and differ only in their last part, so SlideLeftSlideRight and
   * SlideRightSlideLeft are two separate styles with distinct ids.
   */
  public static final int FullscreenTheme_Animations_Explode=R.style.FullscreenTheme_Animations_Explode;

  public static final int FullscreenTheme_Animations_ExplodeExit=R.style.FullscreenTheme_Animations_ExplodeExit;

  public static final int FullscreenTheme_Animations_FadeInFadeOut=R.style.FullscreenTheme_Animations_FadeInFadeOut;

  public static final int FullscreenTheme_Animations_FadeInOut=R.style.FullscreenTheme_Animations_FadeInOut;

  public static final int FullscreenTheme_Animations_SlideLeftSlideRight=R.style.FullscreenTheme_Animations_SlideLeftSlideRight;

  public static final int FullscreenTheme_Animations_SlideRightSlideLeft=R.style.FullscreenTheme_Animations_SlideRightSlideLeft;

  public static final int FullscreenTheme_Animations_SlideUpSlideDown=R.style.FullscreenTheme_Animations_SlideUpSlideDown;

  public static final int HomeScreenTheme=R.style.HomeScreenTheme;

  public static final int MyActionButtonOverflow=R.style.MyActionButtonOverflow;

  public static final int MyHintStyle=R.style.MyHintStyle;

  public static final int MyTitleStyle=R.style.MyTitleStyle;

  public static final int NumberReplacementTheme=R.style.NumberReplacementTheme;

  public static final int PermissionDialogStyle=R.style.PermissionDialogStyle;

  public static final int ReloginDialogStyle=R.style.ReloginDialogStyle;

  public static final int ShapeAppearanceOverlay_Replay_Button_Circle=R.style.ShapeAppearanceOverlay_Replay_Button_Circle;

  public static final int ShapeAppearanceOverlay_card_custom_corners=R.style.ShapeAppearanceOverlay_card_custom_corners;

  public static final int SpinnerDatePicker=R.style.SpinnerDatePicker;

  public static final int SwitchCompatTheme=R.style.SwitchCompatTheme;

  public static final int TextAppearance_MaterialCalendarWidget_Date=R.style.TextAppearance_MaterialCalendarWidget_Date;

  public static final int TextAppearance_MaterialCalendarWidget_Header=R.style.TextAppearance_MaterialCalendarWidget_Header;

  public static final int TextAppearance_MaterialCalendarWidget_WeekDay=R.style.TextAppearance_MaterialCalendarWidget_WeekDay;

  public static final int TextInputLayout=R.style.TextInputLayout;

  public static final int TextInputLayoutDropDown=R.style.TextInputLayoutDropDown;

  public static final int Theme_AppCompat_Light_NoActionBar_FullScreen=R.style.Theme_AppCompat_Light_NoActionBar_FullScreen;

  public static final int Theme_AppCompat_Translucent=R.style.Theme_AppCompat_Translucent;

  public static final int Theme_Preview=R.style.Theme_Preview;

  public static final int UpdateDialogStyle=R.style.UpdateDialogStyle;

  /**
   * Lowercase names sort after every capitalized one, so a new lowercase style goes in this
   * closing pair.
   */
  public static final int custom_textview_normal=R.style.custom_textview_normal;

  public static final int custom_textview_title=R.style.custom_textview_title;
}
