package com.caltalio.lib.traclytics.Services;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.caltalio.lib.traclytics.DBModels.ApiLoggingTable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import api.TraclyticsApi;
import io.realm.Realm;
import server.Server;

/** The logging worker: with API logs to send, it fetches the user's tractors and stores them, keeping their keys. */
@RunWith(RobolectricTestRunner.class)
public class LoggingServiceTest {
    private static final String PHONE = "9123408102";
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theWorkerStoresTheTractorsKeepingTheirKeys() throws Exception {
        Server.start();
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", PHONE), app));
        int userId = call(cb -> TraclyticsApi.sendVerify(cb, new JSONObject().put("phone", PHONE).put("otp", Server.sms(PHONE).substring(0, 4)), app))
                .getJSONObject("data").getInt("id");
        JSONObject body = new JSONObject().put("passcode", "810200001").put("user", new JSONObject().put("id", userId));
        JSONObject tractor = call(cb -> TraclyticsApi.addTractor(cb, body, new View(app))).getJSONObject("data");
        SharedPreferences prefs = app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        prefs.edit().putInt("curr_usr_id", userId).putString("tractor_arr", new JSONArray().put(tractor.put("fb_key", "kept-key")).toString()).commit();
        Realm.getDefaultInstance().executeTransaction(realm -> realm.createObject(ApiLoggingTable.class, System.currentTimeMillis()).setApiCall("getDailySummary"));

        // as WorkManager runs it
        WorkerParameters run = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                1, 0, Runnable::run, null, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new LoggingService(app, run).doWork());
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("support_number"));
        JSONObject stored = new JSONArray(prefs.getString("tractor_arr", "")).getJSONObject(0);
        assertEquals(tractor.getInt("device_pk"), stored.getInt("device_pk"));
        assertEquals("kept-key", stored.getString("fb_key"));
    }
}
