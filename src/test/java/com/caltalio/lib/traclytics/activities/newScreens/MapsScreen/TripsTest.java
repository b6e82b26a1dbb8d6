package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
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
import callbacks.ApiCallback;
import io.realm.Realm;
import server.Server;

/** The trips jobs (issue 8), run as Home opens TripsActivity after the demo user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the screen asked the map to do. */
    private final List<String> mapCalls = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs the demo user in through the backend and keeps what the login screen keeps. */
    @Before
    public void signIn() throws Exception {
        Realm.init(context);
        JSONObject[] answer = new JSONObject[1];
        TraclyticsApi.sendVerify(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                answer[0] = (JSONObject) o;
            }
        }, new JSONObject().put("phone", "0000000000").put("otp", "6145"), context);
        waitFor(() -> answer[0] != null);
        JSONArray tractors = answer[0].getJSONObject("data").getJSONArray("tractors");
        AppConstants.MAX_RETRIES = tractors.getJSONObject(0).getInt("device_pk");
        Tractor[] kept = new Gson().fromJson(tractors.toString(), Tractor[].class);
        TractorDataHelper.encryptTractorKeys(kept, context);
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putString("tractor_arr", new Gson().toJson(kept)).putInt("selected_tractor", AppConstants.MAX_RETRIES).commit();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A map delegate in place of the Maps SDK's, which cannot run here: it records each call and keeps tags. */
    private Object recorder(Class<?> type) {
        Object[] tag = new Object[1];
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            mapCalls.add(method.getName());
            Class<?> result = method.getReturnType();
            if (args != null && args.length == 1 && args[0] instanceof IObjectWrapper) tag[0] = args[0];
            if (result == IObjectWrapper.class) return tag[0] != null ? tag[0] : ObjectWrapper.wrap(null);
            if (result.isPrimitive()) return result == void.class ? null : Array.get(Array.newInstance(result, 1), 0);
            return result.isInterface() ? recorder(result) : null;
        });
    }

    /** Opens the screen as Home does, hands it the map once the map is ready and waits for today's trips. */
    private TripsActivity open() throws InterruptedException {
        TripsActivity trips = Robolectric.buildActivity(TripsActivity.class).setup().get();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recorder(ICameraUpdateFactoryDelegate.class));
        trips.onMapReady(new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class)));
        waitFor(() -> trips.statusHolder.getVisibility() == View.VISIBLE);
        return trips;
    }

    /** What the map was last asked to draw since it was cleared. */
    private List<String> drawn() {
        return mapCalls.subList(mapCalls.lastIndexOf("clear"), mapCalls.size());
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
        return DateUtils.getDateId(day, AppConstants.MAX_RETRIES);
    }

    @Test
    public void aDaysTripsAreFetchedStoredShownAndDrawn() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 1);
        Realm realm = Realm.getDefaultInstance();
        waitFor(() -> trips.statusHolder.getVisibility() == View.VISIBLE
                && realm.where(DayRouteDetails.class).equalTo("dateId", dateId(1)).findFirst() != null);
        DaySummary day = realm.where(DaySummary.class).equalTo("dateId", dateId(1)).findFirst();
        assertEquals(String.format("%.1f", day.getDistance() / 1000), trips.totalDistanceForToday.getText().toString());
        assertEquals(TractorDataHelper.formatDuration(day.getJob_time()), trips.jobTime.getText().toString());
        assertEquals(day.getPatches().size() + TripsActivity.getReplayEvents().size(), Collections.frequency(drawn(), "addMarker"));
        assertTrue(Collections.frequency(drawn(), "addPolyline") > day.getCommutes().size());
    }

    @Test
    public void aDayWithNoDataSaysSo() throws Exception {
        TripsActivity trips = open();
        tapDay(trips, 5);
        waitFor(() -> trips.statusHolder.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(StringResourceIds.no_data_found), trips.tvWorkDetails.getText().toString());
        assertEquals(0, Collections.frequency(drawn(), "addMarker"));
        assertEquals(0, Collections.frequency(drawn(), "addPolyline"));
    }
}
