package com.caltalio.lib.traclytics.activities.newScreens;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.json;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.signIn;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeTest;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionDetailsActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import api.TraclyticsApi;
import server.Server;

/** Replacing a tractor's device from the subscription page in its "replace existing tractor" mode, opened from Settings. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceDeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void theNewPasscodeTakesTheTractorThenTheUserLogsInAgain() throws Exception {
        String phone = "9140000401";
        int oldDevice = signIn(context, phone, "140000401", json()).getInt("device_pk");
        SharedPreferences user = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        user.edit().putString("curr_user", phone).commit();
        HomeTest.tapInSettings(StringResourceIds.key_add_tractor);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SubscriptionDetailsActivity screen = HomeTest.opened(SubscriptionDetailsActivity.class);
        RecyclerView list = screen.recyclerViewTractorList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View replace = list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.replace_current_tractor_button);
        assertEquals(View.VISIBLE, replace.getVisibility());
        replace.performClick();

        PasscodeVerificationActivity passcode = Robolectric.buildActivity(PasscodeVerificationActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        int[] digits = {IdResources.digit_1, IdResources.digit_2, IdResources.digit_3, IdResources.digit_4, IdResources.digit_5,
                IdResources.digit_6, IdResources.digit_7, IdResources.digit_8, IdResources.digit_9};
        for (int i = 0; i < 9; i++) ((EditText) passcode.findViewById(digits[i])).setText(String.valueOf("140000402".charAt(i)));
        passcode.findViewById(IdResources.img_btn_verify_passcode).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(ReplaceSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertNull(user.getString("curr_user", null));
        ReplaceSuccessActivity success = Robolectric.buildActivity(ReplaceSuccessActivity.class, next).setup().get();
        success.findViewById(IdResources.btn_login_again).performClick();
        assertEquals(LoginV2Activity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        call(cb -> TraclyticsApi.sendLoginOtp(cb, json("phone", phone), context));
        JSONObject again = call(cb -> TraclyticsApi.sendVerify(cb, json("phone", phone, "otp", Server.sms(phone).substring(0, 4)), context));
        JSONObject tractor = again.getJSONObject("data").getJSONArray("tractors").getJSONObject(0);
        assertNotEquals(oldDevice, tractor.getInt("device_pk"));
        JSONObject newDevice = call(cb -> TraclyticsApi.verifyPasscode(cb, json("passcode", "140000402"), context));
        assertEquals("This passcode is already in use", newDevice.getString("message"));
    }
}
