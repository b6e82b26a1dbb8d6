package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.AddTractorActivity;
import com.caltalio.lib.traclytics.activities.newScreens.PasscodeVerificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.faq.FAQFlowActivity;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.activities.roi.RateofInterest;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.appsync.AppSyncActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import api.AppConstants;
import api.TraclyticsApi;
import io.realm.Realm;
import server.Server;

/** The home jobs, run as the app reaches them after the demo user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONArray tractors;

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs the demo user in through the backend and keeps what the login screen keeps. */
    @Before
    public void signIn() throws Exception {
        Realm.init(context);
        signIn("0000000000", "6145");
    }

    private void signIn(String phone, String otp) throws Exception {
        JSONObject user = call(cb -> TraclyticsApi.sendVerify(cb, new JSONObject().put("phone", phone).put("otp", otp), context))
                .getJSONObject("data");
        tractors = user.getJSONArray("tractors");
        AppConstants.SELECTED_DEVICE_PK = tractors.getJSONObject(0).getInt("device_pk");
        AppConstants.tractorNames = new java.util.ArrayList<>();
        AppConstants.tractorDevicePks = new java.util.HashMap<>();
        for (int i = 0; i < tractors.length(); i++) {
            AppConstants.tractorNames.add(tractors.getJSONObject(i).getString("name"));
            AppConstants.tractorDevicePks.put(tractors.getJSONObject(i).getString("name"), tractors.getJSONObject(i).getInt("device_pk"));
        }
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putInt("curr_usr_id", user.getInt("id")).putString("tractor_arr",
                        com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.keptAsSignInKeepsThem(tractors, context))
                .putInt("selected_tractor", AppConstants.SELECTED_DEVICE_PK).commit();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeOpensEachSection() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.btnTrips.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity", nextScreen());
        home.btnMaps.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity", nextScreen());
        home.fuelContainerCard.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.FuelScreen.FuelActivity", nextScreen());
        home.tractorImageModel.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity", nextScreen());
        home.btnSecurity.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityActivity", nextScreen());
        home.btnAccounting.performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity", nextScreen());
        home.helpIv.performClick();
        assertEquals(FAQFlowActivity.class.getName(), nextScreen());
        shadowOf(home).clickMenuItem(com.caltalio.lib.traclytics.IdResources.action_notifications);
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivity", nextScreen());
        shadowOf(home).clickMenuItem(com.caltalio.lib.traclytics.IdResources.action_settings_screen);
        assertEquals(SettingsActivity.class.getName(), nextScreen());
    }

    @Test
    public void switchingTheTractorTheDashboardFollowsIt() throws Exception {
        String phone = "9123400007";
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", phone), context));
        int userId = call(cb -> TraclyticsApi.sendVerify(cb, new JSONObject().put("phone", phone).put("otp", Server.sms(phone).substring(0, 4)),
                context)).getJSONObject("data").getInt("id");
        for (String passcode : new String[]{"700000007", "700000008"}) {
            JSONObject body = new JSONObject().put("passcode", passcode).put("user", new JSONObject().put("id", userId));
            call(cb -> TraclyticsApi.addTractor(cb, body, new View(context)));
        }
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", phone), context));
        signIn(phone, Server.sms(phone).substring(0, 4));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView panel = home.recyclerViewSwitchPanel;
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1000, 2000);
        panel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(tractors.getJSONObject(1).getInt("device_pk"), AppConstants.SELECTED_DEVICE_PK);
        assertEquals(tractors.getJSONObject(1).getString("name"), home.tractorName.getText().toString());
    }

    @Test
    public void settingsLogsTheUserOut() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.preference.PreferenceFragment fragment = (android.preference.PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        android.preference.Preference logout = fragment.findPreference(settings.getString(StringResourceIds.key_logout));
        logout.getOnPreferenceClickListener().onPreferenceClick(logout);
        assertEquals(-1, context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("curr_usr_id", -1));
        assertEquals("com.caltalio.lib.traclytics.activities.login.LoginV2Activity", nextScreen());
    }


    /** Opens Settings from Home's menu, as a signed-in user does, taps its entry the key names and lets what it opens show. */
    public static void tapInSettings(int key) {
        shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).clickMenuItem(IdResources.action_settings_screen);
        SettingsActivity settings = opened(SettingsActivity.class);
        android.preference.PreferenceScreen entries = ((android.preference.PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content)).getPreferenceScreen();
        entries.onItemClick(null, null, entries.findPreference(settings.getString(key)).getOrder(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's pending work run and opens the screen the app has started, checking that its intent names that screen. */
    public static <T extends android.app.Activity> T opened(Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void settingsEditsTheTractorOrAddsOneThroughItsNewPasscode() throws Exception {
        tapInSettings(StringResourceIds.key_edit_tractor);
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.EditTractorProfileActivity", nextScreen());
        tapInSettings(StringResourceIds.key_add_tractor);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PasscodeVerificationActivity passcode = opened(PasscodeVerificationActivity.class);
        assertEquals(View.GONE, passcode.findViewById(IdResources.try_demo_account).getVisibility());
        passcode.verifyPasscode("730400001");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(opened(AddTractorActivity.class).isFinishing());
    }

    @Test
    public void withoutInternetTheDashboardSaysSo() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.noInternetLayout.getVisibility());
    }

    @Test
    public void faqFlowOpensItsScreenAndContactDialsSupport() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("support_number", "5550100").commit();
        FAQFlowActivity faq = Robolectric.buildActivity(FAQFlowActivity.class).setup().get();
        RecyclerView flows = faq.findViewById(IdResources.rv_faqs);
        flows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        flows.layout(0, 0, 1000, 2000);
        flows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent flow = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("HOME_FLOW", flow.getStringExtra("EXTRA_FAQ_FLOW_NAME"));
        HomeActivity tour = Robolectric.buildActivity(HomeActivity.class, flow).setup().get();
        assertEquals(context.getString(StringResourceIds.home_step_one), ((TextView) tour.findViewById(IdResources.explanation_text)).getText().toString());
        flows.findViewHolderForAdapterPosition(1).itemView.performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView firstStep = home.findViewById(IdResources.explanation_text);
        assertEquals(context.getString(StringResourceIds.trips_step_one), firstStep.getText().toString());
        ((View) firstStep.getParent().getParent()).performClick();
        Intent trips = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity", trips.getComponent().getClassName());
        assertEquals("TRIPS_FLOW_ONE", trips.getStringExtra("EXTRA_FLOW_NUMBER"));
        faq.findViewById(IdResources.btn_contact_support).performClick();
        assertEquals("tel:5550100", shadowOf(faq).getNextStartedActivity().getData().toString());
    }

    @Test
    public void dashboardShowsTodaysSummaryFromTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView summary = home.findViewById(com.caltalio.lib.traclytics.R.id.home_summary_text);
        waitFor(() -> summary.getText().toString().endsWith(" L") && home.tractorFuelPercent.getText().toString().endsWith("%"));
        double metres = call(cb -> TraclyticsApi.getDailySummary(cb, AppConstants.SELECTED_DEVICE_PK, java.util.Calendar.getInstance(), 0, context, true))
                .getJSONObject("data").getDouble("distance");
        assertTrue(summary.getText().toString().startsWith(String.format(java.util.Locale.ENGLISH, "%.1f km", metres / 1000)));
        assertTrue(home.tractorStatusTopBarTitleTv.getText().toString().startsWith(home.tractorStatus.getText().toString()));
    }

    @Test
    public void reportingAProblemRegistersIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tractorRealTimeStatus.performClick();
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        report.findViewById(AppConstants.QUESTIONS_300_SERIES.get(0).getQuestionCode()).performClick();
        ViewGroup form = (ViewGroup) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(home.getWindow().getDecorView(), home.getString(StringResourceIds.issue_registered)));
    }

    @Test
    public void appSyncWaitsForTheSyncThenOpensItsNextScreen() throws Exception {
        Intent start = new Intent(context, AppSyncActivity.class).putExtra("nextScreen", new Intent(context, SettingsActivity.class));
        AppSyncActivity sync = Robolectric.buildActivity(AppSyncActivity.class, start).setup().get();
        y3.AppSyncViewModel status = new androidx.lifecycle.ViewModelProvider(sync).get(y3.AppSyncViewModel.class);
        waitFor(() -> status.getApiStatus().getValue() != traclytics.api.RequestState.PROGRESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SettingsActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }

    private NewUserHomeActivity openNewUserHome(boolean signedIn) {
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(context); // as the app's start does
        if (!signedIn) {
            context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().remove("curr_usr_id").commit();
        }
        return Robolectric.buildActivity(NewUserHomeActivity.class).setup().get();
    }

    @Test
    public void newUserHomeButtonsOpenTheirScreens() throws Exception {
        NewUserHomeActivity home = openNewUserHome(false);
        RecyclerView news = home.findViewById(IdResources.rv_notifications);
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        news.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1000, 4000);
        assertTrue(news.getChildCount() > 0);
        home.findViewById(IdResources.ll_roi_banner).performClick();
        assertEquals(RateofInterest.class.getName(), nextScreen());
        home.findViewById(IdResources.btn_accounting).performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity", nextScreen());
        home.findViewById(IdResources.tv_view_all).performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.clevertapnotification.NotificationListActivity", nextScreen());
        shadowOf(home).clickMenuItem(IdResources.action_login);
        assertEquals("com.caltalio.lib.traclytics.activities.login.LoginV2Activity", nextScreen());
        shadowOf(home).clickMenuItem(IdResources.action_settings_screen);
        assertEquals(SettingsActivity.class.getName(), nextScreen());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(IdResources.btn_diesel_station).performClick();
        assertEquals("com.caltalio.lib.traclytics.activities.dieselstation.DieselStationActivity", nextScreen());
        home.findViewById(IdResources.fab_interested).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof dialog.SimhaBuyDialogFragment));
    }

    @Test
    public void dieselStationListsTheStationsNearTheLastLocationNearestFirst() throws Exception {
        NewUserHomeActivity home = openNewUserHome(false);
        home.findViewById(IdResources.btn_diesel_station).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.shadows.ShadowLocationManager device = shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204); // the demo track's start, in Pune
        here.setLongitude(73.8567);
        device.simulateLocation(here);
        ViewGroup list = Robolectric.buildActivity(com.caltalio.lib.traclytics.activities.dieselstation.DieselStationActivity.class, open)
                .setup().get().findViewById(IdResources.ll_container);
        waitFor(() -> list.getChildCount() > 0);
        String[] names = {"Shivaji Nagar Petroleum", "Deccan Fuels", "Swargate Diesel Point"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) assertTrue(shows(list.getChildAt(i), names[i]) && shows(list.getChildAt(i), " km"));
        assertTrue(shows(list.getChildAt(0), "Shivaji Nagar, Pune") && shows(list.getChildAt(0), "0.4 km"));
        here.setLatitude(28.6139); // Delhi, far from all of them
        here.setLongitude(77.2090);
        device.simulateLocation(here);
        ViewGroup none = Robolectric.buildActivity(com.caltalio.lib.traclytics.activities.dieselstation.DieselStationActivity.class, open)
                .setup().get().findViewById(IdResources.ll_container);
        waitFor(() -> none.getChildCount() > 0);
        assertTrue(shows(none, context.getString(StringResourceIds.no_data_found)));
    }

    @Test
    public void newUserHomeCuesTheVideosInTheUsersLanguage() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_language_name", "hi").commit();
        NewUserHomeActivity home = openNewUserHome(true);
        waitFor(() -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(home, "videoIds")).isEmpty());
        assertEquals(java.util.Arrays.asList("trcIntroHi", "trcTripsHi"), org.robolectric.util.ReflectionHelpers.getField(home, "videoIds"));
    }

    @Test
    public void newUserHomeOpensTheCampaignForm() throws Exception {
        int userId = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("curr_usr_id", -1);
        java.util.Map<String, Object> form = new java.util.HashMap<>();
        form.put("click_url", "https://forms.example/simha?src=app");
        form.put("force", true);
        form.put("icon", true);
        com.google.firebase.database.FirebaseDatabase.getInstance("https://campaigns-db.example/").getReference(String.valueOf(userId)).setValue(form);
        openNewUserHome(true);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("jotFormLink").startsWith("https://forms.example/simha?src=app&user_phone="));
    }

    @Test
    public void newUserHomeOpensForAUserWithNoCampaignRecord() throws Exception {
        int userId = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("curr_usr_id", -1);
        com.google.firebase.database.DatabaseReference record = com.google.firebase.database.FirebaseDatabase.getInstance("https://campaigns-db.example/").getReference(String.valueOf(userId));
        Object kept = record.get().getResult().getValue();
        record.removeValue();
        try {
            assertFalse(openNewUserHome(true).isFinishing());
        } finally {
            record.setValue(kept);
        }
    }

    @Test
    public void homeShowsTheLiveCampaignsAndATapOpensTheScreenItNames() throws Exception {
        com.caltalio.android.sdk.cointech.CointechSdk.INSTANCE.setUserID("7301"); // as the sign-in screen does
        java.util.Map<String, Object> banner = new java.util.HashMap<>(), link = new java.util.HashMap<>();
        link.put("type", "store_screen");
        banner.put("campaign_id", "7302");
        banner.put("campaign_type", "scrolling_banner");
        banner.put("main_pos", "top");
        banner.put("title", "Coin store");
        banner.put("image_url", "https://img.example/store.png");
        banner.put("type", "deeplink");
        banner.put("dl_metadata", link);
        com.google.firebase.database.FirebaseDatabase.getInstance("https://campaigns-db.example/").getReference("live_campaigns/7301/store").setValue(banner);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.findViewById(android.R.id.content);
        waitFor(() -> root.findViewWithTag("top") != null);
        RecyclerView tiles = root.findViewWithTag("top");
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage.class.getName(), nextScreen());
    }

    @Test
    public void aClosedHomeNoLongerFollowsTheLiveCampaigns() throws Exception {
        com.caltalio.android.sdk.cointech.CointechSdk.INSTANCE.setUserID("7301"); // as the sign-in screen does
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View root = controller.get().findViewById(android.R.id.content);
        controller.pause().stop().destroy();
        java.util.Map<String, Object> banner = new java.util.HashMap<>();
        banner.put("campaign_id", "7303");
        banner.put("main_pos", "bottom");
        com.google.firebase.database.DatabaseReference offer = com.google.firebase.database.FirebaseDatabase.getInstance("https://campaigns-db.example/").getReference("live_campaigns/7301/offer");
        offer.setValue(banner);
        shadowOf(Looper.getMainLooper()).idle();
        offer.removeValue();
        assertNull(root.findViewWithTag("bottom"));
    }

    @Test
    public void aPushWhileHomeIsShownMarksItsNotificationsButton() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(home); // Home has no action bar: its menu as the window builds it
        home.onCreateOptionsMenu(menu);
        home.onPrepareOptionsMenu(menu);
        assertEquals(null, androidx.core.view.MenuItemCompat.getIconTintList(menu.findItem(IdResources.action_notifications)));
        com.google.firebase.messaging.RemoteMessage.Builder push = new com.google.firebase.messaging.RemoteMessage.Builder("traclytics@fcm.googleapis.com");
        push.addData("id", "730301").addData("device_id", "" + AppConstants.SELECTED_DEVICE_PK).addData("hash", "h730301").addData("latitude", "18.5").addData("longitude", "73.8")
                .addData("category", "Low Fuel Alert").addData("title", "Low Fuel Alert").addData("message", "Fuel is low").addData("time_stamp", "2026-12-10 07:30:00");
        Robolectric.setupService(com.caltalio.lib.traclytics.Services.FirebaseMessagingService.class).onMessageReceived(push.build());
        shadowOf(Looper.getMainLooper()).idle();
        home.onPrepareOptionsMenu(menu);
        assertNotNull(androidx.core.view.MenuItemCompat.getIconTintList(menu.findItem(IdResources.action_notifications)));
    }

    @Test
    public void loggingOutFromTheReloginDialogLeavesHomeForTheLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.dialogs.ReloginDialog dialog = app.dialogs.ReloginDialog.newInstance("0000000000");
        dialog.show(home.getSupportFragmentManager(), null);
        waitFor(() -> dialog.getView() != null);
        dialog.requireView().findViewById(IdResources.logout_button).performClick();
        waitFor(() -> !dialog.isAdded());
        assertEquals(-1, context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("curr_usr_id", -1));
        assertEquals("com.caltalio.lib.traclytics.activities.login.LoginV2Activity", nextScreen());
    }
}
