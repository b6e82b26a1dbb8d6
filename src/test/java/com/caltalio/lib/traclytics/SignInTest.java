package com.caltalio.lib.traclytics;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.LoginSignupActivity;
import com.caltalio.lib.traclytics.activities.newScreens.PasscodeVerificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;

import io.realm.Realm;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.TraclyticsApi;
import app.dialogs.ReloginDialog;
import dialog.SimhaBuyDialogFragment;
import api.TractorDataHelper;
import server.Server;

/** The start and sign-in jobs, each run as the app reaches it against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences user = app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void firstStartPicksALanguageShowsTheSlidesAndOpensNewUserHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity language = Start.show(Start.next());
        DayRouteDetails demoDay = Realm.getDefaultInstance().where(DayRouteDetails.class).equalTo("dateId", "2018-08-11 201").findFirst();
        assertEquals(1, demoDay.getPatches().getId().size()); // dummy.json's day read last, with its patch and its replay
        assertEquals(46, demoDay.getTimeStamp().size());
        shadowOf(Looper.getMainLooper()).idle();
        ((app.language.LanguageAdapter.LanguageViewHolder) ((androidx.recyclerview.widget.RecyclerView) language
                .findViewById(R.id.rv_language)).findViewHolderForAdapterPosition(1)).getBinding().rootLayout.performClick();
        language.findViewById(R.id.next_button).performClick();
        Activity onboarding = Start.show(Start.next());
        assertEquals("hi", java.util.Locale.getDefault().getLanguage());
        for (int i = 0; i < 3; i++) onboarding.findViewById(R.id.btn_next).performClick();
        assertTrue(Start.next().getComponent().getClassName().endsWith("NewUserHomeActivity"));
    }

    @Test
    public void otpLoginStoresTheUserAndSplashOpensHome() throws Exception {
        String phone = "9100000002";
        JSONObject tractor = call(cb -> TraclyticsApi.addTractor(cb, new JSONObject().put("passcode", "200000002")
                .put("user", new JSONObject().put("id", signIn(phone))), new android.view.View(app))).getJSONObject("data");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        EditText phoneInput = login.findViewById(R.id.login_phone_num);
        phoneInput.setText("910000000");
        login.loginPhoneNumber(null);
        assertEquals(app.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
        phoneInput.setText(phone);
        login.loginPhoneNumber(null);
        Intent next = Start.next();
        assertEquals(phone, next.getStringExtra("phoneNumber"));
        Activity otp = Start.show(next);
        assertTrue(((TextView) otp.findViewById(R.id.tv_edit_number)).getText().toString().contains(phone));
        String code = Server.sms(phone).substring(0, 4);
        enter(otp, code.equals("0000") ? "1111" : "0000", R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4);
        otp.findViewById(R.id.btn_verify_code).performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        enter(otp, code, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4);
        otp.findViewById(R.id.btn_verify_code).performClick();
        assertEquals(SplashActivity.class.getName(), Start.next().getComponent().getClassName());
        assertEquals(phone, user.getString("curr_user", null));
        JSONObject stored = new JSONArray(user.getString("tractor_arr", "")).getJSONObject(0);
        assertNotEquals(tractor.getString("fb_key"), stored.getString("fb_key"));
        assertEquals(tractor.getString("fb_key"), TractorDataHelper.decryptKey(stored.getString("fb_key"), app));
        assertEquals(tractor.getInt("device_pk"), user.getInt("selected_tractor", -1));
        assertEquals("1800120000", PreferenceManager.getDefaultSharedPreferences(app).getString("support_number", null));
        assertEquals("HomeActivity", splashOpens());
        assertTrue(app.getSharedPreferences("COM_CARNOT_FCM_TOKEN", 0).contains("token"));
    }

    @Test
    public void signedOutInterestSignsInAndTheDialogAgainDialsSales() throws Exception {
        String phone = "9100000007";
        signIn(phone); // registered, but signed out here
        NewUserHomeActivity home = Robolectric.buildActivity(NewUserHomeActivity.class).setup().get();
        home.findViewById(R.id.fab_interested).performClick();
        Intent login = pressInterested(home);
        assertTrue(login.getBooleanExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", false));
        LoginV2Activity signIn = (LoginV2Activity) Start.show(login);
        otpSignIn(signIn, phone);
        assertEquals("tel:1800120001", pressInterested((AppCompatActivity) Start.show(Start.next())).getDataString());
    }

    /** Presses the button of the buy dialog the screen shows, and returns what it opens. */
    private static Intent pressInterested(AppCompatActivity screen) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SimhaBuyDialogFragment).findFirst().get()
                .requireView().findViewById(R.id.btn_interested).performClick();
        return Start.next();
    }

    @Test
    public void aNewPhoneSignedInByOtpOpensTheNewUserHomeAtThisAndTheNextStart() throws Exception {
        String phone = "9100000009";
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        otpSignIn(login, phone);
        for (int start = 0; start < 2; start++) { // this start, then the next one from the launcher
            if (start == 1) Robolectric.buildActivity(SplashActivity.class).setup();
            Intent home = Start.next();
            assertEquals(NewUserHomeActivity.class.getName(), home.getComponent().getClassName());
            Start.show(home);
            shadowOf(Looper.getMainLooper()).idle(); // the home reads the user's campaign record
        }
    }

    @Test
    public void aPartnerAppSignsItsUserInOnlyWithAKeyTheBackendHolds() throws Exception {
        Intent partner = new Intent(app, SplashActivity.class).putExtra("app-source", "krishefield")
                .putExtra("package-name", "com.example.krishefield").putExtra("phone", "9100000008");
        Robolectric.buildActivity(SplashActivity.class, partner.putExtra("apikey", "pk-unknown")).setup();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        Robolectric.buildActivity(SplashActivity.class, partner.putExtra("apikey", "pk-krishefield-7f3a9c")).setup();
        Intent next = Start.next();
        assertEquals(PasscodeVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("onlyAccounting", false));
    }

    @Test
    public void olderChainRegistersAPhoneAndLogsInToThePasscodeScreen() throws Exception {
        String phone = "9100000003";
        LoginSignupActivity start = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        start.openSignUpScreen(null);
        Activity signup = Start.show(Start.next());
        ((EditText) signup.findViewById(R.id.register_phone_num)).setText(phone);
        signup.findViewById(R.id.check_privacy).performClick();
        ((com.caltalio.lib.traclytics.activities.newScreens.SignupActivity) signup).registerPhoneNumber(null);
        assertTrue(Start.next().getBooleanExtra("new_customer", false));
        start.findViewById(R.id.register_now_frame).performClick();
        Activity login = Start.show(Start.next());
        ((EditText) login.findViewById(R.id.login_phone_num)).setText(phone);
        ((com.caltalio.lib.traclytics.activities.newScreens.LoginActivity) login).loginPhoneNumber(null);
        Activity otp = Start.show(Start.next());
        enter(otp, Server.sms(phone).substring(0, 4), R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4);
        ((com.caltalio.lib.traclytics.activities.newScreens.OtpVerificationActivity) otp).verifyOtp(null);
        Intent next = Start.next();
        assertEquals(PasscodeVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phoneNumber"));
        assertNotEquals(-1, user.getInt("curr_usr_id", -1));
    }

    @Test
    public void scannedPasscodeAddsTheTractorAndHomeOpens() throws Exception {
        String phone = "9100000004";
        user.edit().putInt("curr_usr_id", signIn(phone)).commit();
        api.AppConstants.currentUserPhone = phone;
        PasscodeVerificationActivity passcode = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
        enter(passcode, "20000000", R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8);
        passcode.findViewById(R.id.img_btn_verify_passcode).performClick();
        assertEquals(app.getString(R.string.invalid_passcode), ShadowToast.getTextOfLatestToast());
        passcode.findViewById(R.id.btn_scan_qr_code).performClick();
        Intent scan = Start.next();
        assertEquals(com.caltalio.lib.traclytics.Utilities.ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(passcode).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "200000004-TRC"));
        Activity add = Start.show(Start.next());
        ((EditText) add.findViewById(R.id.add_tractor_user_name)).setText("Ramesh");
        ((EditText) add.findViewById(R.id.add_tractor_user_birthday)).setText("March 04, 1980");
        ((EditText) add.findViewById(R.id.add_tractor_engine_hours)).setText("120");
        ((EditText) add.findViewById(R.id.add_tractor_year)).setText("2019");
        ((EditText) add.findViewById(R.id.add_tractor_purchase_date)).setText("June 10, 2019");
        ((EditText) add.findViewById(R.id.add_tractor_referral)).setText("");
        ((EditText) add.findViewById(R.id.act_district)).setText("Pune"); // one of the districts the form offers
        ((com.caltalio.lib.traclytics.activities.newScreens.AddTractorActivity) add).addTractorAndLogin(null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), Start.next().getComponent().getClassName());
        assertEquals(1, new JSONArray(user.getString("tractor_arr", "")).length());
        assertEquals("Pune", user.getString("user_district", null));
        assertEquals("HomeActivity", splashOpens());
    }

    @Test
    public void demoLoginIsClearedAtTheNextStart() throws Exception {
        PasscodeVerificationActivity passcode = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
        passcode.findViewById(R.id.try_demo_account).performClick();
        assertTrue(Start.next().getComponent().getClassName().endsWith("HomeActivity"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.caltalio.traclytics.DEMO_USER", false));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.caltalio.traclytics.DEMO_USER", false));
        assertNull(user.getString("curr_user", null));
    }

    @Test
    public void skippingInstallationOpensTheLedgerOnly() throws Exception {
        PasscodeVerificationActivity passcode = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
        passcode.findViewById(R.id.tv_skip_installation).performClick();
        assertTrue(Start.next().getComponent().getClassName().endsWith("PeopleListActivity"));
        assertTrue(user.getBoolean("IS_ONLY_ACCOUNTING", false));
    }

    @Test
    public void reloginStoresTheTractorsAgain() throws Exception {
        String phone = "9100000005";
        int id = signIn(phone);
        JSONObject tractor = call(cb -> TraclyticsApi.addTractor(cb, new JSONObject().put("passcode", "200000005")
                .put("user", new JSONObject().put("id", id)), new android.view.View(app))).getJSONObject("data");
        user.edit().putString("curr_user", phone).putInt("curr_usr_id", id).putInt("selected_tractor", tractor.getInt("device_pk"))
                .putString("tractor_arr", new JSONArray().put(tractor).toString()).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ReloginDialog dialog = ReloginDialog.newInstance(phone);
        dialog.show(home.getSupportFragmentManager(), null);
        waitFor(() -> dialog.getView() != null);
        dialog.requireView().findViewById(R.id.next_button).performClick();
        waitFor(() -> dialog.requireView().findViewById(R.id.login_view).getVisibility() == android.view.View.GONE);
        ((EditText) dialog.requireView().findViewById(R.id.otp_relogin_edittext)).setText(Server.sms(phone).substring(0, 4));
        dialog.requireView().findViewById(R.id.login_button).performClick();
        waitFor(() -> !dialog.isAdded());
        String key = new JSONArray(user.getString("tractor_arr", "")).getJSONObject(0).getString("fb_key");
        assertEquals(tractor.getString("fb_key"), TractorDataHelper.decryptKey(key, app));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        String phone = "9100000006";
        user.edit().putString("curr_user", phone).putInt("curr_usr_id", signIn(phone)).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.preference.PreferenceFragment fragment = (android.preference.PreferenceFragment)
                settings.getFragmentManager().findFragmentById(android.R.id.content);
        android.preference.Preference logout = fragment.findPreference(app.getString(R.string.key_logout));
        logout.getOnPreferenceClickListener().onPreferenceClick(logout);
        assertEquals(LoginV2Activity.class.getName(), Start.next().getComponent().getClassName());
        assertNull(user.getString("curr_user", null));
    }

    @Test
    public void settingsSendsASignedOutUserToTheLoginAndOpensAfterTheOtp() throws Exception {
        String phone = "9100000010";
        Activity home = Robolectric.buildActivity(NewUserHomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_settings_screen);
        Start.show(Start.next()); // Settings, signed out
        Intent next = Start.next();
        assertTrue(next.getBooleanExtra("SETTINGS_REDIRECT_TO_LOGIN", false));
        LoginV2Activity login = (LoginV2Activity) Start.show(next);
        otpSignIn(login, phone);
        Start.show(Start.next()); // the new-user home, told to open Settings again
        SettingsActivity settings = (SettingsActivity) Start.show(Start.next());
        assertFalse(settings.isFinishing());
    }

    /** Signs a phone in through the login screen and the OTP screen, with the code from the outbox. */
    private static void otpSignIn(LoginV2Activity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.login_phone_num)).setText(phone);
        login.loginPhoneNumber(null);
        Activity otp = Start.show(Start.next());
        enter(otp, Server.sms(phone).substring(0, 4), R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4);
        otp.findViewById(R.id.btn_verify_code).performClick();
    }

    /** Signs a phone in through the backend (its OTP from the outbox) and returns the user's id. */
    private int signIn(String phone) throws Exception {
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", phone), app));
        return call(cb -> TraclyticsApi.sendVerify(cb, new JSONObject().put("phone", phone)
                .put("otp", Server.sms(phone).substring(0, 4)), app)).getJSONObject("data").getInt("id");
    }

    /** Opens the splash with the permissions granted, and returns the simple name of the screen it opens. */
    private String splashOpens() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        String next = Start.next().getComponent().getClassName();
        return next.substring(next.lastIndexOf('.') + 1);
    }

    private static void enter(Activity screen, String digits, int... ids) {
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(digits.substring(i, i + 1));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
