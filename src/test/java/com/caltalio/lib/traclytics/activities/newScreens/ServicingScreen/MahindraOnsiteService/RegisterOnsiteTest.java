package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.json;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.signIn;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.AppConstants;
import server.Server;

/** Registering for the Mahindra onsite service, from the servicing screen's booking button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterOnsiteTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    private RegisterOnsiteService openFromServicing(String phone, String passcode) throws Exception {
        signIn(context, phone, passcode, json("make", "Mahindra", "model", "575 DI", "onboard_last_service_date", "2026-01-01", "chassis", "MH" + passcode));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(IdResources.tractor_image).performClick();
        ServicingActivity servicing = Robolectric.buildActivity(ServicingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        servicing.onsiteServiceButton.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> shadowOf(servicing).peekNextStartedActivity() != null);
        next[0] = shadowOf(servicing).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterOnsiteService.class, next[0]).setup().get();
    }

    private static void enterOtp(String otp) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(IdResources.input_otp) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(IdResources.input_otp)).setText(otp);
        dialog.findViewById(IdResources.button_done).performClick();
    }

    @Test
    public void registeringWithTheOtpLinksTheUser() throws Exception {
        RegisterOnsiteService register = openFromServicing("9500000001", "500000001");
        register.editTextName.setText("Ramesh");
        register.editTextNumber.setText("9500000001");
        register.registerButton.performClick();
        waitFor(() -> Server.sms("9500000001").contains("onsite"));
        enterOtp(Server.sms("9500000001").substring(0, 4));
        waitFor(register::isFinishing);

        SharedPreferences prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_reg", false));
        assertTrue(prefs.getBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_login", false));
        assertEquals(9500000001L, prefs.getLong("mm_phone", 0));
        assertEquals(OnsiteServiceDashboard.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOtpLinksNothing() throws Exception {
        RegisterOnsiteService register = openFromServicing("9500000002", "500000002");
        register.editTextName.setText("Suresh");
        register.editTextNumber.setText("9500000002");
        register.registerButton.performClick();
        waitFor(() -> Server.sms("9500000002").contains("onsite"));
        String otp = Server.sms("9500000002").substring(0, 4);
        enterOtp(otp.equals("0000") ? "1111" : "0000");
        assertTrue(!register.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
    }
}
