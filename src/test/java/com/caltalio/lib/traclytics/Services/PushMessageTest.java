package com.caltalio.lib.traclytics.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.caltalio.lib.traclytics.DBModels.NotificationCenter;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.AppConstants;
import io.realm.Realm;
import server.Server;

/** Push messages delivered to the app's FCM service as FCM delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private FirebaseMessagingService service;

    @Before
    public void setUp() {
        service = Robolectric.setupService(FirebaseMessagingService.class);
    }

    private void owns(String tractors) {
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putString("tractor_arr", tractors).commit();
    }

    private Notification push(String id, int deviceId, String category, String message) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("traclytics@fcm.googleapis.com");
        push.addData("id", id).addData("device_id", "" + deviceId).addData("hash", "h" + id).addData("latitude", "18.5")
                .addData("longitude", "73.8").addData("category", category).addData("title", category)
                .addData("message", message).addData("time_stamp", "2026-12-10 0" + id.charAt(id.length() - 1) + ":00:00");
        service.onMessageReceived(push.build());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification((int) Long.parseLong(id));
    }

    private static List<String> opens(Notification notification) {
        List<String> screens = new ArrayList<>();
        for (Intent intent : shadowOf(notification.contentIntent).getSavedIntents()) screens.add(intent.getComponent().getClassName().replace("com.caltalio.lib.traclytics", ""));
        return screens;
    }

    @Test
    public void aPushAlertIsStoredOnceNotifiedAndOpensTheScreenItsCategoryAsks() {
        owns("[{\"device_pk\":8101,\"name\":\"Raja\"}]");
        Notification fuel = push("810101", 8101, "Low Fuel Alert", "Fuel is low");
        push("810101", 8101, "Low Fuel Alert", "Fuel is low");
        assertEquals(1, Realm.getDefaultInstance().where(NotificationCenter.class).equalTo("backendId", "810101").findAll().size());
        assertEquals("localytics_default", fuel.getChannelId());
        assertEquals("Raja - Fuel is low", fuel.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("[.activities.SplashActivity, .activities.newScreens.HomeScreen.HomeActivity]", opens(fuel).toString());

        assertEquals(".activities.newScreens.Settings.SubscriptionDetailsActivity",
                opens(push("810102", 8101, "Subscription Alert", "Renew now")).get(1));
        Intent servicing = shadowOf(push("810103", 8101, "Servicing Due Reminder", "Service due").contentIntent).getSavedIntents()[1];
        assertTrue(servicing.getComponent().getClassName().endsWith(".ServicingScreen.ServicingActivity"));
        assertEquals(8101, servicing.getIntExtra("DEVICE_ID", 0));
    }

    @Test
    public void twoAlertsForTheSameScreenEachOpenTheirOwnMessage() {
        owns("[{\"device_pk\":8401,\"name\":\"Raja\"}]");
        Notification first = push("840107", 8401, "Low Fuel Alert", "Fuel is low");
        push("840108", 8401, "Geofence", "Left the hub");
        assertEquals("Raja - Fuel is low", shadowOf(first.contentIntent).getSavedIntents()[1].getStringExtra("MESSAGE"));
    }

    @Test
    public void aPushForAnotherTractorIsDroppedAndOneWithoutATractorOpensTheLedger() {
        owns("[{\"device_pk\":8201,\"name\":\"Moti\"}]");
        assertEquals(null, push("820101", 9999, "Geofence", "Left the hub"));
        assertEquals(0, Realm.getDefaultInstance().where(NotificationCenter.class).equalTo("backendId", "820101").findAll().size());

        owns("");
        Notification ledger = push("820102", 0, "Other Alert", "Settle your dues");
        assertEquals(".activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity", opens(ledger).get(1));
        assertEquals(0, Realm.getDefaultInstance().where(NotificationCenter.class).equalTo("backendId", "820102").findAll().size());
    }

    @Test
    public void tappingACleverTapPushOpensTheFormItsPayloadLinksThroughTheSplash() throws Exception {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("url", "https://forms.example/push-8301");
        ((com.caltalio.lib.traclytics.MyApplication) app).onNotificationClickedPayloadReceived(payload);
        android.app.Activity splash = Robolectric.buildActivity(com.caltalio.lib.traclytics.activities.SplashActivity.class,
                shadowOf((android.app.Application) app).getNextStartedActivity()).setup().get();
        com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity.class.getName(), home.getComponent().getClassName());
        Intent form = shadowOf(Robolectric.buildActivity(com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity.class, home)
                .setup().get()).getNextStartedActivity();
        assertEquals(com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("https://forms.example/push-8301", form.getStringExtra("jotFormLink"));
    }

    @Test
    public void aNewTokenIsStoredAndRegisteredForEachTractor() throws Exception {
        Server.start();
        AppConstants.tractorNames = new ArrayList<>();
        AppConstants.tractorNames.add("Raja");
        AppConstants.tractorDevicePks = new HashMap<>();
        AppConstants.tractorDevicePks.put("Raja", 8301);
        service.onNewToken("token-8301");
        assertEquals("token-8301", app.getSharedPreferences("COM_CARNOT_FCM_TOKEN", 0).getString("token", null));
        for (int i = 0; i < 3000 && !registered("token-8301"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(registered("token-8301"));
    }

    private static boolean registered(String token) {
        for (JSONObject request : Server.received("fcmdevices/register")) {
            if (token.equals(request.optJSONObject("body").optString("reg_id"))) return true;
        }
        return false;
    }
}
