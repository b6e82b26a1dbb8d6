/*
 * Runs the four-box one-time-code screen that follows phone login. The digit fields feed
 * getOtpInput, and verifyOtp posts the code through TraclyticsApi.sendVerify. The verify
 * callback's onNext stores the reply in fields, and its onComplete uses them to save the user to
 * shared preferences and open either the splash screen (the user has tractors) or the new-user
 * home (no tractors). A CountDownTimer keeps the resend link disabled for a period that grows with
 * each resend, and requestResendOtp restarts it after every reply. An SMS Retriever session is
 * started on create, and the nested receiver pulls a four-digit code out of a retrieved SMS.
 */
package com.caltalio.lib.traclytics.activities.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.activities.newScreens.OtpVerificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.base.BaseAppActivity;
import com.caltalio.lib.traclytics.customViews.OTPEditText;
import com.caltalio.lib.traclytics.models.Tractor;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import callbacks.ApiCallback;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import api.AppConstants;
import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;

import api.UiHelper;
import logging.Logger;

import app.analytics.Analytics;

import network.NetworkError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class OtpVerificationV2Activity extends BaseAppActivity {
    private OTPEditText digit1;
    private OTPEditText digit2;
    private OTPEditText digit3;
    private OTPEditText digit4;
    /**
     * Holds the same four fields in on-screen order, so the watchers and key listener can move
     * focus to index - 1 or index + 1.
     */
    private OTPEditText[] digits;
    private String phoneNumber;
    private FirebaseAuth firebaseAuth;
    private TextView timerView, resendView, notReceiveView, editNumberView;
    private CountDownTimer resendTimer;
    private Tractor[] tractors;
    private CleverTapAPI clevertapInstance;
    private String dob;
    /**
     * Set by the verify onNext and read later by onComplete and by the FCM token callbacks it
     * starts.
     */
    int userId;
    private String userName;
    private String district;
    private String tehsil;
    private String village;
    private long userPhone;
    private String message;
    /**
     * Written by the verify callback's onNext and read by its onComplete. If the reply can't be
     * parsed they keep whatever values they already had.
     */
    private boolean success = false;
    private View mainContainer;
    /**
     * These three redirect flags come from the launching intent and are forwarded only when the
     * user opens the new-user home.
     */
    private boolean settingsRedirect;
    private boolean accountingRedirect;
    private boolean interestRedirect;
    /**
     * Length in ms of the next resend countdown. startResendTimer doubles it only while
     * resendAttempts stays at or below 3, so it tops out at 120000.
     */
    private long resendDelay = 30000;
    /**
     * Counts countdowns started; a failed resend decrements it so the same step is replayed.
     */
    private int resendAttempts = 1;
    /**
     * Set from the "status" field of each resend reply and read in that request's onComplete.
     */
    private boolean resendSucceeded = false;
    private boolean newCustomer = false;
    private boolean startService = true;
    private SharedPreferences userPrefs;
    private Snackbar loadingSnackbar = null;
    /**
     * Handle of the verify request. While it is non-null and not disposed, verifyOtp refuses a
     * second call, and onBackPressed cancels it.
     */
    private Disposable disposable = null;

    public static final class MySMSBroadcastReceiver extends BroadcastReceiver {
        /**
         * Matches the first run of four consecutive digits anywhere in the text, e.g. "code 4821
         * valid" gives "4821" and "123456" gives "1234".
         */
        private final Regex otpPattern = new Regex("\\d{4}");

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other broadcast action is ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // Only a SUCCESS status carries a message extra; other status codes fall through
                // with nothing done.
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Logger.debug("TAG onReceive: $message");

                    // find from index 0 returns the first match, or null when the message has no
                    // four-digit run, in which case nothing is started.
                    MatchResult matchResult = otpPattern.find(message, 0);
                    if (matchResult != null && context != null) {
                        matchResult.getValue();
                        Intent intent1 = new Intent(context, OtpVerificationActivity.class);
                        intent1.putExtra("intent_otp", matchResult.getValue());
                        // NEW_TASK is needed because the start comes from a receiver's context
                        // rather than an activity.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);

                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when the first box is empty; otherwise it joins all four boxes. A
     * gap in a later box gives fewer characters (e.g. "1","2","","4" gives "124"), which verifyOtp
     * rejects because it needs length 4.
     */
    private String getOtpInput() {
        StringBuilder otpBuilder = new StringBuilder();
        if (digit1.getText().toString().length() > 0) {
            otpBuilder.append(digit1.getText().toString());
            otpBuilder.append(digit2.getText().toString());
            otpBuilder.append(digit3.getText().toString());
            otpBuilder.append(digit4.getText().toString());
        }
        return otpBuilder.toString();
    }
    /**
     * Can be called when no snackbar exists or one is already gone.
     */
    private void hideLoading() {
        if(loadingSnackbar != null && loadingSnackbar.isShown()){
            loadingSnackbar.dismiss();
        }
    }

    /**
     * Returns to the phone entry screen through TractorDataHelper.startActivityClearTop. The View
     * parameter lets it serve as a click handler.
     */
    public void cancelLogin(View view) {
        Intent intent = new Intent(this,LoginV2Activity.class);
        TractorDataHelper.startActivityClearTop(intent,getApplicationContext());
    }

    /**
     * The countdown runs for the value passed in, and resendDelay is doubled afterwards for the
     * next call. Starting at 30000: onCreate runs 30 s (attempts 2, delay 60000); the first resend
     * runs 60 s (attempts 3, delay 120000); later resends run 120 s, because attempts now exceed 3
     * and the delay stops growing.
     */
    public void startResendTimer(long timeInMillis) {
        ++resendAttempts;
        if (resendAttempts <= 3) {
            resendDelay = resendDelay * 2;
        }

        // Without a network no countdown runs and the link is enabled at once so the user can
        // retry. The attempt count and delay have still advanced.
        if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            resendTimer = new CountDownTimer(timeInMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerView.setVisibility(View.VISIBLE);
                    long secUntilFinished = millisUntilFinished / 1000;
                    // Formats as mm:ss. For example 45 s shows "00:45", 7 s shows "00:07", 75 s
                    // shows "01:15" and 65 s shows "01:05".
                    if (secUntilFinished >= 10 && secUntilFinished < 60) {
                        timerView.setText("00:"+ secUntilFinished);
                    } else if (secUntilFinished < 10) {
                        timerView.setText("00:0"+ secUntilFinished);
                    } else if (secUntilFinished >= 60) {
                        long minutes = secUntilFinished / 60;
                        long seconds = secUntilFinished % 60;
                        if (seconds >= 10) {
                            timerView.setText("0"+ minutes + ":"+ seconds);
                        } else {
                            timerView.setText("0"+ minutes + ":0"+ seconds);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the timer is hidden and the resend link becomes
                    // tappable again.
                    timerView.setVisibility(View.GONE);
                    resendView.setText(StringResourceIds.resend_otp_heading);
                    resendView.setEnabled(true);
                }
            }.start();
        } else {
            resendView.setText(StringResourceIds.resend_otp_heading);
            resendView.setEnabled(true);
        }
    }

    /**
     * Behaves exactly like cancelLogin, returning to the number entry screen.
     */
    public void confirmPhoneNumber(View view) {
        cancelLogin(view);
    }
    /**
     * Checks connectivity before any request, so offline taps only show a toast and leave the
     * timer state untouched.
     */
    public void resendOtp(View view) {
        if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            requestResendOtp(phoneNumber);
        } else {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.no_internet_snackbar), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callback runs in this order: onSubscribe shows a progress snackbar, onNext reads
     * "status" into resendSucceeded, and onComplete either confirms the resend or treats it as
     * failed. Either way the link ends up disabled and a new countdown starts.
     */
    public void requestResendOtp(String phoneNumber) {
        ApiCallback loginCallback = new ApiCallback() {

            @Override
            public void onComplete() {
                hideLoading();
                if (resendSucceeded) {
                    resendView.setEnabled(false);
                    Toast.makeText(
                            getApplicationContext(),
                            getString(StringResourceIds.otp_resent_successfully),
                            Toast.LENGTH_LONG
                    ).show();

                    resendView.setText(getString(StringResourceIds.resend_otp_retry));
                    // The link stays disabled until this new countdown's onFinish enables it.
                    startResendTimer(resendDelay);
                } else {
                    // A reply whose status is false undoes the last step before restarting. With
                    // attempts 2 and delay 60000, this gives attempts 1 and delay 30000, and
                    // startResendTimer(30000) moves them back to 2 and 60000. The user waits the
                    // same 30 s again.
                    resendView.setEnabled(false);
                    UiHelper.showMessage(mainContainer,"Some Error Occurred", true);
                    --resendAttempts;
                    resendView.setText(getString(StringResourceIds.resend_otp_retry));
                    resendDelay = resendDelay / 2;
                    startResendTimer(resendDelay);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                TractorDataHelper.showNetworkError(e, mainContainer);
                // Only a NetworkError rolls back the step and restarts the countdown; other errors
                // leave the link in the state it was in.
                if (e instanceof NetworkError) {
                    resendView.setEnabled(false);
                    --resendAttempts;
                    resendView.setText(getString(StringResourceIds.resend_otp_retry));
                    resendDelay = resendDelay / 2;
                    startResendTimer(resendDelay);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading(getString(StringResourceIds.resending_otp_progress));
            }

            @Override
            public void onNext(@NonNull Object o) {
                JSONObject responseJson = (JSONObject)o;
                try {
                    resendSucceeded = responseJson.getBoolean("status");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        };

        // Stays true unless building the request JSON throws; the OTP request is sent only when it
        // is still true.
        JSONObject loginJson = new JSONObject();
        boolean isOtpResent = true;

        try {
            loginJson.put("phone", phoneNumber);

            // The "debug" flag is true only when the app's package name contains "simhademo";
            // every other build sends false.
            if(getActivityContext().getPackageName().contains("simhademo"))
            {
                Logger.debug("LoginDebug %s","simha");
                loginJson.put("debug",true);
            }

            else {

                loginJson.put("debug", false);
            }
        } catch (JSONException e) {
            isOtpResent = false;
            e.printStackTrace();

        }
        if( isOtpResent) {
            TraclyticsApi.sendLoginOtp(loginCallback,loginJson,this);
        }
    }

    /**
     * Disposes any in-flight verification so its callbacks don't act after leaving, then reopens
     * the login screen with the back stack cleared instead of calling super.
     */
    @Override
    public void onBackPressed() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Intent intent = new Intent(this,LoginV2Activity.class);
        TractorDataHelper.startActivityClearTop(intent,getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the digits array is filled before setupOtpFields, whose watchers
        // index into it, and the views are looked up before startResendTimer and showCodeSentText
        // touch them.
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.otp_verification_screen_v2);
        clevertapInstance = CleverTapAPI.getDefaultInstance(this);
        startService = getIntent().getBooleanExtra("startService", true);

        digit1 = findViewById(IdResources.digit_1);
        digit2 = findViewById(IdResources.digit_2);
        digit3 = findViewById(IdResources.digit_3);
        digit4 = findViewById(IdResources.digit_4);

        digits = new OTPEditText[] { digit1, digit2, digit3, digit4 };
        mainContainer = findViewById(IdResources.otp_verification_main_container);

        settingsRedirect = getIntent().getBooleanExtra("SETTINGS_REDIRECT_TO_LOGIN", false);
        accountingRedirect = getIntent().getBooleanExtra("ACCOUNTING_REDIRECT_TO_LOGIN", false);
        interestRedirect = getIntent().getBooleanExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        newCustomer = getIntent().getBooleanExtra("new_customer",false);
        // User details are kept in a private preferences file under this name; the verify callback
        // writes to it.
        userPrefs = this.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        Analytics.INSTANCE.trackEvent("OTP", OtpVerificationV2Activity.this, null);
        setupOtpFields();

        timerView = findViewById(IdResources.timer);
        resendView = findViewById(IdResources.resend_otp);
        notReceiveView = findViewById(IdResources.not_receive_otp);
        editNumberView = findViewById(IdResources.tv_edit_number);
        // The link starts disabled, and the first countdown (30 s) enables it when done.
        resendView.setEnabled(false);
        startResendTimer(resendDelay);
        TractorDataHelper.setStatusBarColor(OtpVerificationV2Activity.this, ColorRes.color_md_grey_300);
        showCodeSentText(phoneNumber);
        firebaseAuth = FirebaseAuth.getInstance();

        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Started last, once the views and Firebase instance are set.
        startSmsRetriever();
    }
    private void startSmsRetriever() {
        // If the Play services task succeeds, registerSmsReceiver runs; if it fails, the error is
        // only logged.
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this);

        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(v -> registerSmsReceiver(v));
        task.addOnFailureListener(e -> logSmsRetrieverError(e));
    }
    /**
     * Sends an explicit broadcast addressed to MySMSBroadcastReceiver. The intent sets no action.
     */
    private void registerSmsReceiver(Void v) {
        Intent intent = new Intent(OtpVerificationV2Activity.this, MySMSBroadcastReceiver.class);
        sendBroadcast(intent);
    }
    private static void logSmsRetrieverError(Exception it) {
        Logger.debug("TAG setSmsRetriever: $it");
    }

    /**
     * On success it only logs and reads the current user; on failure it logs the exception and
     * shows a toast.
     */
    private void onAnonymousSignIn(Task task) {
        if (task.isSuccessful()) {
            Logger.debug("signInAnonymously:success");
            firebaseAuth.getCurrentUser();
        } else {
            Logger.debug("signInAnonymously:failure" + task.getException());
            Toast.makeText(this, "Authentication failed.",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true when it has handled the key itself, so the field doesn't also process it.
     */
    private boolean onOtpKey(int index, OTPEditText digit, View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete pressed in an empty box (not the first) moves back one box and clears it, so
            // one press erases the previous digit.
            if (index > 0 && digits[index].getText().toString().length() == 0) {
                digits[index - 1].requestFocus();
                digits[index - 1].setText("");
                consumed = true;
            }
        } else if (index < 3 && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && digit.getText().toString().length() == 1) {
            digits[index + 1].requestFocus();
            // KEYCODE_0 to KEYCODE_9 are consecutive, so keyCode - KEYCODE_0 is the digit. For
            // example, the code for 7 minus KEYCODE_0 gives 7.
            digits[index + 1].setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            consumed = true;
        }
        return consumed;
    }

    /**
     * Called only after a successful verification; the result goes to onAnonymousSignIn.
     */
    void signInAnonymously() {
        firebaseAuth.signInAnonymously().addOnCompleteListener(task -> onAnonymousSignIn(task));

    }

    /**
     * Proceeds only when online and no verification is in flight, and then only with exactly four
     * digits.
     */
    public void verifyOtp(View view) {
        if (TractorDataHelper.isNetworkConnected(getApplicationContext()) &&
                (disposable == null || disposable.isDisposed())) {
            String otpInput = getOtpInput();
            if (otpInput.length() == 4) {
                JSONObject loginJson = TractorDataHelper.buildOtpJson(otpInput,phoneNumber,false);
                verifyWithServer(loginJson);
            } else {
                Toast.makeText(getApplicationContext(), StringResourceIds.otp_length_four, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Connectivity is checked again to tell the user which condition blocked the request.
            if (!TractorDataHelper.isNetworkConnected(getApplicationContext())) {
                UiHelper.showMessage(mainContainer, getString(StringResourceIds.no_internet_snackbar), true);
            } else {
                Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void verifyWithServer(JSONObject verifyJson) {

        // These are single-element arrays so the anonymous callback can fill them in onNext and
        // read them in onComplete, since captured locals must be effectively final.
        final long[] supportNumber = new long[1];
        final long[] salesNumber = new long[1];

        TraclyticsApi.sendVerify(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the handle here is what blocks a second verifyOtp call until onError or
                // onComplete disposes it.
                disposable = d;
                showLoading(getString(StringResourceIds.verifying_otp_progress));
            }

            @Override
            public void onNext(@NonNull Object o) {
                JSONObject responseJson = (JSONObject)o;
                Logger.debug("%s is the object from backend", responseJson);

                Gson gson = new Gson();
                try {

                    // getBoolean, getString and getJSONObject throw when their key is missing,
                    // which skips the rest; the catch only logs. A missing "tractors" array is
                    // allowed because optJSONArray returns null.
                    success = responseJson.getBoolean("status");
                    message = responseJson.getString("message");
                    JSONObject dataJson = responseJson.getJSONObject("data");
                    JSONArray tractorsArray = dataJson.optJSONArray("tractors");
                    if (success) {
                        // When tractorsArray is null, String.valueOf gives "null", Gson parses it
                        // to null, and tractors stays null; onComplete then matches neither
                        // tractor branch.
                        tractors = gson.fromJson(String.valueOf(tractorsArray), Tractor[].class);
                        Logger.debug(" List size for tractors %s", tractors != null ? tractors.length : 0);
                        dob = dataJson.optString("dob");
                        Logger.debug("Dob recieved is %s",dob);
                        userId = dataJson.getInt("id");
                        com.caltalio.android.sdk.cointech.CointechSdk.INSTANCE.setUserID(String.valueOf(userId));
                        Logger.debug("USER ID recieved is %s",userId);
                        // optLong gives 0 for a missing key. For support_no and sales_no, 0 means
                        // nothing gets stored in onComplete.
                        userPhone = dataJson.optLong("phone");
                        Logger.debug("Phone number %s",userPhone);
                        userName = dataJson.optString("name");
                        Logger.debug("User name recieved is %s",userName);
                        district = dataJson.optString("district");
                        Logger.debug("User district recieved is %s",district);
                        tehsil = dataJson.optString("tehsil");
                        Logger.debug("User tehsil recieved is %s",tehsil);
                        village = dataJson.optString("village");
                        Logger.debug("User village recieved is %s",village);
                        supportNumber[0] = dataJson.optLong("support_no");
                        salesNumber[0] = dataJson.optLong("sales_no");
                        // add user data to clevertap
                        HashMap<String,Object> profile = new HashMap<String, Object>();
                        profile.put("Name", userName);
                        profile.put("Identity", userId);
                        profile.put("Phone", "+91" + userPhone);
                        clevertapInstance.onUserLogin(profile);

                        // Passes the installation token to the analytics instance only when the
                        // token task succeeds.
                        FirebaseInstallations.getInstance().getToken(false).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstallationTokenResult> task) {
                                if (!task.isSuccessful()) return;
                                String token = task.getResult().getToken();
                                clevertapInstance.pushFcmRegistrationId(token, true);
                            }
                        });
                    }

                } catch (JSONException e) {
                    Logger.error(e,"JSON Exception message %s", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposing here clears the in-flight guard checked by verifyOtp, so the user can
                // try again.
                hideLoading();
                disposable.dispose();
                TractorDataHelper.showNetworkError(e, findViewById(android.R.id.content));
            }

            @Override
            public void onComplete() {
                hideLoading();
                disposable.dispose();
                // Anonymous Firebase sign-in runs on any successful reply, whatever the tractor
                // count.
                if (success) {
                    signInAnonymously();
                }
                // An existing user with at least one tractor: the tractors, profile and contact
                // numbers are saved, tokens are registered, the first tractor is selected, and the
                // splash screen opens.
                if (tractors != null && tractors.length > 0 && success){
                    LoginActivity.saveCurrentUser(userPrefs);
                    SharedPreferences.Editor prefEditor = userPrefs.edit();
                    //put the tractors
                    if (TractorDataHelper.encryptTractorKeys(tractors,getApplicationContext())) {
                        tractors = tractors;
                    } else {
                        Logger.warn("Encryption Failed");
                        prefEditor.putBoolean("use_encryption", false);
                    }


                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String tractorsJsonString = gson.toJson(tractors);
                    prefEditor.putString("tractor_arr", tractorsJsonString);

                    //save other user data
                    prefEditor.putInt("curr_usr_id", userId);
                    prefEditor.putString("user_name", userName);
                    // Android's optString returns the text "null" for a JSON null, so both that
                    // text and a Java null are stored as an empty string.
                    prefEditor.putString("user_district", !Objects.equals(district , "null") && district != null ? district : "");
                    prefEditor.putString("user_tehsil", !Objects.equals(tehsil , "null") && tehsil != null ? tehsil : "");
                    prefEditor.putString("user_village", !Objects.equals(village , "null") && village != null ? village : "");
                    // Reformats the birthday, e.g. "2000-03-05" becomes "March 05, 2000".
                    prefEditor.putString("user_birthday", DateUtils.convertDateFormat(dob, "yyyy-MM-dd", "MMMM dd, yyyy"));
                    prefEditor.putBoolean("is_user_new",false);
                    // apply updates the in-memory preferences at once, so
                    // loadTractorsFromPreferences below already sees the new tractor_arr.
                    prefEditor.apply();
                    // Zero is what optLong returns for a missing number, so only real numbers
                    // overwrite the stored support or sales number.
                    if(supportNumber[0] != 0){
                        SharedPreferences supportPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = supportPreference.edit();
                        String supportNumberString = String.valueOf(supportNumber[0]);
                        editor.putString("support_number", supportNumberString);
                        editor.apply();
                    }
                    if(salesNumber[0] != 0){
                        SharedPreferences salesNumberPreference = PreferenceManager.getDefaultSharedPreferences(getActivityContext());
                        SharedPreferences.Editor editor2 = salesNumberPreference.edit();
                        String salesNumberString = String.valueOf(salesNumber[0]);
                        editor2.putString("sales_number", salesNumberString);
                        editor2.apply();
                    }
                    // Reloads the saved tractors; AppConstants.tractorNames and tractorDevicePks
                    // are read right after this.
                    LoginActivity.loadTractorsFromPreferences(userPrefs);
                    // The FCM token is registered once for the user (device 0 plus userId), then
                    // once per tractor name with its device pk and no user id.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    UserPreferences.setFcmToken(OtpVerificationV2Activity.this, task.getResult());
                                    TractorDataHelper.registerFcmToken(task.getResult(), 0, userId);
                                    for(String key: AppConstants.tractorNames) {
                                        Logger.debug("Sending registration token to server %s", task.getResult());
                                        TractorDataHelper.registerFcmToken(task.getResult(), AppConstants.tractorDevicePks.get(key),null);
                                    }
                                }
                            });
                    Logger.debug("User Id stored in Shared prefs %s", userPrefs.getInt("curr_usr_id", -1));
                    // The first entry of tractorNames becomes the selected device, which is saved
                    // before the splash screen opens.
                    AppConstants.SELECTED_DEVICE_PK = AppConstants.tractorDevicePks.get(AppConstants.tractorNames.get(0));
                    TractorDataHelper.saveSelectedTractor(getApplicationContext());
                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                    AppConstants.CURRENT_USER_ID = userId;
                    TractorDataHelper.startActivityClearTop(intent, getApplicationContext());

                } else if (tractors != null && tractors.length == 0 && success){
//                  TAKE USER to ADD A TRACTOR
                    Logger.debug("TAKE USER to ADD A TRACTOR");

                    // A successful login with an empty tractor list marks the user as new and
                    // stores only the user id and contact numbers. The FCM token is registered for
                    // the user alone, and the new-user home opens with the phone number and any
                    // redirect flags.
                    LoginActivity.saveCurrentUser(userPrefs);
                    SharedPreferences.Editor prefEditor = userPrefs.edit();
                    prefEditor.putInt("curr_usr_id", userId);
                    prefEditor.putBoolean("is_user_new",true);
                    prefEditor.apply();

                    if(supportNumber[0] != 0){
                        SharedPreferences supportPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = supportPreference.edit();
                        String supportNumberString = String.valueOf(supportNumber[0]);
                        editor.putString("support_number", supportNumberString);
                        editor.apply();
                    }
                    if(salesNumber[0] != 0){
                        SharedPreferences salesNumberPreference = PreferenceManager.getDefaultSharedPreferences(getActivityContext());
                        SharedPreferences.Editor editor2 = salesNumberPreference.edit();
                        String salesNumberString = String.valueOf(salesNumber[0]);
                        editor2.putString("sales_number", salesNumberString);
                        editor2.apply();
                    }
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    UserPreferences.setFcmToken(OtpVerificationV2Activity.this, task.getResult());
                                    TractorDataHelper.registerFcmToken(task.getResult(), 0, userId);
                                }
                            });

                    // Each redirect flag is forwarded only when it was set on this screen's
                    // intent.
                    Intent newUserHome = new Intent(getApplicationContext(), NewUserHomeActivity.class);
                    newUserHome.putExtra("phoneNumber", phoneNumber);
                    if (interestRedirect){
                        newUserHome.putExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", true);
                    }
                    if (settingsRedirect){
                        newUserHome.putExtra("SETTINGS_REDIRECT_TO_LOGIN", true);
                    }
                    if (accountingRedirect){
                        newUserHome.putExtra("ACCOUNTING_REDIRECT_TO_LOGIN", true);
                    }
                    AppConstants.CURRENT_USER_ID = userId;
                    TractorDataHelper.startActivityClearTop(newUserHome, getApplicationContext());
                } else if(!success) {
                    // A false status shows the server's message and leaves the user on this screen
                    // to retry.
                    Logger.debug("OTP FAILED  ");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                }
                // Logged after every completion, whichever branch ran, including a success whose
                // tractors came back null.
                Logger.debug("TAKE USER to ADD A TRACTOR - nO condition mAtched");
            }
        }, verifyJson,this);
    }

    /**
     * Each box gets its index (0 to 3), which the watcher and key listener use to find its
     * neighbours.
     */
    private void setupOtpFields() {
        setupDigitWatcher(digit1, 0);
        setupDigitWatcher(digit2, 1);
        setupDigitWatcher(digit3, 2);
        setupDigitWatcher(digit4, 3);
    }

    private void showCodeSentText(String phoneNumber) {
        // The string resource is formatted with the phone number and rendered as HTML in legacy
        // mode, so markup in the resource shows as styling.
        editNumberView.setText(HtmlCompat.fromHtml(String.format(getString(StringResourceIds.code_sent_to),phoneNumber),HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
    /**
     * The text watcher moves focus after a digit is entered or removed, and the key listener
     * handles Delete on an empty box and typing into a full one.
     */
    private void setupDigitWatcher(OTPEditText digit, int index) {
        digit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied box sends focus back one box. A box holding one character sends focus
                // forward, or hides the keyboard on the last box.
                if (digit.getText().toString().length() == 0) {
                    if (index > 0) {
                        digits[index - 1].requestFocus();
                    }
                } else if (digit.getText().toString().length() == 1) {
                    if (index < 3) {
                        digits[index + 1].requestFocus();
                    } else {
                        UiHelper.hideKeyboard(digits[index]);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        digit.setOnKeyListener((v, keyCode, event) -> onOtpKey(index, digit, v, keyCode, event));
    }

    /**
     * Any existing snackbar is dismissed first, so at most one progress snackbar is shown.
     */
    private void showLoading(String loadingMessage) {
        hideLoading();
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), OtpVerificationV2Activity.this,loadingMessage);
        loadingSnackbar.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching this screen's views
        // after it is destroyed.
        super.onDestroy();
        if(resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow takes the same route as the back button.
        if (id == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
