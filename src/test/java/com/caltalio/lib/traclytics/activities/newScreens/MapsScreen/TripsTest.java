package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.PatchSummary;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MapRecorder;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.models.MarkerInformation;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.internal.maps.zzah;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.AppConstants;
import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;
import app.data.TractorDayRepository;
import io.realm.Realm;
import io.realm.RealmList;
import server.Server;

/** The trips jobs, run as Home opens TripsActivity after the demo user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MapRecorder map = new MapRecorder();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs the demo user in through the backend and keeps what the login screen keeps. */
    @Before
    public void signIn() throws Exception {
        ServicingTest.signInAsDemo(context);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen as Home does, hands it the map once the map is ready and waits for today's trips. */
    private TripsActivity open() throws InterruptedException {
        TripsActivity trips = Robolectric.buildActivity(TripsActivity.class).setup().get();
        trips.onMapReady(map.map());
        waitFor(() -> settled(trips));
        return trips;
    }

    /** Whether the day's summary, route and replay events have all come in. */
    private boolean settled(TripsActivity trips) {
        return trips.textStatusComplete.getText().toString().equals(context.getString(StringResourceIds.all_events_data_downloaded));
    }

    /** What the map was last asked to draw since it was cleared. */
    private List<String> drawn() {
        return map.calls.subList(map.calls.lastIndexOf("clear"), map.calls.size());
    }

    /** Taps a day on the calendar. */
    private static void tapDay(TripsActivity trips, int daysAgo) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        Method onDateClicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        onDateClicked.setAccessible(true);
        onDateClicked.invoke(trips.materialCalenderView, CalendarDay.from(day), true);
    }

    private static String dateId(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return DateUtils.getDateId(day, AppConstants.SELECTED_DEVICE_PK);
    }

    @Test
    public void aDaysTripsAreFetchedStoredShownAndDrawn() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 1);
        Realm realm = Realm.getDefaultInstance();
        waitFor(() -> settled(trips));
        assertNotNull(realm.where(DayRouteDetails.class).equalTo("dateId", dateId(1)).findFirst());
        DaySummary day = realm.where(DaySummary.class).equalTo("dateId", dateId(1)).findFirst();
        // Yesterday's distance as the stand-in computed it, in metres (its fuel stats of two days less today's)
        double metres = ServicingTest.call(cb -> TraclyticsApi.getFuelStats(cb, AppConstants.SELECTED_DEVICE_PK, 2, context)).getJSONObject("data").getDouble("distance")
                - ServicingTest.call(cb -> TraclyticsApi.getFuelStats(cb, AppConstants.SELECTED_DEVICE_PK, 1, context)).getJSONObject("data").getDouble("distance");
        assertEquals(String.format("%.1f", metres / 1000), trips.totalDistanceForToday.getText().toString());
        assertEquals(TractorDataHelper.formatDuration(day.getJob_time()), trips.jobTime.getText().toString());
        assertEquals(day.getPatches().size() + TripsActivity.getReplayEvents().size(), Collections.frequency(drawn(), "addMarker"));
        assertTrue(Collections.frequency(drawn(), "addPolyline") > day.getCommutes().size());
    }

    @Test
    public void onlyDaysWithDataHaveDots() throws Exception {
        // What Home keeps of getDataCount: the days with patches
        Calendar today = Calendar.getInstance();
        JSONObject counts = ServicingTest.call(cb -> TraclyticsApi.getDataCount(cb, AppConstants.SELECTED_DEVICE_PK, today.get(Calendar.YEAR) + "",
                String.format("%02d", today.get(Calendar.MONTH) + 1), String.format("%02d", today.get(Calendar.DATE)), 180, context));
        RealmList<String> days = new RealmList<>();
        counts.getJSONObject("data").keys().forEachRemaining(days::add);
        TractorDayRepository repository = new TractorDayRepository(Realm.getDefaultInstance());
        repository.ensureTractorDot(AppConstants.SELECTED_DEVICE_PK);
        repository.updateTractorDot(AppConstants.SELECTED_DEVICE_PK, DateUtils.formatDate(today), true, days);

        TripsActivity trips = open();
        List<String> dotted = new ArrayList<>();
        collectDotted(trips.materialCalenderView, dotted);
        assertEquals(days.size(), dotted.size());
        for (String day : days) assertTrue(dotted.contains(String.valueOf(Integer.parseInt(day.substring(8)))));
    }

    private static void collectDotted(View view, List<String> dotted) {
        if (view instanceof CheckedTextView && view.getVisibility() == View.VISIBLE
                && ((CheckedTextView) view).getText() instanceof Spanned && ((Spanned) ((CheckedTextView) view).getText()).getSpans(0, 1, DotSpan.class).length > 0) {
            dotted.add(((CheckedTextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectDotted(((ViewGroup) view).getChildAt(i), dotted);
        }
    }

    @Test
    public void aDayWithNoDataSaysSo() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 5);
        waitFor(() -> trips.statusHolder.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(StringResourceIds.no_data_found), trips.tvWorkDetails.getText().toString());
        // Today's totals and replay, shown before, are gone
        assertEquals("", trips.totalAreaForToday.getText().toString() + trips.totalFuelConsumedToday.getText() + trips.jobTime.getText());
        assertEquals(View.GONE, trips.llPlayContainer.getVisibility());
        assertEquals(0, Collections.frequency(drawn(), "addMarker"));
        assertEquals(0, Collections.frequency(drawn(), "addPolyline"));
    }

    @Test
    public void theDateLabelShowsThePickedDayWhateverItHolds() throws Exception {
        open(); // today's trips are stored
        TripsActivity trips = open();
        assertEquals(dateId(0).split(" ")[0], trips.month.getText().toString());
        tapDay(trips, 5);
        assertEquals(dateId(5).split(" ")[0], trips.month.getText().toString());
        tapDay(trips, 0);
        assertEquals(dateId(0).split(" ")[0], trips.month.getText().toString());
    }

    @Test
    public void theDayReplaysWithItsControls() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 1);
        waitFor(() -> settled(trips));
        trips.ibReplayTrip.performClick();
        String start = trips.tripPointTime.getText().toString();
        assertEquals(trips.newTvStartTime.getText().toString(), start);
        waitFor(() -> !trips.tripPointTime.getText().toString().equals(start));
        trips.ibFastForwardPlay.performClick();
        assertEquals("2x", trips.tvPlaySpeed.getText().toString());
        trips.ibCloseTripsPlay.performClick();
        assertEquals("", trips.tripPointTime.getText().toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("TRIP_PLAY_COUNT", 0));
    }

    @Test
    public void aPatchIsTaggedThenDeletedAndStaysHidden() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 2);
        Realm realm = Realm.getDefaultInstance();
        waitFor(() -> settled(trips));
        zzah patch = (zzah) map.markers.get(map.markers.size() - 1 - TripsActivity.getReplayEvents().size());
        map.listener(zzav.class).zzb(patch);
        waitFor(() -> trips.fab2.getVisibility() == View.VISIBLE);
        trips.fab2.performClick();
        int id = ((MarkerInformation) ObjectWrapper.unwrap(patch.zzi())).getId();
        waitFor(() -> trips.fab2.getVisibility() == View.GONE);
        assertEquals(context.getString(StringResourceIds.patch_tag_ploughing), storedPatch(realm, id).getPatch_tag());

        map.listener(zzav.class).zzb(patch);
        waitFor(() -> trips.markerInfoWindow.getVisibility() == View.VISIBLE);
        trips.deletePatchFab.performClick();
        waitFor(() -> trips.patchMarkedForDeletionChip.getVisibility() == View.VISIBLE);
        assertTrue(UserPreferences.getDeletedPatchIds(context).contains(id + ""));
        tapDay(trips, 2);
        waitFor(() -> settled(trips));
        assertNull(storedPatch(realm, id));
    }

    private static PatchSummary storedPatch(Realm realm, int id) {
        return storedPatch(realm, 2, id);
    }

    private static PatchSummary storedPatch(Realm realm, int daysAgo, int id) {
        for (PatchSummary patch : realm.where(DaySummary.class).equalTo("dateId", dateId(daysAgo)).findFirst().getPatches()) {
            if (patch.getId() == id) return patch;
        }
        return null;
    }

    @Test
    public void aPatchIsNotTaggedWithoutInternet() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 1);
        waitFor(() -> settled(trips));
        zzah patch = (zzah) map.markers.get(map.markers.size() - 1 - TripsActivity.getReplayEvents().size());
        map.listener(zzav.class).zzb(patch);
        waitFor(() -> trips.fab1.getVisibility() == View.VISIBLE);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        trips.fab1.performClick();
        waitFor(() -> shows(trips.getWindow().getDecorView(), context.getString(StringResourceIds.no_internet_snackbar)));
        int id = ((MarkerInformation) ObjectWrapper.unwrap(patch.zzi())).getId();
        assertEquals("", storedPatch(Realm.getDefaultInstance(), 1, id).getPatch_tag());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aCallBackIsRequestedForTheDay() throws Exception {
        TripsActivity trips = open();
        trips.ibRequestCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) trips.getSupportFragmentManager().findFragmentByTag("request_call_back")).getDialog();
        ((EditText) dialog.findViewById(IdResources.et_call_back_comments)).setText("Area looks short");
        dialog.findViewById(IdResources.btn_ok_call_back).performClick();
        TextView message = dialog.findViewById(IdResources.tv_message);
        waitFor(() -> message.getText().length() > 0);
        assertEquals(context.getString(StringResourceIds.message_request_success), message.getText().toString());
    }

    @Test
    public void aCallBackRequestCancelledBeforeItsAnswerLeavesTheClosedDialogAlone() throws Exception {
        TripsActivity trips = open();
        trips.ibRequestCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment request = (DialogFragment) trips.getSupportFragmentManager().findFragmentByTag("request_call_back");
        Dialog dialog = request.getDialog();
        int sent = Server.received("postCustomerFeedback").size();
        dialog.findViewById(IdResources.btn_ok_call_back).performClick();
        // The server has the request; its answer waits for the main thread, where the user taps cancel first
        for (int i = 0; i < 3000 && Server.received("postCustomerFeedback").size() == sent; i++) Thread.sleep(10);
        assertEquals(sent + 1, Server.received("postCustomerFeedback").size());
        dialog.findViewById(IdResources.btn_cancel_call_back).performClick();
        trips.getSupportFragmentManager().executePendingTransactions();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(request.getContext());
        assertEquals(View.VISIBLE, dialog.findViewById(IdResources.btn_cancel_call_back).getVisibility());
    }

    @Test
    public void aFaqFlowWalksThroughItsStepsAndBackHome() {
        // As Home forwards the FAQ's trips flow (HomeScreenPresenter.createFlowIntent)
        Intent flow = new Intent(context, TripsActivity.class).putExtra("EXTRA_FAQ_FLOW_NAME", "TRIPS_FLOW")
                .putExtra("EXTRA_FLOW_NUMBER", "TRIPS_FLOW_FOUR").putExtra("TRIPS_FLOW", "TRIPS_FLOW");
        TripsActivity trips = Robolectric.buildActivity(TripsActivity.class, flow).setup().get();
        for (int step : new int[]{StringResourceIds.trips_step_four, StringResourceIds.trips_step_ten}) {
            TextView message = trips.findViewById(IdResources.explanation_text);
            assertEquals(context.getString(step), message.getText().toString());
            ((View) message.getParent().getParent()).performClick();
        }
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity",
                shadowOf(trips).getNextStartedActivity().getComponent().getClassName());
    }
}
