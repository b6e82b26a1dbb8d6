/*
 * Finds the trips screen's widgets by resource id inside an inflated view tree and assigns each
 * one to a field of the given TripsActivity; `unbind` later drops them all. The lookups cover text
 * views, layouts, floating action buttons, chips, a calendar view and a linear progress indicator.
 * The constructor fails fast on the first required view that is absent or of the wrong type. The
 * stored activity reference is both the target of `unbind` and its once-only guard, so the
 * binding's life is: construct, use, then unbind exactly once.
 */
package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

/**
 * Implements `Unbinder`, so the owner can release all of these bindings through a single call
 * without knowing the fields.
 */
public final class TripsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind`. `unbind` uses its null state to reject a repeated
   * call.
   */
  private TripsActivity activity;

  /**
   * Expected on the UI thread because it reads the view tree. `source` must be a root that
   * contains every required id; otherwise the constructor throws partway, and the fields already
   * assigned stay set on the activity.
   */
  @UiThread
  public TripsActivity_ViewBinding(TripsActivity activity, View source) {
    this.activity = activity;

    // `findRequiredViewAsType` resolves the id under `source` and casts the view to the class
    // argument. A missing view or a different type makes Butter Knife throw
    // `IllegalStateException`, and the quoted string puts the field name into the message. For
    // example, a layout lacking `status_with_progrss` fails here with a message naming
    // `'statusAndProgress'`.
    activity.statusAndProgress = Utils.findRequiredViewAsType(source, R.id.status_with_progrss, "field 'statusAndProgress'", LinearLayout.class);
    activity.totalTimeForToday = Utils.findRequiredViewAsType(source, R.id.text_view_total_time_elapsed, "field 'totalTimeForToday'", TextView.class);
    activity.jobTime = Utils.findRequiredViewAsType(source, R.id.text_view_time_elapsed, "field 'jobTime'", TextView.class);
    activity.haulageTime = Utils.findRequiredViewAsType(source, R.id.text_view_haulage_time_elapsed, "field 'haulageTime'", TextView.class);
    activity.areaUnitType = Utils.findRequiredViewAsType(source, R.id.text_view_trips_area_unit, "field 'areaUnitType'", TextView.class);
    activity.totalAreaForToday = Utils.findRequiredViewAsType(source, R.id.text_view_area_covered, "field 'totalAreaForToday'", TextView.class);
    activity.totalFuelConsumedToday = Utils.findRequiredViewAsType(source, R.id.today_fuel_usage, "field 'totalFuelConsumedToday'", TextView.class);
    activity.totalDistanceForToday = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'totalDistanceForToday'", TextView.class);
    activity.fabRecentre = Utils.findRequiredViewAsType(source, R.id.map_recentre, "field 'fabRecentre'", FloatingActionButton.class);
    activity.textStatusComplete = Utils.findRequiredViewAsType(source, R.id.text_status_complete, "field 'textStatusComplete'", TextView.class);
    activity.intermediateStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'intermediateStatus'", TextView.class);
    // Typed as the Material `LinearProgressIndicator`, so the view with id `progress` must be that
    // class or a subclass. A plain `ProgressBar` under the same id would fail the type check.
    activity.linearProgressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'linearProgressIndicator'", LinearProgressIndicator.class);
    activity.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    // Typed as the third-party `MaterialCalendarView`, so the layout must inflate that widget
    // under `calendar_view` for the cast to pass.
    activity.materialCalenderView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'materialCalenderView'", MaterialCalendarView.class);
    activity.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", FrameLayout.class);
    activity.dateSelectorFrame = Utils.findRequiredViewAsType(source, R.id.date_selector_frame, "field 'dateSelectorFrame'", FrameLayout.class);
    activity.selectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'selectDate'", RelativeLayout.class);
    activity.month = Utils.findRequiredViewAsType(source, R.id.current_month_calendar, "field 'month'", TextView.class);
    activity.screenName = Utils.findRequiredViewAsType(source, R.id.screen_name, "field 'screenName'", TextView.class);
    activity.onboardingHelp = Utils.findRequiredViewAsType(source, R.id.help_onboard, "field 'onboardingHelp'", ImageView.class);
    activity.markerInfoWindow = Utils.findRequiredViewAsType(source, R.id.marker_window_view, "field 'markerInfoWindow'", FrameLayout.class);
    activity.usageForThePatch = Utils.findRequiredViewAsType(source, R.id.usage_for_patch_head, "field 'usageForThePatch'", FrameLayout.class);
    activity.timeBreakdown = Utils.findRequiredViewAsType(source, R.id.time_breakdown, "field 'timeBreakdown'", FrameLayout.class);
    activity.areaBreakdown = Utils.findRequiredViewAsType(source, R.id.area_breakdown, "field 'areaBreakdown'", FrameLayout.class);
    activity.totalTimeForDayContainer = Utils.findRequiredViewAsType(source, R.id.trips_total_time_section, "field 'totalTimeForDayContainer'", LinearLayout.class);
    activity.containerFuelConsumption = Utils.findRequiredViewAsType(source, R.id.container_fuel_consumption, "field 'containerFuelConsumption'", LinearLayout.class);
    activity.dimmerLayout = Utils.findRequiredViewAsType(source, R.id.dimmer, "field 'dimmerLayout'", FrameLayout.class);
    activity.statusHolder = Utils.findRequiredViewAsType(source, R.id.complete_status_holder, "field 'statusHolder'", FrameLayout.class);
    activity.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    activity.tripPointTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tripPointTime'", TextView.class);
    activity.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_on_off_status, "field 'tvStatus'", TextView.class);
    activity.tvPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tv_play_speed, "field 'tvPlaySpeed'", TextView.class);
    activity.tvAreaAcreValue = Utils.findRequiredViewAsType(source, R.id.tv_area_acre_value, "field 'tvAreaAcreValue'", TextView.class);
    activity.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    activity.tvAreaAcresUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_acres_unit, "field 'tvAreaAcresUnit'", TextView.class);
    activity.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvAreaValue'", TextView.class);
    activity.llPlayContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_container, "field 'llPlayContainer'", LinearLayout.class);
    activity.deletePatchFab = Utils.findRequiredViewAsType(source, R.id.fab_delete, "field 'deletePatchFab'", FloatingActionButton.class);
    activity.moreInfoFab = Utils.findRequiredViewAsType(source, R.id.fab_more_info, "field 'moreInfoFab'", FloatingActionButton.class);
    activity.moreOptionsFab = Utils.findRequiredViewAsType(source, R.id.fab_more_options, "field 'moreOptionsFab'", FloatingActionButton.class);
    activity.deleteTextView = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'deleteTextView'", TextView.class);
    activity.moreInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_more_info, "field 'moreInfoTextView'", TextView.class);
    activity.moreOptionsTextView = Utils.findRequiredViewAsType(source, R.id.text_more_options, "field 'moreOptionsTextView'", TextView.class);
    // The four numbered buttons and the four text views that follow are bound by separate ids.
    // Nothing in this binding links a given button to a given label.
    activity.fab1 = Utils.findRequiredViewAsType(source, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    activity.fab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    activity.fab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    activity.fab4 = Utils.findRequiredViewAsType(source, R.id.fab4, "field 'fab4'", FloatingActionButton.class);
    activity.textViewCultivation = Utils.findRequiredViewAsType(source, R.id.text_cultivation_1, "field 'textViewCultivation'", TextView.class);
    activity.textViewPloughing = Utils.findRequiredViewAsType(source, R.id.text_ploughing_2, "field 'textViewPloughing'", TextView.class);
    activity.textViewRotavation = Utils.findRequiredViewAsType(source, R.id.text_rotavation_3, "field 'textViewRotavation'", TextView.class);
    activity.textViewOthers = Utils.findRequiredViewAsType(source, R.id.text_others_4, "field 'textViewOthers'", TextView.class);
    activity.containerArea = Utils.findRequiredViewAsType(source, R.id.container_area, "field 'containerArea'", LinearLayout.class);
    activity.containerBottom = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'containerBottom'", FrameLayout.class);
    // These three lookups ask for `TextView`, so the views under `tv_replay`, `tv_next` and
    // `tv_close` must be `TextView` instances or subclasses, or construction throws here.
    activity.ibReplayTrip = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'ibReplayTrip'", TextView.class);
    activity.ibFastForwardPlay = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'ibFastForwardPlay'", TextView.class);
    activity.ibCloseTripsPlay = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'ibCloseTripsPlay'", TextView.class);
    // One of only two optional lookups in this binding. `findViewById` makes no presence check, so
    // `containerTripsReplay` is null when `play_container` is absent from `source`.
    activity.containerTripsReplay = source.findViewById(R.id.play_container);
    activity.ibRequestCall = Utils.findRequiredViewAsType(source, R.id.ib_request_call_back, "field 'ibRequestCall'", ImageButton.class);
    activity.dummyAddPatchTrans = Utils.findRequiredViewAsType(source, R.id.dummy_add_patch_transaction, "field 'dummyAddPatchTrans'", FrameLayout.class);
    activity.tvWorkDetails = Utils.findRequiredViewAsType(source, R.id.tv_work_details, "field 'tvWorkDetails'", TextView.class);
    activity.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main_trips, "field 'containerMain'", LinearLayout.class);
    // The home screen binding requires the same three no-internet ids, so each screen's layout
    // must supply views with these ids and types.
    activity.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", ConstraintLayout.class);
    activity.lottieAnimationDownArrow = Utils.findRequiredViewAsType(source, R.id.lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
    activity.tvNoInternetDescription = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_desc, "field 'tvNoInternetDescription'", TextView.class);
    activity.helpChip = Utils.findRequiredViewAsType(source, R.id.help_chip, "field 'helpChip'", Chip.class);
    activity.areaHelpChip = Utils.findRequiredViewAsType(source, R.id.area_help_chip, "field 'areaHelpChip'", Chip.class);
    // The three chips must be Material `Chip` views. Each id is matched by its exact resource
    // name, so renaming one of these resources means updating its lookup here.
    activity.patchMarkedForDeletionChip = Utils.findRequiredViewAsType(source, R.id.patch_marked_deleteion_chip, "field 'patchMarkedForDeletionChip'", Chip.class);
    activity.newTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'newTvStartTime'", TextView.class);
    activity.newTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'newTvEndTime'", TextView.class);
    activity.tvOnOffStatusNew = Utils.findRequiredViewAsType(source, R.id.tv_on_off_status_new, "field 'tvOnOffStatusNew'", TextView.class);
    activity.tvTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'tvTimeNew'", TextView.class);
    // `AppCompatImageView` is required here, so a view under `iv_status` or `iv_tractor_icon` that
    // is not an `AppCompatImageView` or a subclass fails the type check.
    activity.ivStatusIconNew = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatusIconNew'", AppCompatImageView.class);
    activity.ivTractorIconNew = Utils.findRequiredViewAsType(source, R.id.iv_tractor_icon, "field 'ivTractorIconNew'", AppCompatImageView.class);
    activity.llSbIndicator = Utils.findRequiredViewAsType(source, R.id.ll_sb_indicator, "field 'llSbIndicator'", RelativeLayout.class);
    // The second optional lookup: `mapEventCard` stays null when `map_event_card` is absent, so
    // any code that reads it must check for null.
    activity.mapEventCard = source.findViewById(R.id.map_event_card);
    activity.tvTripsNewIndicator = Utils.findRequiredViewAsType(source, R.id.tv_trips_new_indicator, "field 'tvTripsNewIndicator'", TextView.class);
  }

  /**
   * Releases every view reference this binding gave the activity. Only the first call on a given
   * binding succeeds.
   */
  @Override
  public void unbind() {
    TripsActivity activity = this.activity;
    // A null target here means `unbind` already ran, and the exception reports that instead of
    // repeating the work.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The guard is cleared before the fields so this object stops referencing the activity. The
    // local variable keeps the target for the assignments below.
    this.activity = null;

    // The nulling list follows the constructor's lookup order field by field, optional fields
    // included, so after `unbind` no field written above still points at a view.
    activity.statusAndProgress = null;
    activity.totalTimeForToday = null;
    activity.jobTime = null;
    activity.haulageTime = null;
    activity.areaUnitType = null;
    activity.totalAreaForToday = null;
    activity.totalFuelConsumedToday = null;
    activity.totalDistanceForToday = null;
    activity.fabRecentre = null;
    activity.textStatusComplete = null;
    activity.intermediateStatus = null;
    activity.linearProgressIndicator = null;
    activity.tvPercentage = null;
    activity.materialCalenderView = null;
    activity.calendarContainer = null;
    activity.dateSelectorFrame = null;
    activity.selectDate = null;
    activity.month = null;
    activity.screenName = null;
    activity.onboardingHelp = null;
    activity.markerInfoWindow = null;
    activity.usageForThePatch = null;
    activity.timeBreakdown = null;
    activity.areaBreakdown = null;
    activity.totalTimeForDayContainer = null;
    activity.containerFuelConsumption = null;
    activity.dimmerLayout = null;
    activity.statusHolder = null;
    activity.totalTime = null;
    activity.tripPointTime = null;
    activity.tvStatus = null;
    activity.tvPlaySpeed = null;
    activity.tvAreaAcreValue = null;
    activity.tvAreaUnit = null;
    activity.tvAreaAcresUnit = null;
    activity.tvAreaValue = null;
    activity.llPlayContainer = null;
    activity.deletePatchFab = null;
    activity.moreInfoFab = null;
    activity.moreOptionsFab = null;
    activity.deleteTextView = null;
    activity.moreInfoTextView = null;
    activity.moreOptionsTextView = null;
    activity.fab1 = null;
    activity.fab2 = null;
    activity.fab3 = null;
    activity.fab4 = null;
    activity.textViewCultivation = null;
    activity.textViewPloughing = null;
    activity.textViewRotavation = null;
    activity.textViewOthers = null;
    activity.containerArea = null;
    activity.containerBottom = null;
    activity.ibReplayTrip = null;
    activity.ibFastForwardPlay = null;
    activity.ibCloseTripsPlay = null;
    activity.containerTripsReplay = null;
    activity.ibRequestCall = null;
    activity.dummyAddPatchTrans = null;
    activity.tvWorkDetails = null;
    activity.containerMain = null;
    activity.noInternetLayout = null;
    activity.lottieAnimationDownArrow = null;
    activity.tvNoInternetDescription = null;
    activity.helpChip = null;
    activity.areaHelpChip = null;
    activity.patchMarkedForDeletionChip = null;
    activity.newTvStartTime = null;
    activity.newTvEndTime = null;
    activity.tvOnOffStatusNew = null;
    activity.tvTimeNew = null;
    activity.ivStatusIconNew = null;
    activity.ivTractorIconNew = null;
    activity.llSbIndicator = null;
    // Optional fields are nulled without a check. Assigning null is harmless when their lookup had
    // already left them null.
    activity.mapEventCard = null;
    activity.tvTripsNewIndicator = null;
  }
}
