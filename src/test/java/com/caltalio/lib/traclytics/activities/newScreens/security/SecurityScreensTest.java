package com.caltalio.lib.traclytics.activities.newScreens.security;

import static com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MapRecorder;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew.CurfewAlertsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.device_tampered.DeviceTamperedActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.AddGeofenceActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.GeofenceMapState;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.OverSpeedingActivity;



import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import api.AppConstants;
import app.databinding.ActivityAddGeofenceBinding;
import app.databinding.ActivityOverSpeedingBinding;
import app.databinding.ActivitySecurityBinding;
import app.databinding.DialogSecurityQuestionInputBinding;
import app.databinding.ActivityGeofenceAlertsBinding;
import server.Server;

/** The security jobs, each opened as the app reaches it: Home's security section, after the demo user signed in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONObject tractor;
    private final MapRecorder maps = new MapRecorder();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void signIn() throws Exception {
        maps.map(); // its icon and camera factories, which the screens use before their map is ready
        JSONObject user = ServicingTest.signInAsDemo(context);
        tractor = user.getJSONArray("tractors").getJSONObject(0);
        AppConstants.CURRENT_USER_ID = user.getInt("id");
    }

    @Test
    public void geofencesOpenedWithoutATractorSayTheDataIsInvalid() {
        GeofenceAlertsActivity geofences = Robolectric.buildActivity(GeofenceAlertsActivity.class).setup().get();
        assertTrue(geofences.isFinishing());
        assertEquals(geofences.getString(StringResourceIds.invalid_data), ShadowToast.getTextOfLatestToast());
    }

    /** Home's security section opened, once the day's summary and the alerts have come. */
    private ActivityController<SecurityActivity> securityScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(IdResources.security_section).performClick();
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> shows(root, "unseen alerts") && shows(root, "Over-speeding"));
        return controller;
    }

    /** Taps each alert of the dashboard's list; the screens they open. */
    private static List<String> opened(SecurityActivity security) {
        RecyclerView alerts = security.findViewById(IdResources.rv_alerts);
        layout(alerts);
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < alerts.getAdapter().getItemCount(); i++) {
            alerts.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(security).peekNextStartedActivity();
            if (next != null) screens.add(next.getComponent().getClassName());
        }
        return screens;
    }

    /** Of the screens the taps started, the last one of this class. */
    private static Intent started(Class<?> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(screen.getName())) found = next;
        }
        return found;
    }

    @Test
    public void theDashboardShowsTheDaysSummaryAndAlertsThatLeavingMarksSeen() throws Exception {
        ActivityController<SecurityActivity> controller = securityScreen();
        View root = controller.get().getWindow().getDecorView();
        assertTrue(shows(root, "Over-speeding") && shows(root, "Moved during curfew") && shows(root, "Outside the geofence"));
        assertTrue(opened(controller.get()).contains(OverSpeedingMapActivity.class.getName()));
        controller.pause();
        View again = securityScreen().get().getWindow().getDecorView();
        assertTrue(shows(again, "You have 0 unseen alerts"));
    }

    @Test
    public void anUnpluggedAlertShowsWhereOnTheMap() throws Exception {
        SecurityActivity security = securityScreen().get();
        opened(security);
        DeviceTamperedActivity map = openMap(DeviceTamperedActivity.class, started(DeviceTamperedActivity.class));
        map.onMapReady(maps.map());
        assertTrue(maps.calls.contains("addMarker"));
        assertTrue(shows(map.getWindow().getDecorView(), "07:30 PM"));
    }

    @Test
    public void aLocationFixBeforeTheMapIsReadyWaitsForTheMap() throws Exception {
        SecurityActivity security = securityScreen().get();
        opened(security);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceTamperedActivity map = openMap(DeviceTamperedActivity.class, started(DeviceTamperedActivity.class));
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(map.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        map.onMapReady(maps.map());
        shadowOf(map.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maps.calls.contains("setMyLocationEnabled"));
    }

    @Test
    public void anOverSpeedAlertShowsItsCardOnTheMap() throws Exception {
        SecurityActivity security = securityScreen().get();
        opened(security);
        OverSpeedingMapActivity map = openMap(OverSpeedingMapActivity.class, started(OverSpeedingMapActivity.class));
        RecyclerView cards = map.findViewById(IdResources.rcv);
        layout(cards);
        assertEquals(1, cards.getChildCount());
        assertTrue(shows(cards, "PM") || shows(cards, "AM"));
    }

    @Test
    public void geofencesAreSwitchedAndEdited() throws Exception {
        GeofenceAlertsActivity geofences = geofences();
        ActivityGeofenceAlertsBinding binding = DataBindingUtil.getBinding(((ViewGroup) geofences.findViewById(android.R.id.content)).getChildAt(0));
        boolean live = binding.switchFirst.isChecked();
        binding.switchFirst.setChecked(!live);
        waitFor(() -> geofences.getString(StringResourceIds.data_updated).equals(ShadowToast.getTextOfLatestToast()));
        binding.switchFirst.setChecked(live);

        AddGeofenceActivity edit = editGeofence(geofences);
        ActivityAddGeofenceBinding form = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        form.radiusSlider.setValue(3f);
        form.saveButton.performClick();
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(StringResourceIds.data_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGeofenceIsAddedForATractorThatHasNone() throws Exception {
        SecurityActivity security = securityScreen().get();
        security.findViewById(IdResources.card_view_geofence).performClick();
        String none = String.valueOf(tractor.getInt("id") + 1000); // the stand-in makes two for each tractor it knows; this one it does not
        GeofenceAlertsActivity geofences = Robolectric.buildActivity(GeofenceAlertsActivity.class,
                shadowOf(security).getNextStartedActivity().putExtra("tractor_id", none)).setup().get();
        AddGeofenceActivity add = editGeofence(geofences);
        ReflectionHelpers.<GeofenceMapState>getField(add, "mapView").setCenterLatLong(new LatLng(18.52, 73.85)); // where the map's camera came to rest
        ActivityAddGeofenceBinding form = DataBindingUtil.getBinding(((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0));
        form.nameEditText.setText("Farm");
        form.saveButton.performClick();
        waitFor(add::isFinishing);
        assertEquals("Farm", Server.received("geofences:" + none).get(0).getString("name"));
    }

    /** The dashboard's geofences opened, once its two geofences have come. */
    private GeofenceAlertsActivity geofences() throws Exception {
        SecurityActivity security = securityScreen().get();
        security.findViewById(IdResources.card_view_geofence).performClick();
        GeofenceAlertsActivity geofences = Robolectric.buildActivity(GeofenceAlertsActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        ActivityGeofenceAlertsBinding binding = DataBindingUtil.getBinding(((ViewGroup) geofences.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> binding.titleText.getText().length() > 0 && binding.subtitleText.getText().length() > 0);
        return geofences;
    }

    /** Taps the first geofence; its editor, with the map handed over. */
    private AddGeofenceActivity editGeofence(GeofenceAlertsActivity geofences) {
        ((ActivityGeofenceAlertsBinding) DataBindingUtil.getBinding(((ViewGroup) geofences.findViewById(android.R.id.content)).getChildAt(0))).cardTop.performClick();
        AddGeofenceActivity edit = openMap(AddGeofenceActivity.class, shadowOf(geofences).getNextStartedActivity());
        edit.onMapReady(maps.map());
        return edit;
    }

    @Test
    public void aPlacePickedInTheSearchBoxNamesTheGeofence() throws Exception {
        AddGeofenceActivity edit = editGeofence(geofences());
        Fragment box = edit.getSupportFragmentManager().findFragmentById(IdResources.place_fragment);
        Field listener = AutocompleteSupportFragment.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((PlaceSelectionListener) listener.get(box)).onPlaceSelected(Place.builder().setDisplayName("Pune APMC").build());
        ActivityAddGeofenceBinding form = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Pune APMC", form.nameEditText.getText().toString());
    }

    @Test
    public void aWrongAlertIsReported() throws Exception {
        SecurityActivity security = securityScreen().get();
        ActivitySecurityBinding dashboard = DataBindingUtil.getBinding(((ViewGroup) security.findViewById(android.R.id.content)).getChildAt(0));
        dashboard.imageBanner.performClick();
        tap(ShadowDialog.getLatestDialog(), security.getString(StringResourceIds.issue_with_alert));
        tap(ShadowDialog.getLatestDialog(), security.getString(StringResourceIds.overspeeding_alert));
        Dialog form = ShadowDialog.getLatestDialog();
        DialogSecurityQuestionInputBinding report = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        report.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> security.getString(StringResourceIds.issue_registered).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void overSpeedingIsSwitchedOffAndOnAgain() throws Exception {
        SecurityActivity security = securityScreen().get();
        security.findViewById(IdResources.card_view_overspeeding).performClick();
        OverSpeedingActivity overSpeeding = Robolectric.buildActivity(OverSpeedingActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        CompoundButton alert = overSpeeding.findViewById(IdResources.switch_receive_alert);
        assertTrue(alert.isChecked());
        alert.setChecked(false);
        waitFor(() -> overSpeeding.getString(StringResourceIds.save_success_settings).equals(ShadowToast.getTextOfLatestToast()));
        alert.setChecked(true);
    }

    @Test
    public void aTractorWithNoOverSpeedsTodayShowsOnlyThatItHasNone() throws Exception {
        JSONObject own = ServicingTest.signIn(context, "9320000001", "320000001", ServicingTest.json("make", "Swaraj", "model", "744 FE"));
        AppConstants.CURRENT_USER_ID = own.getInt("user_id");
        SecurityActivity security = securityScreen().get();
        security.findViewById(IdResources.card_view_overspeeding).performClick();
        OverSpeedingActivity overSpeeding = Robolectric.buildActivity(OverSpeedingActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        waitFor(() -> overSpeeding.findViewById(IdResources.loading_spinner).getVisibility() == View.GONE);
        View root = overSpeeding.getWindow().getDecorView();
        assertTrue(((ActivityOverSpeedingBinding) DataBindingUtil.getBinding(((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0)))
                .layoutNoAlerts.getRoot().isShown());
        assertFalse(shows(root, "over speeds"));
        assertTrue(shows(root, overSpeeding.getString(StringResourceIds.no_overspeeding_alerts)));
    }

    @Test
    public void curfewHoursAreSaved() throws Exception {
        SecurityActivity security = securityScreen().get();
        security.findViewById(IdResources.card_view_curfew_alerts).performClick();
        CurfewAlertsActivity curfew = Robolectric.buildActivity(CurfewAlertsActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        curfew.findViewById(IdResources.ll_start_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> curfew.getString(StringResourceIds.save_success_settings).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("22:30", ((TextView) curfew.findViewById(IdResources.tv_start_time)).getText().toString());
    }

    /** Opens a map screen; its map view holds the logo the map engine draws (the screen moves it). */
    private static <T extends MapActivity> T openMap(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment map, View view, Bundle state) {
                RelativeLayout engine = new RelativeLayout(view.getContext());
                View logo = new View(view.getContext());
                logo.setTag("GoogleWatermark");
                engine.addView(logo);
                ((ViewGroup) view).addView(engine);
            }
        }, false);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void tap(Dialog dialog, String text) {
        tapText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
