package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;


import api.TraclyticsApi;
import server.Server;

/** Cancelling an onsite service request with a reason, from the dashboard's active requests. */
@RunWith(RobolectricTestRunner.class)
public class CancelRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void cancellingWithAReasonClosesTheRequest() throws Exception {
        String serviceNo = OnsiteServiceTest.request("9000000011", "RE", new JSONObject());
        int userId = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("mm_userid", -1);

        OnsiteServiceDashboard dashboard = Robolectric.buildActivity(OnsiteServiceDashboard.class).setup().get();
        RecyclerView active = OnsiteServiceTest.listed(dashboard, IdResources.active_requests);
        active.getChildAt(0).findViewById(IdResources.cancel_request).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(reasons.getListView()).performItemClick(2);

        JSONObject cancelled = new JSONObject().put("UserId", userId).put("Status", "R");
        JSONArray[] found = new JSONArray[1];
        waitFor(() -> {
            try {
                found[0] = call(cb -> TraclyticsApi.fetchServiceRequests(cb, cancelled, context)).getJSONArray("ResultObject");
                return found[0].length() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(serviceNo, found[0].getJSONObject(0).getString("ServiceNo"));
    }
}
