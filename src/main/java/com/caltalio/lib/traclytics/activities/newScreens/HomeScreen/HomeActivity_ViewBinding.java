/*
 * Finds the home screen's widgets by resource id inside an already inflated view tree and stores
 * each one in a field of the given HomeActivity. `unbind` later drops all of those references. The
 * constructor does every lookup in one pass, so once it returns each required field holds a view
 * of its declared type. This object keeps its own reference to the activity between the two calls,
 * and that reference is also the marker that binding is still live, so `unbind` can succeed only
 * once per construction.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.customViews.CustomNeedleView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

/**
 * Implements Butter Knife's `Unbinder`, so the owner can keep this object and later release every
 * view with one call, without naming any of the fields.
 */
public final class HomeActivity_ViewBinding implements Unbinder {
  /**
   * This is the target whose fields are written. It is non-null from construction until `unbind`,
   * and once it is null a second `unbind` fails.
   */
  private HomeActivity activity;

  /**
   * Must run on the UI thread because it reads the view hierarchy under `source`. `source` must
   * already contain the inflated layout, or the required lookups throw partway and the fields
   * assigned before that point stay set on the activity.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity, View source) {
    this.activity = activity;

    // Each `findRequiredViewAsType` call finds the id under `source` and casts the view to the
    // given class. If the view is missing or is another type, Butter Knife throws
    // `IllegalStateException` with the quoted field text in the message. For example, a layout
    // without `txt_tractor_status` stops here with a message naming `'tractorStatus'`, and no
    // later field is assigned.
    activity.tractorStatus = Utils.findRequiredViewAsType(source, R.id.txt_tractor_status, "field 'tractorStatus'", TextView.class);
    activity.fuelLevelImg = Utils.findRequiredViewAsType(source, R.id.fuel_level_img, "field 'fuelLevelImg'", ImageView.class);
    activity.tractorFuelPercent = Utils.findRequiredViewAsType(source, R.id.home_txt_fuel_percent, "field 'tractorFuelPercent'", TextView.class);
    activity.tractorName = Utils.findRequiredViewAsType(source, R.id.tractor_name, "field 'tractorName'", TextView.class);
    activity.tractorModel = Utils.findRequiredViewAsType(source, R.id.tractor_model, "field 'tractorModel'", TextView.class);
    activity.summaryTab = Utils.findRequiredViewAsType(source, R.id.home_current_day_tab, "field 'summaryTab'", RelativeLayout.class);
    // Plain `findViewById` makes no presence check. If the layout has no `home_bottom_tab`,
    // `vwBottomTabs` is simply left null, so any code that reads it must allow for null.
    activity.vwBottomTabs = source.findViewById(R.id.home_bottom_tab);
    activity.btnMaps = Utils.findRequiredViewAsType(source, R.id.tracking_section, "field 'btnMaps'", LinearLayout.class);
    activity.btnTrips = Utils.findRequiredViewAsType(source, R.id.trips_section, "field 'btnTrips'", LinearLayout.class);
    activity.gaugeView = Utils.findRequiredViewAsType(source, R.id.custom_fuel_gauge, "field 'gaugeView'", CustomNeedleView.class);
    activity.fuelContainerCard = Utils.findRequiredViewAsType(source, R.id.fuel_container, "field 'fuelContainerCard'", FrameLayout.class);
    activity.fuelOldContainer = Utils.findRequiredViewAsType(source, R.id.fuel_old_container, "field 'fuelOldContainer'", LinearLayout.class);
    activity.fuelLevelOldImg = Utils.findRequiredViewAsType(source, R.id.fuel_level_old_img, "field 'fuelLevelOldImg'", ImageView.class);
    activity.btnReferral = Utils.findRequiredViewAsType(source, R.id.btn_view_referral_coupon, "field 'btnReferral'", ImageButton.class);
    activity.tractorImageModel = Utils.findRequiredViewAsType(source, R.id.tractor_image, "field 'tractorImageModel'", ImageView.class);
    activity.btnAccounting = Utils.findRequiredViewAsType(source, R.id.accounting_section, "field 'btnAccounting'", LinearLayout.class);
    activity.btnSecurity = Utils.findRequiredViewAsType(source, R.id.security_section, "field 'btnSecurity'", LinearLayout.class);
    activity.iv4gIcon = Utils.findRequiredViewAsType(source, R.id.iv_4g_icon, "field 'iv4gIcon'", ImageView.class);
    activity.tractorRealTimeStatus = Utils.findRequiredViewAsType(source, R.id.tractor_status_info, "field 'tractorRealTimeStatus'", LinearLayout.class);
    activity.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", FrameLayout.class);
    // Optional in the same way: `placeholderView` is null when `top_bar_placeholder` is not in
    // `source`.
    activity.placeholderView = source.findViewById(R.id.top_bar_placeholder);
    activity.pullDownFab = Utils.findRequiredViewAsType(source, R.id.pull_down_fab, "field 'pullDownFab'", FloatingActionButton.class);
    activity.pullBarTextView = Utils.findRequiredViewAsType(source, R.id.pull_bar_tv, "field 'pullBarTextView'", TextView.class);
    activity.recyclerViewSwitchPanel = Utils.findRequiredViewAsType(source, R.id.tractor_list_rv, "field 'recyclerViewSwitchPanel'", RecyclerView.class);
    activity.pb_lastseen = Utils.findRequiredViewAsType(source, R.id.pb_lastseen, "field 'pb_lastseen'", ProgressBar.class);
    activity.containerTractorInfo = Utils.findRequiredViewAsType(source, R.id.container_tractor_info, "field 'containerTractorInfo'", RelativeLayout.class);
    activity.chipSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription_warning, "field 'chipSubscription'", Chip.class);
    activity.helpIv = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'helpIv'", ImageView.class);
    activity.tractorStatusTopBarIv = Utils.findRequiredViewAsType(source, R.id.tractor_status_topbar_img, "field 'tractorStatusTopBarIv'", ImageView.class);
    activity.tractorStatusTopBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tractor_status_topbar_title_tv, "field 'tractorStatusTopBarTitleTv'", TextView.class);
    // These four top-bar and overlay views are optional as well. Each is null after construction
    // when its id is absent from `source`.
    activity.tractorStatusTopBarContainer = source.findViewById(R.id.tractor_status_topbar_container);
    activity.tractorStatusMiddleOverlay = source.findViewById(R.id.tractor_status_middle_overlay);
    activity.tractorStatusBottomOverlay = source.findViewById(R.id.tractor_status_bottom_overlay);
    activity.noInternetTopbarContainer = source.findViewById(R.id.no_internet_topbar_container);
    // The trips screen binding also requires these three no-internet ids, so both screens' layouts
    // must contain views with exactly these ids and types.
    activity.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", ConstraintLayout.class);
    activity.lottieAnimationDownArrow = Utils.findRequiredViewAsType(source, R.id.lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
    activity.tvNoInternetDescription = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_desc, "field 'tvNoInternetDescription'", TextView.class);
  }

  /**
   * Releases the views so the activity no longer holds references to them. Only the first call on
   * a given binding succeeds.
   */
  @Override
  public void unbind() {
    HomeActivity activity = this.activity;
    // A second call finds the reference already cleared and fails fast with this exception instead
    // of nulling the fields again without notice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first so this binding stops pointing at the activity. The local
    // copy keeps the target reachable for the nulling below.
    this.activity = null;

    // Nulls every field the constructor set, optional ones included, so this list mirrors the
    // lookup list. A field added to only one of the two lists would either stay bound after
    // `unbind` or never be set.
    activity.tractorStatus = null;
    activity.fuelLevelImg = null;
    activity.tractorFuelPercent = null;
    activity.tractorName = null;
    activity.tractorModel = null;
    activity.summaryTab = null;
    activity.vwBottomTabs = null;
    activity.btnMaps = null;
    activity.btnTrips = null;
    activity.gaugeView = null;
    activity.fuelContainerCard = null;
    activity.fuelOldContainer = null;
    activity.fuelLevelOldImg = null;
    activity.btnReferral = null;
    activity.tractorImageModel = null;
    activity.btnAccounting = null;
    activity.btnSecurity = null;
    activity.iv4gIcon = null;
    activity.tractorRealTimeStatus = null;
    activity.topBar = null;
    activity.placeholderView = null;
    activity.pullDownFab = null;
    activity.pullBarTextView = null;
    activity.recyclerViewSwitchPanel = null;
    activity.pb_lastseen = null;
    activity.containerTractorInfo = null;
    activity.chipSubscription = null;
    activity.helpIv = null;
    activity.tractorStatusTopBarIv = null;
    activity.tractorStatusTopBarTitleTv = null;
    activity.tractorStatusTopBarContainer = null;
    activity.tractorStatusMiddleOverlay = null;
    activity.tractorStatusBottomOverlay = null;
    activity.noInternetTopbarContainer = null;
    activity.noInternetLayout = null;
    activity.lottieAnimationDownArrow = null;
    activity.tvNoInternetDescription = null;
  }
}
