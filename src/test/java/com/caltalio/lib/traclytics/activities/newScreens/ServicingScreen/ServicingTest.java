package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.EditTractorProfileActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import api.AppConstants;
import api.TraclyticsApi;
import callbacks.ApiCallback;
import io.realm.Realm;
import server.Server;

/** Servicing, opened from Home as the app reaches it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A request sent through the app's backend client to the callback given. */
    public interface Request {
        void send(ApiCallback callback) throws Exception;
    }

    /** Sends a request through the app's backend client and waits for its answer. */
    public static JSONObject call(Request request) throws Exception {
        JSONObject[] answer = new JSONObject[1];
        request.send(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                answer[0] = (JSONObject) o;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Signs a user in with a tractor of its own (the passcode's device, the details given) and keeps what sign-in keeps. */
    public static JSONObject signIn(Context context, String phone, String passcode, JSONObject details) throws Exception {
        Realm.init(context);
        call(cb -> TraclyticsApi.sendLoginOtp(cb, json("phone", phone), context));
        JSONObject user = call(cb -> TraclyticsApi.sendVerify(cb, json("phone", phone, "otp", Server.sms(phone).substring(0, 4)), context))
                .getJSONObject("data");
        if (passcode != null) {
            JSONObject body = json("passcode", passcode, "user", json("id", user.getInt("id")), "tractor", details);
            call(cb -> TraclyticsApi.addTractor(cb, body, new View(context)));
            call(cb -> TraclyticsApi.sendLoginOtp(cb, json("phone", phone), context));
            user = call(cb -> TraclyticsApi.sendVerify(cb, json("phone", phone, "otp", Server.sms(phone).substring(0, 4)), context))
                    .getJSONObject("data");
        }
        JSONArray tractors = user.getJSONArray("tractors");
        JSONObject tractor = tractors.getJSONObject(0);
        AppConstants.SELECTED_DEVICE_PK = tractor.getInt("device_pk");
        AppConstants.tractorDevicePks = new HashMap<>();
        AppConstants.tractorIds = new HashMap<>();
        AppConstants.tractorDevicePks.put(tractor.getString("name"), tractor.getInt("device_pk"));
        AppConstants.tractorIds.put(tractor.getString("name"), tractor.getInt("id"));
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putInt("curr_usr_id", user.getInt("id")).putString("tractor_arr", keptAsSignInKeepsThem(tractors, context))
                .putInt("selected_tractor", AppConstants.SELECTED_DEVICE_PK).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("com.caltalio.traclytics.DEMO_USER", false).commit();
        return tractor;
    }

    public static JSONObject json(Object... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            return json;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject mahindra(String phone, String passcode) throws Exception {
        return signIn(context, phone, passcode, json("make", "Mahindra", "model", "575 DI", "onboard_last_service_date", "2026-01-01"));
    }

    private ServicingActivity openFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(IdResources.tractor_image).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ServicingActivity servicing = Robolectric.buildActivity(ServicingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return servicing;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void hoursLeftCountFromTheLastServiceDate() throws Exception {
        JSONObject tractor = mahindra("9300000001", "300000001");
        ServicingActivity servicing = openFromHome();
        JSONObject status = call(cb -> TraclyticsApi.getServicingStatus(cb, tractor.optInt("id"), context)).getJSONObject("data");
        waitFor(() -> servicing.hoursToService.getText().length() > 0);
        assertEquals(String.valueOf(status.getInt("service_due_hours") - status.getInt("running_hours")), servicing.hoursToService.getText().toString());
        assertEquals(View.VISIBLE, servicing.onsiteServiceButton.getVisibility());
    }

    @Test
    public void markingTheServiceDoneRecordsItAndItShowsInTheHistory() throws Exception {
        JSONObject tractor = mahindra("9300000002", "300000002");
        ServicingActivity servicing = openFromHome();
        servicing.serviceCompleteButton.performClick();
        confirm();
        waitFor(() -> !servicing.serviceCompleteButton.isEnabled());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        JSONArray records = call(cb -> TraclyticsApi.getServicing(cb, tractor.optInt("id"), context)).getJSONArray("data");
        assertEquals(today, records.getJSONObject(0).getString("servicing_date"));

        servicing.findViewById(com.caltalio.lib.traclytics.R.id.btn_history).performClick();
        ServicingHistory history = Robolectric.buildActivity(ServicingHistory.class, shadowOf(servicing).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(IdResources.recycler_view_service_history);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(shows(list, today.substring(0, 4)));
    }

    @Test
    public void servicingInformationListsTheChecks() throws Exception {
        mahindra("9300000003", "300000003");
        ServicingActivity servicing = openFromHome();
        servicing.findViewById(com.caltalio.lib.traclytics.R.id.infomation_container).performClick();
        RecyclerView checks = ShadowDialog.getLatestDialog().findViewById(IdResources.recycler_replacement);
        waitFor(() -> checks.getAdapter() != null);
        assertEquals(3, checks.getAdapter().getItemCount());
    }

    @Test
    public void askingForACallBackIsAnswered() throws Exception {
        mahindra("9300000004", "300000004");
        ServicingActivity servicing = openFromHome();
        servicing.findViewById(IdResources.tv_request_callback).performClick();
        confirm();
        waitFor(() -> shows(servicing.getWindow().getDecorView(), "Our team will call you back"));
    }

    @Test
    public void withoutALastServiceDateTheUserIsSentToEnterOne() throws Exception {
        signIn(context, "9300000005", "300000005", json("make", "Swaraj", "model", "744 FE"));
        ServicingActivity servicing = openFromHome();
        assertEquals(View.VISIBLE, servicing.servicingDatePrompt.getVisibility());
        servicing.enterServicingButton.performClick();
        assertEquals(EditTractorProfileActivity.class.getName(), shadowOf(servicing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDemoUserCannotMarkAServiceDone() throws Exception {
        JSONObject tractor = mahindra("9300000006", "300000006");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("com.caltalio.traclytics.DEMO_USER", true).commit();
        ServicingActivity servicing = openFromHome();
        servicing.serviceCompleteButton.performClick();
        confirm();
        waitFor(() -> shows(servicing.getWindow().getDecorView(), servicing.getString(StringResourceIds.demo_feature_missing)));
        assertEquals(0, call(cb -> TraclyticsApi.getServicing(cb, tractor.optInt("id"), context)).getJSONArray("data").length());
    }

    @Test
    public void openedAsTheTaskRootForATractorNotTheUsersItCloses() throws Exception {
        JSONObject tractor = mahindra("9300000007", "300000007");
        // Opened with a device (as a servicing notification names it) that none of the user's tractors has
        Intent notification = new Intent(context, ServicingActivity.class).putExtra("DEVICE_ID", tractor.getInt("device_pk") + 1);
        ServicingActivity servicing = Robolectric.buildActivity(ServicingActivity.class, notification).setup().get();
        assertTrue(servicing.isTaskRoot());
        assertTrue(servicing.isFinishing());
    }

    /** Signs the demo user in through the backend and keeps what the login screen keeps; the user's data. */
    public static JSONObject signInAsDemo(Context context) throws Exception {
        Realm.init(context);
        JSONObject user = call(cb -> TraclyticsApi.sendVerify(cb, json("phone", "0000000000", "otp", "6145"), context)).getJSONObject("data");
        JSONArray tractors = user.getJSONArray("tractors");
        AppConstants.SELECTED_DEVICE_PK = tractors.getJSONObject(0).getInt("device_pk");
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putInt("curr_usr_id", user.getInt("id")).putString("tractor_arr", keptAsSignInKeepsThem(tractors, context))
                .putInt("selected_tractor", AppConstants.SELECTED_DEVICE_PK).commit();
        return user;
    }

    /** The tractors as sign-in keeps them: their Firebase keys encrypted. */
    public static String keptAsSignInKeepsThem(JSONArray tractors, Context context) {
        com.caltalio.lib.traclytics.models.Tractor[] kept = new com.google.gson.Gson().fromJson(tractors.toString(),
                com.caltalio.lib.traclytics.models.Tractor[].class);
        api.TractorDataHelper.encryptTractorKeys(kept, context);
        return new com.google.gson.Gson().toJson(kept);
    }
}
