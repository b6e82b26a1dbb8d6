package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** The details and charges of a completed onsite service (issue 9, job 6), from the dashboard's completed requests. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChargesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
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

    @Test
    public void aCompletedRequestShowsItsCharges() throws Exception {
        JSONObject user = new JSONObject().put("Name", "Dinesh").put("MobileNo", "9000000021")
                .put("listCustToTractorMapping", new JSONArray().put(new JSONObject().put("TractorSrNo", "MH8888")));
        call(cb -> TraclyticsApi.registerOnsiteUser(cb, user, context));
        int userId = call(cb -> TraclyticsApi.requestOnsiteOtp(cb, user, context)).getJSONObject("ResultObject").getInt("UserId");
        JSONObject booking = new JSONObject().put("CustUserId", userId).put("CheckUserId", userId).put("CreatedBy", userId)
                .put("AssignToServiceStationId", 11).put("TractorSrNo", "MH8888").put("ServiceType", "Paid");
        String serviceNo = call(cb -> TraclyticsApi.addOnsiteServiceRequest(cb, booking, context)).getJSONObject("ResultObject").getString("ServiceNo");
        JSONObject charges = new JSONObject().put("ServiceNo", serviceNo).put("ServiceCharges", "300").put("SparesCharges", "450")
                .put("OilCharges", "250").put("LabourCharges", "200").put("Total", "1200").put("ActualReceived", "1200").put("Balance", "0")
                .put("PartDetail", "Oil filter").put("JobDoneDistance", "12").put("MechRemark", "Done").put("ReqCloseDate", "2026-12-10");
        Server.advanceService(serviceNo, "CF", new JSONObject().put("MechName", "Suresh").put("Avg", "4.0").put("JobDone", charges));
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("mm_userid", userId).commit();

        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        ((ViewPager) dashboard.findViewById(IdResources.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView completed = dashboard.findViewById(IdResources.completed_requests);
        waitFor(() -> completed.getAdapter() != null && completed.getAdapter().getItemCount() > 0);
        completed.measure(0, 0);
        completed.layout(0, 0, 1000, 2000);
        completed.getChildAt(0).findViewById(IdResources.service_card).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        ServiceDetails screen = Robolectric.buildActivity(ServiceDetails.class, details).setup().get();
        screen.findViewById(IdResources.more_details).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ServiceChargeActivity bill = Robolectric.buildActivity(ServiceChargeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("1200", ((TextView) bill.findViewById(IdResources.total_charges)).getText().toString());
        assertEquals("Oil filter", ((TextView) bill.findViewById(IdResources.job_details)).getText().toString());
    }
}
