package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import api.TraclyticsApi;
import callbacks.ApiCallback;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class OnsiteServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JSONObject call(Consumer<ApiCallback> request) throws InterruptedException {
        JSONObject[] answer = new JSONObject[1];
        request.accept(new ApiCallback() {
            @Override
            public void onNext(Object response) {
                answer[0] = (JSONObject) response;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** A Mahindra user with a request booked through the app's API client, moved on by the station to the status given. */
    private String request(String phone, String status) throws Exception {
        JSONObject user = new JSONObject().put("Name", "Ramesh").put("MobileNo", phone)
                .put("listCustToTractorMapping", new JSONArray().put(new JSONObject().put("TractorSrNo", "MH1234")));
        call(cb -> TraclyticsApi.registerOnsiteUser(cb, user, context));
        int userId = call(cb -> TraclyticsApi.requestOnsiteOtp(cb, user, context)).getJSONObject("ResultObject").getInt("UserId");
        JSONObject booking = new JSONObject().put("CustUserId", userId).put("CheckUserId", userId).put("CreatedBy", userId)
                .put("AssignToServiceStationId", 11).put("TractorSrNo", "MH1234").put("ServiceType", "Paid");
        String serviceNo = call(cb -> TraclyticsApi.addOnsiteServiceRequest(cb, booking, context))
                .getJSONObject("ResultObject").getString("ServiceNo");
        Server.advanceService(serviceNo, status, new JSONObject().put("MechName", "Suresh"));
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("mm_userid", userId).commit();
        return serviceNo;
    }

    @Test
    public void feedbackOnAClosedRequestRatesIt() throws Exception {
        String serviceNo = request("9000000001", "C");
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
        String serviceNo = request("9000000002", "A");
        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        RecyclerView ongoing = dashboard.findViewById(IdResources.ongoing_requests);
        waitFor(() -> ongoing.getAdapter() != null && ongoing.getAdapter().getItemCount() > 0);
        ongoing.measure(0, 0);
        ongoing.layout(0, 0, 1000, 2000);
        TextView requestId = ongoing.getChildAt(0).findViewById(IdResources.request_id);
        assertEquals(serviceNo, requestId.getText().toString());
    }
}
