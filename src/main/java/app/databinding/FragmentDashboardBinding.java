/*
 * Exposes the views of one screen's layout as public, final, non-null fields, so code using the
 * screen reaches each one directly instead of by lookup. Most are framework or Material widgets;
 * two fields are binding objects for included layouts, and one is a CustomNeedleView. The class is
 * abstract with a protected constructor, so a subclass finds every view and passes them all in one
 * call, after which the set cannot change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.customViews.CustomNeedleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout topPanel;

  /**
   * Typed as plain View, so only the base View API, such as visibility, size and background, is
   * available without a cast; the same holds for headerDivider, bottomSeparator, spacerView and
   * endSpacer.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Declared with the project's own CustomNeedleView type, so callers reach its methods without
   * casting.
   */
  @NonNull
  public final CustomNeedleView needleView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * Guidelines are invisible ConstraintLayout anchors; to move the views tied to one, call
   * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent rather than changing its size or
   * visibility.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * A nested binding, not a view: reach the included layout's views through its fields and its
   * root through getRoot().
   */
  @NonNull
  public final SummarySectionsBinding includedToolbar;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final LinearLayout detailsRow;

  /**
   * Also a nested binding for an included layout; showing or hiding that layout means acting on
   * its getRoot(), not on this field.
   */
  @NonNull
  public final InternetUnavailableLayoutBinding includedHeader;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * A RecyclerView shows no rows until it has an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView plansList;

  /**
   * NestedScrollView accepts a single direct child; whatever it wraps scrolls vertically as one
   * piece.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final View endSpacer;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Chip is a Material CompoundButton, so when the chip is checkable, its checked state and
   * checked-change listener come with it.
   */
  @NonNull
  public final Chip filterChip;

  @NonNull
  public final TextView totalText;

  /**
   * Views are passed by position, and several parameters share a type (six ImageView, seven
   * TextView, five plain View). Swapping two of the same type still compiles but points fields at
   * the wrong views, so any change to this order must be mirrored in the subclass call.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout topPanel, @NonNull View divider,
      @NonNull ConstraintLayout contentPanel, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull RelativeLayout headerLayout,
      @NonNull CustomNeedleView needleView, @NonNull RelativeLayout footerLayout,
      @NonNull FrameLayout frameContainer, @NonNull ImageView logoImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionRow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineBottom,
      @NonNull SummarySectionsBinding includedToolbar, @NonNull RelativeLayout summaryLayout,
      @NonNull TextView titleText, @NonNull ImageButton closeButton, @NonNull ImageView badgeImage,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout statusLayout,
      @NonNull LinearLayout detailsRow, @NonNull InternetUnavailableLayoutBinding includedHeader,
      @NonNull LinearLayout bottomRow, @NonNull ProgressBar loadingBar, @NonNull TextView countText,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView plansList,
      @NonNull NestedScrollView scrollContainer, @NonNull FrameLayout overlayFrame,
      @NonNull View headerDivider, @NonNull View bottomSeparator, @NonNull ImageView thumbImage,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView subtitleText,
      @NonNull View spacerView, @NonNull LinearLayout chipRow, @NonNull View endSpacer,
      @NonNull ConstraintLayout cardContent, @NonNull ImageView pinImage,
      @NonNull TextView hintText, @NonNull MaterialCardView cardView, @NonNull Chip filterChip,
      @NonNull TextView totalText) {
    // The base class is set up first; it keeps the component and root and uses _localFieldCount to
    // size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topPanel = topPanel;
    this.divider = divider;
    this.contentPanel = contentPanel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.headerLayout = headerLayout;
    this.needleView = needleView;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.actionRow = actionRow;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.includedToolbar = includedToolbar;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.statusLayout = statusLayout;
    this.detailsRow = detailsRow;
    this.includedHeader = includedHeader;
    this.bottomRow = bottomRow;
    this.loadingBar = loadingBar;
    this.countText = countText;
    this.fabAdd = fabAdd;
    this.plansList = plansList;
    this.scrollContainer = scrollContainer;
    this.overlayFrame = overlayFrame;
    this.headerDivider = headerDivider;
    this.bottomSeparator = bottomSeparator;
    this.thumbImage = thumbImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.spacerView = spacerView;
    this.chipRow = chipRow;
    this.endSpacer = endSpacer;
    this.cardContent = cardContent;
    this.pinImage = pinImage;
    this.hintText = hintText;
    this.cardView = cardView;
    this.filterChip = filterChip;
    // With every field final and assigned here once, each keeps the same view for the binding's
    // life, even if that view is later removed from the hierarchy.
    this.totalText = totalText;
  }
}
