package com.caltalio.lib.traclytics.activities.roi;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.json;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.caltalio.lib.traclytics.IdResources;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.TraclyticsApi;
import app.databinding.ActivityRoiBinding;
import dialog.SimhaBuyDialogFragment;
import server.Server;

/** The ROI calculator, as NewUserHomeActivity's banner opens it for a signed-in user without tractors. */
@RunWith(RobolectricTestRunner.class)
public class RateofInterestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs a user without tractors in, keeping its id and the sales number as the OTP screen keeps them. */
    private JSONObject signIn(String phone) throws Exception {
        call(cb -> TraclyticsApi.sendLoginOtp(cb, json("phone", phone), context));
        JSONObject me = call(cb -> TraclyticsApi.sendVerify(cb, json("phone", phone, "otp", Server.sms(phone).substring(0, 4)), context))
                .getJSONObject("data");
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putInt("curr_usr_id", me.getInt("id")).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sales_number", me.getString("sales_no")).commit();
        return me;
    }

    private static void calculate(ActivityRoiBinding binding, View choice) {
        choice.performClick();
        binding.etArea.setText("3");
        binding.btnCalculate.performClick();
    }

    private static long savingEvents(int user) {
        return Server.received("logEvent").stream().filter(e -> e.optInt("user_id") == user
                && e.optJSONObject("body").optString("event").equals("saving_btn_click")).count();
    }

    @Test
    public void aDriverDoublesTheSavingForAnAreaAndSplitsIt() throws Exception {
        int user = signIn("9140000601").getInt("id");
        RateofInterest roi = Robolectric.buildActivity(RateofInterest.class).setup().get();
        ActivityRoiBinding binding = roi.binding;

        calculate(binding, binding.btnDriver); // 3 acres x 100 x 2 = 600 a season, 14 seasons to reach 8000
        assertEquals("8400", binding.tvTotalSaving.getText().toString());
        assertEquals("in 14 seasons", binding.tvSeasons.getText().toString());
        assertEquals("₹4200", binding.tvMeasurementAmount.getText().toString());
        assertEquals("₹4200", binding.tvUnauthorisedAmount.getText().toString());

        binding.btnReset.performClick();
        assertEquals(View.VISIBLE, binding.layoutInput.getVisibility());
        calculate(binding, binding.btnOther); // 300 a season, 27 seasons
        assertEquals("8100", binding.tvTotalSaving.getText().toString());
        assertEquals("in 27 seasons", binding.tvSeasons.getText().toString());
        assertEquals("₹8100", binding.tvMeasurementAmount.getText().toString());
        assertEquals(View.GONE, binding.layoutUnauthorised.getVisibility());
        waitFor(() -> savingEvents(user) == 2);
    }

    @Test
    public void aDriverChosenAfterAnotherCalculationShowsTheUnauthorisedShare() throws Exception {
        signIn("9140000603");
        ActivityRoiBinding binding = Robolectric.buildActivity(RateofInterest.class).setup().get().binding;
        calculate(binding, binding.btnOther);
        binding.btnReset.performClick();
        calculate(binding, binding.btnDriver);
        assertEquals(View.VISIBLE, binding.layoutUnauthorised.getVisibility());
        assertEquals("₹4200", binding.tvUnauthorisedAmount.getText().toString());
    }

    @Test
    public void buyingTheKitDialsTheSalesNumber() throws Exception {
        String sales = signIn("9140000602").getString("sales_no");
        RateofInterest roi = Robolectric.buildActivity(RateofInterest.class).setup().get();
        roi.findViewById(IdResources.btn_buy_kit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SimhaBuyDialogFragment buy = (SimhaBuyDialogFragment) roi.getSupportFragmentManager().getFragments().get(0);
        buy.requireView().findViewById(IdResources.btn_interested).performClick();
        Intent dial = shadowOf(roi).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + sales, dial.getDataString());
    }
}
