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

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import server.Server;

/** The details and charges of a completed onsite service, from the dashboard's completed requests. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChargesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void aCompletedRequestShowsItsCharges() throws Exception {
        JSONObject charges = new JSONObject().put("ServiceCharges", "300").put("SparesCharges", "450")
                .put("OilCharges", "250").put("LabourCharges", "200").put("Total", "1200").put("ActualReceived", "1200").put("Balance", "0")
                .put("PartDetail", "Oil filter").put("JobDoneDistance", "12").put("MechRemark", "Done").put("ReqCloseDate", "2026-12-10");
        OnsiteServiceTest.request("9000000021", "CF", new JSONObject().put("Avg", "4.0").put("JobDone", charges));

        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        ((ViewPager) dashboard.findViewById(IdResources.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView completed = OnsiteServiceTest.listed(dashboard, IdResources.completed_requests);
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
