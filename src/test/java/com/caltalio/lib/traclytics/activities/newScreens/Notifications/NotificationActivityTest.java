package com.caltalio.lib.traclytics.activities.newScreens.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.AppConstants;
import app.data.NotificationRepository;
import io.realm.Realm;

/** The tractor's alerts list: counts by category, an alert deleted, a category cleared, alerts seen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void theAlertsAreCountedByCategoryAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppConstants.SELECTED_DEVICE_PK = 91;
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putBoolean("new_notification", true).apply();
        NotificationRepository alerts = new NotificationRepository(Realm.getDefaultInstance());
        alerts.insertNotification(alert("a1", "Fuel Theft Alert", "2026-12-10 08:00:00"));
        alerts.insertNotification(alert("a2", "Geofence", "2026-12-10 09:00:00"));
        alerts.insertNotification(alert("a3", "Low Fuel Alert", "2026-12-10 10:00:00"));

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("2", count(screen.securityNotifications));
        assertEquals("1", count(screen.healthNotifications));
        assertFalse(app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getBoolean("new_notification", true));

        RecyclerView security = screen.securityNotifications.findViewById(IdResources.notification_recycler_view_category);
        security.measure(0, 0);
        security.layout(0, 0, 1000, 2000);
        security.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.notification_delete).performClick();
        assertEquals("1", count(screen.securityNotifications));

        screen.healthNotifications.findViewById(IdResources.delete_all_notifs_under_category).performClick();
        screen.securityNotifications.findViewById(IdResources.delete_all_notifs_under_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", count(screen.securityNotifications));
        assertEquals(View.VISIBLE, screen.notRecevingNotifs.getVisibility());
    }

    private static String count(View section) {
        return ((TextView) section.findViewById(IdResources.notification_category_count)).getText().toString();
    }

    private static JSONObject alert(String id, String category, String time) throws Exception {
        return new JSONObject().put("id", id).put("category", category).put("time_stamp", time).put("title", category)
                .put("message", category + " on the tractor").put("hash", id).put("device_id", 91)
                .put("latitude", 18.5).put("longitude", 73.8);
    }
}
