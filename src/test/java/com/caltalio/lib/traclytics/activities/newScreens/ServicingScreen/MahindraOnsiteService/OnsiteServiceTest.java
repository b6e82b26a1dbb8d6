package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MapRecorder;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.internal.zzad;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import api.TraclyticsApi;
import server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnsiteServiceTest.PuneGeocoder.class)
public class OnsiteServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** A Mahindra user with a request booked through the app's API client, moved on by the station to the status given. */
    static String request(String phone, String status, JSONObject filledIn) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int userId = registered("Ramesh", phone, "MH1234");
        JSONObject booking = new JSONObject().put("CustUserId", userId).put("CheckUserId", userId).put("CreatedBy", userId)
                .put("AssignToServiceStationId", 11).put("TractorSrNo", "MH1234").put("ServiceType", "Paid")
                .put("ReqLatitude", 18.53).put("ReqLongitude", 73.85).put("ServiceDate", "2026-12-20").put("ServiceTime", "10:30 AM")
                .put("Location", "Hadapsar, Pune").put("Description", "Engine check");
        String serviceNo = call(cb -> TraclyticsApi.addOnsiteServiceRequest(cb, booking, context))
                .getJSONObject("ResultObject").getString("ServiceNo");
        Server.advanceService(serviceNo, status, filledIn.put("MechName", "Suresh"));
        return serviceNo;
    }

    /** A Mahindra user registered with a tractor through the app's API client and kept as the onsite sign-in keeps it; its id. */
    private static int registered(String name, String phone, String tractorSrNo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject user = new JSONObject().put("Name", name).put("MobileNo", phone)
                .put("listCustToTractorMapping", new JSONArray().put(new JSONObject().put("TractorSrNo", tractorSrNo)));
        call(cb -> TraclyticsApi.registerOnsiteUser(cb, user, context));
        int userId = call(cb -> TraclyticsApi.requestOnsiteOtp(cb, user, context)).getJSONObject("ResultObject").getInt("UserId");
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("mm_userid", userId).commit();
        return userId;
    }

    @Test
    public void feedbackOnAClosedRequestRatesIt() throws Exception {
        String serviceNo = request("9000000001", "C", new JSONObject());
        Intent intent = new Intent(context, ServiceFeedback.class).putExtra("service_number", serviceNo).putExtra("created_by", 1);
        ServiceFeedback screen = Robolectric.buildActivity(ServiceFeedback.class, intent).setup().get();
        ((RatingBar) screen.findViewById(IdResources.rating_bar)).setRating(4);
        screen.findViewById(IdResources.submit_feedback).performClick();
        waitFor(screen::isFinishing);

        JSONObject phone = new JSONObject().put("MobileNo", "9000000001");
        int userId = call(cb -> TraclyticsApi.requestOnsiteOtp(cb, phone, context)).getJSONObject("ResultObject").getInt("UserId");
        JSONObject completed = new JSONObject().put("UserId", userId).put("Status", "CF,R,S,CR,FR");
        JSONObject rated = call(cb -> TraclyticsApi.fetchServiceRequests(cb, completed, context))
                .getJSONArray("ResultObject").getJSONObject(0);
        assertEquals(serviceNo, rated.getString("ServiceNo"));
        assertEquals(4.0, Double.parseDouble(rated.getString("Avg")), 0);
    }

    @Test
    public void acceptedRequestIsListedAsOngoing() throws Exception {
        String serviceNo = request("9000000002", "A", new JSONObject());
        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        RecyclerView ongoing = listed(dashboard, IdResources.ongoing_requests);
        TextView requestId = ongoing.getChildAt(0).findViewById(IdResources.request_id);
        assertEquals(serviceNo, requestId.getText().toString());
    }

    /** The phone's geocoder, which Robolectric does not have here: it knows Hadapsar, Pune, and nowhere else. */
    @Implements(Geocoder.class)
    public static class PuneGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            if (!name.contains("Hadapsar")) return Collections.emptyList();
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(18.5080);
            address.setLongitude(73.9300);
            return Collections.singletonList(address);
        }
    }

    /** The dashboard's list of requests with the id given, laid out once its requests have come in. */
    static RecyclerView listed(OnsiteServiceDashboard dashboard, int id) throws InterruptedException {
        waitFor(() -> dashboard.findViewById(id) instanceof RecyclerView && ((RecyclerView) dashboard.findViewById(id)).getAdapter() != null
                && ((RecyclerView) dashboard.findViewById(id)).getAdapter().getItemCount() > 0);
        RecyclerView list = dashboard.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Picks the item of the list dialog shown last. */
    private static void pick(int item) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
    }

    /** Asks for the stations near the address typed and picks the nearest on LocateServiceStation's map. */
    private static void pickNearestStation(BookService book) throws Exception {
        book.findViewById(IdResources.input_service_station).performClick();
        waitFor(() -> shadowOf(book).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult stations = shadowOf(book).getNextStartedActivityForResult();
        LocateServiceStation locate = Robolectric.buildActivity(LocateServiceStation.class, stations.intent).setup().get();
        MapRecorder map = new MapRecorder();
        locate.onMapReady(map.map());
        locate.onMapLoaded();
        map.listener(zzad.class).zzb((zzah) map.markers.get(1)); // after the user's own marker, the nearest station's
        shadowOf(book).receiveResult(stations.intent, shadowOf(locate).getResultCode(), shadowOf(locate).getResultIntent());
    }

    @Test
    public void bookingGoesToTheStationPickedNearTheAddress() throws Exception {
        int userId = registered("Ganesh", "9000000003", "MH5678");
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putLong("mm_phone", 9000000003L).putString("user_name", "Ganesh").commit();

        BookService book = Robolectric.buildActivity(BookService.class).setup().get();
        book.findViewById(IdResources.input_serial_number).performClick();
        pick(0);
        book.findViewById(IdResources.input_service_type).performClick();
        pick(1);
        ((TextView) book.findViewById(IdResources.input_address)).setText("Hadapsar, Pune");
        ((TextView) book.findViewById(IdResources.input_request_desc)).setText("Hydraulics leak");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        book.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        book.onTimeSet(null, 10, 30);

        pickNearestStation(book);
        book.findViewById(IdResources.btn_submit).performClick();
        waitFor(book::isFinishing);

        JSONObject active = new JSONObject().put("UserId", userId).put("Status", "RE");
        JSONObject booked = call(cb -> TraclyticsApi.fetchServiceRequests(cb, active, context)).getJSONArray("ResultObject").getJSONObject(0);
        assertEquals("Hadapsar Tractors", booked.getString("ServiceStationName"));
        assertEquals("MH5678", booked.getString("TractorSrNo"));
        assertEquals("Unscheduled Service", booked.getString("ServiceType"));
    }

    @Test
    public void reschedulingMovesTheRequestToTheNewDay() throws Exception {
        String serviceNo = request("9000000004", "RE", new JSONObject());
        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        RecyclerView active = listed(dashboard, IdResources.active_requests);
        active.getChildAt(0).findViewById(IdResources.reschedule_request).performClick();
        BookService book = Robolectric.buildActivity(BookService.class, shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 10);
        book.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        book.onTimeSet(null, 9, 0);
        pickNearestStation(book);
        book.findViewById(IdResources.btn_submit).performClick();
        waitFor(book::isFinishing);

        int userId = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("mm_userid", -1);
        JSONObject rescheduled = new JSONObject().put("UserId", userId).put("Status", "S");
        JSONObject moved = call(cb -> TraclyticsApi.fetchServiceRequests(cb, rescheduled, context)).getJSONArray("ResultObject").getJSONObject(0);
        assertEquals(serviceNo, moved.getString("ServiceNo"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()), moved.getString("ServiceDate"));
        assertEquals(12, moved.getInt("ServiceStationId"));
    }
}
