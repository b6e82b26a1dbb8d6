/*
 * Maps layout resources to their binding classes for the data binding library, and maps
 * binding-variable ids and view tags back to names and layout ids. A root view is bound in three
 * steps: its layout id is looked up in a static table of internal ids from 1 to 76, the view's tag
 * string is checked against the tag that layout expects, and the matching binding class is
 * constructed in one of two switch methods split at 50. Tag strings resolve to layout ids, and
 * variable ids resolve to names, through two tables in nested holder classes that are built on
 * first use. Two further mappers are handed to the library as dependencies.
 */
package com.caltalio.lib.traclytics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityAddTakenBindingImpl;
import app.databinding.ActivityAddGivenBindingImpl;
import app.databinding.ActivityEditPeopleBindingImpl;
import app.databinding.LayoutNoGeofenceAlertsBindingImpl;
import app.databinding.ItemSecurityAlertBindingImpl;
import app.databinding.DialogCurfewAlertBindingImpl;
import app.databinding.LayoutNoCurfewAlertsBindingImpl;
import app.databinding.ActivityGeofenceAlertsBindingImpl;
import app.databinding.ActivityHomeBinding;
import app.databinding.ActivitySelectImageBinding;
import app.databinding.MapsScreenAreaSummaryBindingImpl;
import app.databinding.ActivityRoiBindingImpl;
import app.databinding.ItemActivityTransactionRightBindingImpl;
import app.databinding.ActionBarRealtimeTrackingBindingImpl;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ActivityContactListBindingImpl;
import app.databinding.ActivityCurfewAlertsBindingImpl;
import app.databinding.MapsScreenTopTabBindingImpl;
import app.databinding.ItemPeopleSummaryBindingImpl;
import app.databinding.DialogDeleteConfirmationBindingImpl;
import app.databinding.CurfewAlertItemBindingImpl;
import app.databinding.MessageLeftItemBindingImpl;
import app.databinding.DeviceTamperedComponentBindingImpl;
import app.databinding.ActivityDieselStationBindingImpl;
import app.databinding.DialogSecurityQuestionInputBindingImpl;
import app.databinding.GeofenceMapItemBindingImpl;
import app.databinding.GeofenceAlertItemBindingImpl;
import app.databinding.GeofenceMapBindingImpl;
import app.databinding.ActivityNewUserHomeBindingImpl;
import app.databinding.ActivityPeopleListBindingImpl;
import app.databinding.ItemNotificationBindingImpl;
import app.databinding.InterestedDialogBindingImpl;
import app.databinding.EventSeekbarIndicatorBindingImpl;
import app.databinding.ItemReminderBindingImpl;
import app.databinding.ItemActivityReminderRightBindingImpl;
import app.databinding.MapsScreenDaySummaryBindingHdpiImpl;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.ActivityLanguageSelectionV2BindingImpl;
import app.databinding.ActivityHomeTryAgainBindingImpl;
import app.databinding.ActivityDeviceTamperedBindingImpl;
import app.databinding.LayoutCardDeviceUnpluggedBindingImpl;
import app.databinding.MapItemCardBindingImpl;
import app.databinding.ActivityOverSpeedingMapBindingImpl;
import app.databinding.MapsScreenBindingImpl;
import app.databinding.MarkerInfoDownBindingImpl;
import app.databinding.ActivityNotificationSingleBindingImpl;
import app.databinding.InternetUnavailableLayoutBindingImpl;
import app.databinding.OtpVerificationScreenV2BindingImpl;
import app.databinding.OverspeedingItemBindingImpl;
import app.databinding.DialogAddPatchTxnBindingImpl;
import app.databinding.PeopleItemBindingImpl;
import app.databinding.PeopleTransactionRightBindingImpl;
import app.databinding.ItemAddPeopleBindingImpl;
import app.databinding.DialogRationalPermissionBindingImpl;
import app.databinding.ActivityAddGeofenceBindingImpl;
import app.databinding.ActivityOverSpeedingBindingImpl;
import app.databinding.ActivityPeopleChatBindingImpl;
import app.databinding.RechargePaymentDialogBindingImpl;
import app.databinding.RechargePendingDialogBindingImpl;
import app.databinding.RechargePlanItemBindingImpl;
import app.databinding.RechargeSuccessfulDialogBindingImpl;
import app.databinding.AddEditReminderBindingImpl;
import app.databinding.ReminderListBindingImpl;
import app.databinding.RealtimeTrackingBindingImpl;
import app.databinding.SelectImageItemBindingImpl;
import app.databinding.SelectRechargeDialogBindingImpl;
import app.databinding.ActivityAppSyncBindingImpl;
import app.databinding.ActivityNotificationListBindingImpl;
import app.databinding.MapsScreenDaySummaryBindingXhdpiImpl;
import app.databinding.MapsScreenDaySummaryBindingMdpiImpl;
import app.databinding.NoAlertOverSpeedingBindingImpl;
import app.databinding.ActivitySecurityBindingImpl;
import app.databinding.ItemTractorPageBindingImpl;
import app.databinding.MapsScreenDayFuelSummaryBindingImpl;
import app.databinding.MapForTripsScreenBindingImpl;
import app.databinding.DialogDeviceTamperedBindingImpl;
import app.databinding.LayoutMapEventCardBindingImpl;
import app.databinding.DialogYoutubeBindingImpl;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask it for a binding
 * instance, a layout id or a variable name. Three tables must stay in step. The internal ids in
 * layoutIdsByViewId must match the case labels in bindFirstGroup and bindSecondGroup, and every
 * tag string tested in those cases must also be a key in LayoutIdLookup. Adding a layout therefore
 * needs a new map entry, a new case in the group that covers its internal id, and a new tag entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Despite the field name, the keys are R.layout resource ids and the values are this class's
   * internal ids from 1 to 76. The switches use this dense internal id, not the resource id.
   * SparseIntArray reads back 0 for a missing key, and getDataBinder treats that as a layout not
   * handled here. The initial capacity of 76 equals the number of entries put below.
   */
  private static final SparseIntArray layoutIdsByViewId = new SparseIntArray(76);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Ids follow the alphabetical order of the layout file names, and each must equal
    // the case label that builds that layout's binding.
    layoutIdsByViewId.put(R.layout.action_bar_realtime_tracking, 1);
    layoutIdsByViewId.put(R.layout.activity_add_edit_reminder, 2);
    layoutIdsByViewId.put(R.layout.activity_add_geofence, 3);
    layoutIdsByViewId.put(R.layout.activity_add_given, 4);
    layoutIdsByViewId.put(R.layout.activity_add_taken, 5);
    layoutIdsByViewId.put(R.layout.activity_all_reminders, 6);
    layoutIdsByViewId.put(R.layout.activity_app_sync, 7);
    layoutIdsByViewId.put(R.layout.activity_contact_list, 8);
    layoutIdsByViewId.put(R.layout.activity_curfew_alerts, 9);
    layoutIdsByViewId.put(R.layout.activity_device_tampered, 10);
    layoutIdsByViewId.put(R.layout.activity_diesel_station, 11);
    layoutIdsByViewId.put(R.layout.activity_edit_people, 12);
    layoutIdsByViewId.put(R.layout.activity_geofence_alerts, 13);
    layoutIdsByViewId.put(R.layout.activity_geofence_map, 14);
    layoutIdsByViewId.put(R.layout.activity_home, 15);
    layoutIdsByViewId.put(R.layout.activity_home_try_again, 16);
    layoutIdsByViewId.put(R.layout.activity_language_selection_v2, 17);
    layoutIdsByViewId.put(R.layout.activity_new_user_home, 18);
    layoutIdsByViewId.put(R.layout.activity_notification_list, 19);
    layoutIdsByViewId.put(R.layout.activity_notification_single, 20);
    layoutIdsByViewId.put(R.layout.activity_over_speeding, 21);
    layoutIdsByViewId.put(R.layout.activity_over_speeding_map, 22);
    layoutIdsByViewId.put(R.layout.activity_people_chat, 23);
    layoutIdsByViewId.put(R.layout.activity_people_list, 24);
    layoutIdsByViewId.put(R.layout.activity_realtime, 25);
    layoutIdsByViewId.put(R.layout.activity_roi, 26);
    layoutIdsByViewId.put(R.layout.activity_security, 27);
    layoutIdsByViewId.put(R.layout.activity_select_image, 28);
    layoutIdsByViewId.put(R.layout.device_tampered_component, 29);
    layoutIdsByViewId.put(R.layout.dialog_add_patch_txn, 30);
    layoutIdsByViewId.put(R.layout.dialog_curfew_alert, 31);
    layoutIdsByViewId.put(R.layout.dialog_delete_confirmation, 32);
    layoutIdsByViewId.put(R.layout.dialog_device_tampered, 33);
    layoutIdsByViewId.put(R.layout.dialog_interested, 34);
    layoutIdsByViewId.put(R.layout.dialog_rational_permission, 35);
    layoutIdsByViewId.put(R.layout.dialog_recharge_payment, 36);
    layoutIdsByViewId.put(R.layout.dialog_recharge_pending, 37);
    layoutIdsByViewId.put(R.layout.dialog_recharge_successful, 38);
    layoutIdsByViewId.put(R.layout.dialog_security_question_input, 39);
    layoutIdsByViewId.put(R.layout.dialog_select_recharge, 40);
    layoutIdsByViewId.put(R.layout.dialog_youtube, 41);
    layoutIdsByViewId.put(R.layout.include_no_alert_over_speeding, 42);
    layoutIdsByViewId.put(R.layout.internet_unavailable_layout, 43);
    layoutIdsByViewId.put(R.layout.item_activity_message_left, 44);
    layoutIdsByViewId.put(R.layout.item_activity_reminder_right, 45);
    layoutIdsByViewId.put(R.layout.item_activity_transaction_right, 46);
    layoutIdsByViewId.put(R.layout.item_add_people, 47);
    layoutIdsByViewId.put(R.layout.item_cardview_map, 48);
    layoutIdsByViewId.put(R.layout.item_contact, 49);
    layoutIdsByViewId.put(R.layout.item_geofence_alerts, 50);
    layoutIdsByViewId.put(R.layout.item_geofence_map, 51);
    layoutIdsByViewId.put(R.layout.item_language, 52);
    layoutIdsByViewId.put(R.layout.item_notification, 53);
    layoutIdsByViewId.put(R.layout.item_overspeeding, 54);
    layoutIdsByViewId.put(R.layout.item_people, 55);
    layoutIdsByViewId.put(R.layout.item_people_activity_transaction_right, 56);
    layoutIdsByViewId.put(R.layout.item_people_summary, 57);
    layoutIdsByViewId.put(R.layout.item_recyclerview_curfew_alerts, 58);
    layoutIdsByViewId.put(R.layout.item_recyclerview_recharge_plan_simha, 59);
    layoutIdsByViewId.put(R.layout.item_recyclerview_secuirty_alert_notifications, 60);
    layoutIdsByViewId.put(R.layout.item_reminder, 61);
    layoutIdsByViewId.put(R.layout.item_select_image, 62);
    layoutIdsByViewId.put(R.layout.item_tractor_page, 63);
    layoutIdsByViewId.put(R.layout.layout_card_device_unplugged, 64);
    layoutIdsByViewId.put(R.layout.layout_event_seekbar_indicator, 65);
    layoutIdsByViewId.put(R.layout.layout_map_event_card, 66);
    layoutIdsByViewId.put(R.layout.layout_no_curfew_alerts, 67);
    layoutIdsByViewId.put(R.layout.layout_no_geofence_alerts, 68);
    layoutIdsByViewId.put(R.layout.map_for_trips_screen, 69);
    layoutIdsByViewId.put(R.layout.maps_screen, 70);
    layoutIdsByViewId.put(R.layout.maps_screen_area_summary, 71);
    layoutIdsByViewId.put(R.layout.maps_screen_day_fuel_summary, 72);
    // maps_screen_day_summary has a single resource id but three density-specific tags. All three
    // share internal id 73, and case 73 in bindSecondGroup tells them apart by tag.
    layoutIdsByViewId.put(R.layout.maps_screen_day_summary, 73);
    layoutIdsByViewId.put(R.layout.maps_screen_top_tab, 74);
    layoutIdsByViewId.put(R.layout.marker_info_down, 75);
    // 76 is the highest id and falls in bindSecondGroup's range of 51 to 100. An id of 101 or
    // above would match neither routing case in getDataBinder and would return null.
    layoutIdsByViewId.put(R.layout.otp_verification_screen_v2, 76);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string and returns a new
   * binding of the class tied to that layout, passing the component and the root view through
   * unchanged. Any other tag, including one belonging to a different layout, throws rather than
   * producing a binding of the wrong type. An id outside 1 to 50 matches no case and yields null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  1: {
        // Tags take the form folder/layoutName_0, where the folder is the resource directory the
        // layout file came from. The literal is the receiver of equals, so a tag that is not a
        // String simply fails the match and is never cast.
        if ("layout/action_bar_realtime_tracking_0".equals(tag)) {
          // A new binding object is constructed on every call; this mapper keeps no instance
          // between calls.
          return new ActionBarRealtimeTrackingBindingImpl(bindingComponent, view);
        }
        // Reached when the view carries a tag that is not the expected string, for example one
        // from another layout. The message names the expected layout and echoes the received tag.
        throw new IllegalArgumentException("The tag for action_bar_realtime_tracking is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_edit_reminder_0".equals(tag)) {
          return new AddEditReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_edit_reminder is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_add_geofence_0".equals(tag)) {
          return new ActivityAddGeofenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_geofence is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_add_given_0".equals(tag)) {
          return new ActivityAddGivenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_given is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_add_taken_0".equals(tag)) {
          return new ActivityAddTakenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_taken is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_all_reminders_0".equals(tag)) {
          // The binding class name need not follow the layout file name. activity_all_reminders
          // binds to ReminderListBindingImpl, and several cases below pair names the same way.
          return new ReminderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_reminders is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_app_sync_0".equals(tag)) {
          return new ActivityAppSyncBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_sync is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_contact_list_0".equals(tag)) {
          return new ActivityContactListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_curfew_alerts_0".equals(tag)) {
          return new ActivityCurfewAlertsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_curfew_alerts is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_device_tampered_0".equals(tag)) {
          return new ActivityDeviceTamperedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_tampered is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_diesel_station_0".equals(tag)) {
          return new ActivityDieselStationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_diesel_station is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_edit_people_0".equals(tag)) {
          return new ActivityEditPeopleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_people is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_geofence_alerts_0".equals(tag)) {
          return new ActivityGeofenceAlertsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_alerts is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_geofence_map_0".equals(tag)) {
          return new GeofenceMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_map is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_home_0".equals(tag)) {
          // This case and case 28 construct classes without the Impl suffix. Those classes must
          // therefore offer a constructor that takes the component and the view, like the Impl
          // classes.
          return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_home_try_again_0".equals(tag)) {
          return new ActivityHomeTryAgainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_try_again is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_language_selection_v2_0".equals(tag)) {
          return new ActivityLanguageSelectionV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_selection_v2 is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_new_user_home_0".equals(tag)) {
          return new ActivityNewUserHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_user_home is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_notification_list_0".equals(tag)) {
          return new ActivityNotificationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_notification_single_0".equals(tag)) {
          return new ActivityNotificationSingleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_single is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_over_speeding_0".equals(tag)) {
          return new ActivityOverSpeedingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_speeding is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_over_speeding_map_0".equals(tag)) {
          return new ActivityOverSpeedingMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_speeding_map is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_people_chat_0".equals(tag)) {
          return new ActivityPeopleChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_chat is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_people_list_0".equals(tag)) {
          return new ActivityPeopleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_list is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_realtime_0".equals(tag)) {
          return new RealtimeTrackingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_realtime is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_roi_0".equals(tag)) {
          return new ActivityRoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_roi is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_security_0".equals(tag)) {
          return new ActivitySecurityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_select_image_0".equals(tag)) {
          return new ActivitySelectImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_image is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/device_tampered_component_0".equals(tag)) {
          return new DeviceTamperedComponentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_tampered_component is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_add_patch_txn_0".equals(tag)) {
          return new DialogAddPatchTxnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_patch_txn is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_curfew_alert_0".equals(tag)) {
          return new DialogCurfewAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_curfew_alert is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_delete_confirmation_0".equals(tag)) {
          return new DialogDeleteConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confirmation is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_device_tampered_0".equals(tag)) {
          return new DialogDeviceTamperedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_tampered is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_interested_0".equals(tag)) {
          return new InterestedDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_interested is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_rational_permission_0".equals(tag)) {
          return new DialogRationalPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rational_permission is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_recharge_payment_0".equals(tag)) {
          return new RechargePaymentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_payment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_recharge_pending_0".equals(tag)) {
          return new RechargePendingDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_pending is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_recharge_successful_0".equals(tag)) {
          return new RechargeSuccessfulDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_successful is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_security_question_input_0".equals(tag)) {
          return new DialogSecurityQuestionInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_security_question_input is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dialog_select_recharge_0".equals(tag)) {
          return new SelectRechargeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_recharge is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dialog_youtube_0".equals(tag)) {
          return new DialogYoutubeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_youtube is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/include_no_alert_over_speeding_0".equals(tag)) {
          return new NoAlertOverSpeedingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_no_alert_over_speeding is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/internet_unavailable_layout_0".equals(tag)) {
          return new InternetUnavailableLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for internet_unavailable_layout is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_activity_message_left_0".equals(tag)) {
          return new MessageLeftItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_message_left is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_activity_reminder_right_0".equals(tag)) {
          return new ItemActivityReminderRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_reminder_right is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_activity_transaction_right_0".equals(tag)) {
          return new ItemActivityTransactionRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_transaction_right is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_add_people_0".equals(tag)) {
          return new ItemAddPeopleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_people is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_cardview_map_0".equals(tag)) {
          return new MapItemCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cardview_map is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ContactItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/item_geofence_alerts_0".equals(tag)) {
          return new GeofenceAlertItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_geofence_alerts is invalid. Received: " + tag);
      }
    }
    // Only reached when internalId is outside 1 to 50. getDataBinder never sends such an id here,
    // because it routes by (internalId - 1) / 50.
    return null;
  }

  /**
   * Handles internal ids 51 to 76 with the same one-tag-per-case rule as bindFirstGroup. The
   * exception is case 73, which accepts three tags. An id with no case here returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  51: {
        if ("layout/item_geofence_map_0".equals(tag)) {
          return new GeofenceMapItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_geofence_map is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_overspeeding_0".equals(tag)) {
          return new OverspeedingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_overspeeding is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_people_0".equals(tag)) {
          return new PeopleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_people_activity_transaction_right_0".equals(tag)) {
          return new PeopleTransactionRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_people_activity_transaction_right is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_people_summary_0".equals(tag)) {
          return new ItemPeopleSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_people_summary is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_recyclerview_curfew_alerts_0".equals(tag)) {
          return new CurfewAlertItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_curfew_alerts is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_recyclerview_recharge_plan_simha_0".equals(tag)) {
          return new RechargePlanItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_recharge_plan_simha is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_recyclerview_secuirty_alert_notifications_0".equals(tag)) {
          return new ItemSecurityAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_secuirty_alert_notifications is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new ItemReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_select_image_0".equals(tag)) {
          return new SelectImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_tractor_page_0".equals(tag)) {
          return new ItemTractorPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tractor_page is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/layout_card_device_unplugged_0".equals(tag)) {
          return new LayoutCardDeviceUnpluggedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_device_unplugged is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/layout_event_seekbar_indicator_0".equals(tag)) {
          return new EventSeekbarIndicatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_seekbar_indicator is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/layout_map_event_card_0".equals(tag)) {
          return new LayoutMapEventCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_event_card is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/layout_no_curfew_alerts_0".equals(tag)) {
          return new LayoutNoCurfewAlertsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_curfew_alerts is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/layout_no_geofence_alerts_0".equals(tag)) {
          return new LayoutNoGeofenceAlertsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_geofence_alerts is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/map_for_trips_screen_0".equals(tag)) {
          return new MapForTripsScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_for_trips_screen is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/maps_screen_0".equals(tag)) {
          return new MapsScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maps_screen is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/maps_screen_area_summary_0".equals(tag)) {
          return new MapsScreenAreaSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maps_screen_area_summary is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/maps_screen_day_fuel_summary_0".equals(tag)) {
          return new MapsScreenDayFuelSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maps_screen_day_fuel_summary is invalid. Received: " + tag);
      }
      case  73: {
        // This resource id has three density-qualified layout files, each with its own binding
        // class. The tag records which folder the inflated file came from, so the density variant
        // the system picked decides the class. Example: a view inflated from layout-mdpi fails the
        // first test and returns MapsScreenDaySummaryBindingMdpiImpl at the second.
        if ("layout-xhdpi/maps_screen_day_summary_0".equals(tag)) {
          return new MapsScreenDaySummaryBindingXhdpiImpl(bindingComponent, view);
        }
        if ("layout-mdpi/maps_screen_day_summary_0".equals(tag)) {
          return new MapsScreenDaySummaryBindingMdpiImpl(bindingComponent, view);
        }
        if ("layout-hdpi/maps_screen_day_summary_0".equals(tag)) {
          return new MapsScreenDaySummaryBindingHdpiImpl(bindingComponent, view);
        }
        // This layout has no unqualified layout/ variant, so a tag such as
        // layout/maps_screen_day_summary_0 ends here with an exception.
        throw new IllegalArgumentException("The tag for maps_screen_day_summary is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/maps_screen_top_tab_0".equals(tag)) {
          return new MapsScreenTopTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maps_screen_top_tab is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/marker_info_down_0".equals(tag)) {
          return new MarkerInfoDownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for marker_info_down is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/otp_verification_screen_v2_0".equals(tag)) {
          return new OtpVerificationScreenV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for otp_verification_screen_v2 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above, such as 77 to 100, which the routing in
    // getDataBinder would send to this method.
    return null;
  }

  /**
   * Returns the two other mappers this one depends on: the library's base adapters mapper first,
   * then a second module's mapper. Each call builds a new list and new mapper instances, and the
   * list's capacity of 2 matches the two additions.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caltalio.android.sdk.cointech.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding-variable id to its name by reading BrIdLookup, whose first access builds
   * that table. Ids 0 to 31 are known. SparseArray.get returns null for any other id, and that
   * null is passed back unchanged. Example: 8 gives isLiked, 32 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.namesByBrId.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for binding a single root view. The resource id becomes an internal id, the view
   * must carry a tag, and the internal id picks the group method that checks the tag and builds
   * the binding. A layout id unknown to this mapper returns null, while a known layout with a
   * missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key and no entry stores 0, so internalId is 0
    // exactly when the layout is not handled here.
    int internalId = layoutIdsByViewId.get(layoutId);
    if (internalId > 0) {
      // The tag is read before routing because the group methods need it to choose the class. A
      // known layout whose root view has no tag cannot be matched, so it fails at this point.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of 50: ids 1 to 50 give 0 and go to
      // bindFirstGroup, and ids 51 to 100 give 1 and go to bindSecondGroup. Example: id 50 gives
      // 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 73 gives 72 / 50 = 1. Subtracting 1 first
      // keeps id 50 in the first block.
      switch ((internalId - 1) / 50) {
        case  0: {
          return bindFirstGroup(bindingComponent, view, internalId, tag);
        }
        case  1: {
          return bindSecondGroup(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids with no entry in layoutIdsByViewId. Every id from 1 to 76 has a case
    // that either returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id, returning 0 for a null or unrecognised
   * tag. A null tag returns before LayoutIdLookup is touched, so that table is not built for it.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The three density tags resolve to the same id: each maps_screen_day_summary tag gives
    // R.layout.maps_screen_day_summary.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout bound from several root views, where the first view's tag stands for all
   * of them. The switch below has no cases, so every call that does not throw returns null. That
   * covers a null or empty array, an unknown layout, and a known layout whose first view has a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null test comes before the length test, so a null array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIdsByViewId.get(layoutId);
    if (internalId > 0) {
      // Only the first element is inspected; later views and their tags are never read here.
      Object tag = views[0].getTag();
      if (tag == null) {
        // The tag check runs before routing, so a known layout whose first view lacks a tag throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same blocks of 50 as the single-view overload, but with no cases control always
      // falls through to the final return.
      switch ((internalId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Holder class. Java initialises a nested class on its first active use, so this table is filled
   * the first time convertBrIdToString reads it, and never if only bindings are created.
   */
  private static class BrIdLookup {
    /**
     * Keys are the dense variable ids 0 to 31 and values are their names; the capacity of 32
     * matches the number of entries.
     */
    static final SparseArray<String> namesByBrId = new SparseArray<String>(32);

    static {
      // Id 0, _all, is the data binding library's id for a change affecting every property. The
      // remaining ids follow the alphabetical order of their names.
      namesByBrId.put(0, "_all");
      namesByBrId.put(1, "activityTs");
      namesByBrId.put(2, "alertCount");
      namesByBrId.put(3, "amount");
      namesByBrId.put(4, "contactDetails");
      namesByBrId.put(5, "data");
      namesByBrId.put(6, "dialog");
      namesByBrId.put(7, "inAppMessage");
      namesByBrId.put(8, "isLiked");
      namesByBrId.put(9, "isSelected");
      namesByBrId.put(10, "isloading");
      namesByBrId.put(11, "language");
      namesByBrId.put(12, "letter");
      namesByBrId.put(13, "likeCount");
      namesByBrId.put(14, "offerItem");
      namesByBrId.put(15, "overSpeedCount");
      namesByBrId.put(16, "peopleChannel");
      namesByBrId.put(17, "questionCode");
      namesByBrId.put(18, "reminder");
      namesByBrId.put(19, "reminderTsMili");
      namesByBrId.put(20, "shareCount");
      namesByBrId.put(21, "showHandCTA");
      namesByBrId.put(22, "showbtn");
      namesByBrId.put(23, "speed");
      namesByBrId.put(24, "tabno");
      namesByBrId.put(25, "thresholdSpeed");
      namesByBrId.put(26, "time");
      namesByBrId.put(27, "title");
      namesByBrId.put(28, "topSpeed");
      namesByBrId.put(29, "tractor");
      namesByBrId.put(30, "transaction");
      namesByBrId.put(31, "view");
    }
  }

  /**
   * Holder class built on first use by getLayoutId, the same lazy pattern as BrIdLookup. It maps
   * each tag string the group methods accept to its layout resource id, one entry per accepted
   * tag. That gives 78 entries for 76 layouts, because one layout contributes three tags.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap rounds the requested 78 up to a 128-slot table. Its 0.75 load threshold of 96 is
     * above the 78 entries, so filling the map causes no resize.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(78);

    static {
      layoutIdsByTag.put("layout/action_bar_realtime_tracking_0", R.layout.action_bar_realtime_tracking);
      layoutIdsByTag.put("layout/activity_add_edit_reminder_0", R.layout.activity_add_edit_reminder);
      layoutIdsByTag.put("layout/activity_add_geofence_0", R.layout.activity_add_geofence);
      layoutIdsByTag.put("layout/activity_add_given_0", R.layout.activity_add_given);
      layoutIdsByTag.put("layout/activity_add_taken_0", R.layout.activity_add_taken);
      layoutIdsByTag.put("layout/activity_all_reminders_0", R.layout.activity_all_reminders);
      layoutIdsByTag.put("layout/activity_app_sync_0", R.layout.activity_app_sync);
      layoutIdsByTag.put("layout/activity_contact_list_0", R.layout.activity_contact_list);
      layoutIdsByTag.put("layout/activity_curfew_alerts_0", R.layout.activity_curfew_alerts);
      layoutIdsByTag.put("layout/activity_device_tampered_0", R.layout.activity_device_tampered);
      layoutIdsByTag.put("layout/activity_diesel_station_0", R.layout.activity_diesel_station);
      layoutIdsByTag.put("layout/activity_edit_people_0", R.layout.activity_edit_people);
      layoutIdsByTag.put("layout/activity_geofence_alerts_0", R.layout.activity_geofence_alerts);
      layoutIdsByTag.put("layout/activity_geofence_map_0", R.layout.activity_geofence_map);
      layoutIdsByTag.put("layout/activity_home_0", R.layout.activity_home);
      layoutIdsByTag.put("layout/activity_home_try_again_0", R.layout.activity_home_try_again);
      layoutIdsByTag.put("layout/activity_language_selection_v2_0", R.layout.activity_language_selection_v2);
      layoutIdsByTag.put("layout/activity_new_user_home_0", R.layout.activity_new_user_home);
      layoutIdsByTag.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      layoutIdsByTag.put("layout/activity_notification_single_0", R.layout.activity_notification_single);
      layoutIdsByTag.put("layout/activity_over_speeding_0", R.layout.activity_over_speeding);
      layoutIdsByTag.put("layout/activity_over_speeding_map_0", R.layout.activity_over_speeding_map);
      layoutIdsByTag.put("layout/activity_people_chat_0", R.layout.activity_people_chat);
      layoutIdsByTag.put("layout/activity_people_list_0", R.layout.activity_people_list);
      layoutIdsByTag.put("layout/activity_realtime_0", R.layout.activity_realtime);
      layoutIdsByTag.put("layout/activity_roi_0", R.layout.activity_roi);
      layoutIdsByTag.put("layout/activity_security_0", R.layout.activity_security);
      layoutIdsByTag.put("layout/activity_select_image_0", R.layout.activity_select_image);
      layoutIdsByTag.put("layout/device_tampered_component_0", R.layout.device_tampered_component);
      layoutIdsByTag.put("layout/dialog_add_patch_txn_0", R.layout.dialog_add_patch_txn);
      layoutIdsByTag.put("layout/dialog_curfew_alert_0", R.layout.dialog_curfew_alert);
      layoutIdsByTag.put("layout/dialog_delete_confirmation_0", R.layout.dialog_delete_confirmation);
      layoutIdsByTag.put("layout/dialog_device_tampered_0", R.layout.dialog_device_tampered);
      layoutIdsByTag.put("layout/dialog_interested_0", R.layout.dialog_interested);
      layoutIdsByTag.put("layout/dialog_rational_permission_0", R.layout.dialog_rational_permission);
      layoutIdsByTag.put("layout/dialog_recharge_payment_0", R.layout.dialog_recharge_payment);
      layoutIdsByTag.put("layout/dialog_recharge_pending_0", R.layout.dialog_recharge_pending);
      layoutIdsByTag.put("layout/dialog_recharge_successful_0", R.layout.dialog_recharge_successful);
      layoutIdsByTag.put("layout/dialog_security_question_input_0", R.layout.dialog_security_question_input);
      layoutIdsByTag.put("layout/dialog_select_recharge_0", R.layout.dialog_select_recharge);
      layoutIdsByTag.put("layout/dialog_youtube_0", R.layout.dialog_youtube);
      layoutIdsByTag.put("layout/include_no_alert_over_speeding_0", R.layout.include_no_alert_over_speeding);
      layoutIdsByTag.put("layout/internet_unavailable_layout_0", R.layout.internet_unavailable_layout);
      layoutIdsByTag.put("layout/item_activity_message_left_0", R.layout.item_activity_message_left);
      layoutIdsByTag.put("layout/item_activity_reminder_right_0", R.layout.item_activity_reminder_right);
      layoutIdsByTag.put("layout/item_activity_transaction_right_0", R.layout.item_activity_transaction_right);
      layoutIdsByTag.put("layout/item_add_people_0", R.layout.item_add_people);
      layoutIdsByTag.put("layout/item_cardview_map_0", R.layout.item_cardview_map);
      layoutIdsByTag.put("layout/item_contact_0", R.layout.item_contact);
      layoutIdsByTag.put("layout/item_geofence_alerts_0", R.layout.item_geofence_alerts);
      layoutIdsByTag.put("layout/item_geofence_map_0", R.layout.item_geofence_map);
      layoutIdsByTag.put("layout/item_language_0", R.layout.item_language);
      layoutIdsByTag.put("layout/item_notification_0", R.layout.item_notification);
      layoutIdsByTag.put("layout/item_overspeeding_0", R.layout.item_overspeeding);
      layoutIdsByTag.put("layout/item_people_0", R.layout.item_people);
      layoutIdsByTag.put("layout/item_people_activity_transaction_right_0", R.layout.item_people_activity_transaction_right);
      layoutIdsByTag.put("layout/item_people_summary_0", R.layout.item_people_summary);
      layoutIdsByTag.put("layout/item_recyclerview_curfew_alerts_0", R.layout.item_recyclerview_curfew_alerts);
      layoutIdsByTag.put("layout/item_recyclerview_recharge_plan_simha_0", R.layout.item_recyclerview_recharge_plan_simha);
      layoutIdsByTag.put("layout/item_recyclerview_secuirty_alert_notifications_0", R.layout.item_recyclerview_secuirty_alert_notifications);
      layoutIdsByTag.put("layout/item_reminder_0", R.layout.item_reminder);
      layoutIdsByTag.put("layout/item_select_image_0", R.layout.item_select_image);
      layoutIdsByTag.put("layout/item_tractor_page_0", R.layout.item_tractor_page);
      layoutIdsByTag.put("layout/layout_card_device_unplugged_0", R.layout.layout_card_device_unplugged);
      layoutIdsByTag.put("layout/layout_event_seekbar_indicator_0", R.layout.layout_event_seekbar_indicator);
      layoutIdsByTag.put("layout/layout_map_event_card_0", R.layout.layout_map_event_card);
      layoutIdsByTag.put("layout/layout_no_curfew_alerts_0", R.layout.layout_no_curfew_alerts);
      layoutIdsByTag.put("layout/layout_no_geofence_alerts_0", R.layout.layout_no_geofence_alerts);
      layoutIdsByTag.put("layout/map_for_trips_screen_0", R.layout.map_for_trips_screen);
      layoutIdsByTag.put("layout/maps_screen_0", R.layout.maps_screen);
      layoutIdsByTag.put("layout/maps_screen_area_summary_0", R.layout.maps_screen_area_summary);
      layoutIdsByTag.put("layout/maps_screen_day_fuel_summary_0", R.layout.maps_screen_day_fuel_summary);
      // These three tags share one resource id, so the mapping from tag to layout is many-to-one.
      // Going back from the tag to a binding class happens only in bindSecondGroup case 73, which
      // picks among three classes.
      layoutIdsByTag.put("layout-xhdpi/maps_screen_day_summary_0", R.layout.maps_screen_day_summary);
      layoutIdsByTag.put("layout-mdpi/maps_screen_day_summary_0", R.layout.maps_screen_day_summary);
      layoutIdsByTag.put("layout-hdpi/maps_screen_day_summary_0", R.layout.maps_screen_day_summary);
      layoutIdsByTag.put("layout/maps_screen_top_tab_0", R.layout.maps_screen_top_tab);
      layoutIdsByTag.put("layout/marker_info_down_0", R.layout.marker_info_down);
      layoutIdsByTag.put("layout/otp_verification_screen_v2_0", R.layout.otp_verification_screen_v2);
    }
  }
}
