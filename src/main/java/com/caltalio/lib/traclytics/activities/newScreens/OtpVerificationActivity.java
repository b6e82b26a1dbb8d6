/*
 * Lets the user type a four-digit one-time code into four single-character fields, sends it to the
 * server, and routes the user according to the reply. A countdown controls when a new code may be
 * requested, and each completed resend lengthens the next wait up to a cap. A successful
 * verification signs into Firebase anonymously, stores the returned user and tractor details in
 * shared preferences and registers the messaging token. It then opens the home screen, or the
 * passcode screen when the account has no tractors. The disposable field marks a verification
 * request in flight, so a second submit is refused and a back press can cancel it.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.customViews.OTPEditText;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import callbacks.ApiCallback;

import api.AppConstants;
import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import network.NetworkError;

@Deprecated
public class OtpVerificationActivity extends BaseActivity3 {

    /**
     * Used only by signInAnonymously after a successful verification.
     */
    private FirebaseAuth auth;
    private OTPEditText digit1, digit2, digit3, digit4;
    /**
     * Holds the four fields in entry order, so focus can move by index from one field to its
     * neighbour.
     */
    private OTPEditText digitViews[];
    private SharedPreferences prefs;
    private LinearLayout container;
    private String phoneNumber;
    private TextView timerText;
    private TextView resendText;
    private TextView notReceiveText;
    private CountDownTimer countDownTimer;
    /**
     * Set by the verification reply's onNext and read in its onComplete to choose where the user
     * goes next.
     */
    private Tractor tractors[];
    private String message;
    private String userName, district, tehsil, village;
    private String dob;
    private boolean success = false;
    /**
     * Length of the next countdown in milliseconds. startResendTimer doubles it after it has
     * already been passed in, so the waits run 30, 60, 120, 120 seconds and so on.
     */
    private long resendTimeout = 30000L;
    /**
     * Counts countdowns started. Doubling stops once it passes 3, which caps the timeout at 120000
     * ms.
     */
    private int resendAttempts = 1;
    /**
     * Written by the resend reply's onNext and read in its onComplete. It is not reset between
     * requests.
     */
    private boolean resendSuccess = false;
    private boolean newCustomer = false;
    private boolean startService = true;
    private long phone;
    int userId;
    private Snackbar snackbar = null;
    /**
     * Non-null and not disposed while a verification call is running.
     */
    private Disposable disposable = null;

    /**
     * Returns an empty string when the first field is empty, whatever the others hold. Otherwise
     * it joins all four fields, so verifyOtp's length check of 4 only passes when each field adds
     * exactly one character.
     */
    private String buildOtpString() {
        StringBuilder otpString = new StringBuilder();
        if (digit1.getText().toString().length() > 0) {
            otpString.append(digit1.getText().toString());
            otpString.append(digit2.getText().toString());
            otpString.append(digit3.getText().toString());
            otpString.append(digit4.getText().toString());
        }

        return otpString.toString();
    }

    public void cancelLogin(View view) {
        TractorDataHelper.startActivityClearTop(new Intent(this, LoginSignupActivity.class), getApplicationContext());
    }

    /**
     * The attempt count and timeout advance before the network check, so the schedule moves on
     * even when no countdown runs. With no connection, resend is enabled at once.
     */
    public void startResendTimer(long millis) {
        resendAttempts += 1;
        if (resendAttempts <= 3) {
            resendTimeout = resendTimeout * 2;
        }
        if (!TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            resendText.setText(StringResourceIds.resend_otp_heading);
            resendText.setEnabled(true);
            return;
        }
        // Ticks every second. The caller must have found timerText and resendText already, because
        // the callbacks write to them.
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setVisibility(View.VISIBLE);
                long seconds = millisUntilFinished / 1000;
                // Builds an mm:ss label. For example, 75 s gives "01:15", 65 s pads the seconds to
                // "01:05", and 9 s gives "00:09". The minute prefix is a single "0", which suits
                // the 120 s cap.
                if (seconds >= 10) {
                    if (seconds < 60)
                        timerText.setText("00:" + seconds);
                    else if (seconds >= 60) {
                        long mins = seconds / 60;
                        if (seconds % 60 >= 10)
                            timerText.setText("0" + mins + ":" + seconds % 60);
                        else
                            timerText.setText("0" + mins + ":0" + seconds % 60);
                    }
                } else {
                    timerText.setText("00:0" + seconds);
                }
            }

            @Override
            public void onFinish() {
                // Hides the clock and re-enables resend, so the user can only request again once
                // the countdown has run out.
                timerText.setVisibility(View.INVISIBLE);
                resendText.setText(StringResourceIds.resend_otp_heading);
                resendText.setEnabled(true);
            }

        }.start();

    }

    /**
     * Sends a new code request for the given phone number. The request is only sent if the JSON
     * body was built without error.
     */
    public void requestOtp(String phoneNumberStr) {
        JSONObject loginOtpJson = new JSONObject();
        boolean createdJson = false;
        try {
            loginOtpJson.put("phone", phoneNumberStr);
            // The debug flag is true only when the application's package name contains
            // "simhademo".
            if (getPackageName().contains("simhademo")) {
                Logger.debug("LoginDebug %s", "simha");
                loginOtpJson.put("debug", true);
            } else {
                loginOtpJson.put("debug", false);
            }

            createdJson = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (createdJson) {
            TraclyticsApi.sendLoginOtp(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading(getString(StringResourceIds.resending_otp_progress));
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    TractorDataHelper.showNetworkError(e, container);
                    // Only a NetworkError rolls back the schedule. Any other error just shows a
                    // message and leaves resend in its current state.
                    if (e instanceof NetworkError) {
                        resendText.setEnabled(false);
                        // Undoes the step that startResendTimer is about to take again. For
                        // example, 2 attempts at 60000 ms drop to 1 at 30000 ms, then the restart
                        // returns them to 2 at 60000 ms. The same 30 s wait runs again without
                        // lengthening the schedule.
                        resendAttempts -= 1;
                        resendText.setText(getString(StringResourceIds.resend_otp_retry));
                        resendTimeout = resendTimeout / 2;
                        startResendTimer(resendTimeout);
                    }
                }

                @Override
                public void onNext(Object o) {
                    try {
                        // A missing or non-boolean "status" leaves resendSuccess at its previous
                        // value.
                        resendSuccess = ((JSONObject) o).getBoolean("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onComplete() {
                    hideLoading();
                    if (resendSuccess) {
                        resendText.setEnabled(false);
                        Toast.makeText(getApplicationContext(), getString(StringResourceIds.otp_resent_successfully), Toast.LENGTH_LONG).show();
                        resendText.setText(getString(StringResourceIds.resend_otp_retry));
                        // A confirmed resend starts a countdown of the current timeout and
                        // advances the schedule, so the next wait is longer.
                        startResendTimer(resendTimeout);
                    } else {
                        resendText.setEnabled(false);
                        UiHelper.showMessage(container, "Some Error Occurred", true);
                        resendAttempts -= 1;
                        resendText.setText(getString(StringResourceIds.resend_otp_retry));
                        // Same rollback as in onError, so a rejected resend repeats the current
                        // wait instead of lengthening it.
                        resendTimeout = resendTimeout / 2;
                        startResendTimer(resendTimeout);
                    }
                }
            }, loginOtpJson, this);
        }
    }

    /**
     * Callback when firebase anonymous signin is done.
     *
     * @param task Return value from firebase when signing in anonymously
     */
    private void onAuthComplete(Task task) {
        // Only logs the outcome. On failure the user sees a short toast and the routing in
        // verifyWithServer still goes ahead.
        if (task.isSuccessful()) {
            Logger.debug("signInAnonymously:success");
            auth.getCurrentUser();
        } else {
            Logger.debug("signInAnonymously:failure" + task.getException());
            Toast.makeText(OtpVerificationActivity.this,
                    "Authentication failed.",
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sign into Firebase Anonymously
     */
    void signInAnonymously() {
        // Completion is reported asynchronously to onAuthComplete, so routing in verifyWithServer
        // does not wait for it.
        auth.signInAnonymously().addOnCompleteListener(this::onAuthComplete);
    }

    /**
     * Verifies the entered OTP with the server and routes the user based on the response.
     */
    private void verifyWithServer (JSONObject verifyOtpJson) {
        // A one-element array, because the anonymous callback can only capture final locals.
        // onNext writes the support number here and onComplete reads it. A value of 0 means none
        // was received.
        final long supportNumber[] = new long[]{0};
        TraclyticsApi.sendVerify(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("", "----onSubscribe");
                // Keeping the subscription here is what makes verifyOtp refuse a second submit and
                // lets onBackPressed cancel the call.
                disposable = d;
                showLoading(getString(StringResourceIds.verifying_otp_progress));
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                disposable.dispose();
                TractorDataHelper.showNetworkError(e, findViewById(android.R.id.content));
            }

            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                Logger.debug("%s is the object from backend", jsonObject);
                Gson gson = new Gson();
                try {
                    // Status and message are read before "data", so a reply without "data" still
                    // yields the failure message for onComplete.
                    success = jsonObject.getBoolean("status");
                    message = jsonObject.getString("message");
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    JSONArray tractors_arr = dataJson.optJSONArray("tractors");
                    if (success) {
                        // When "tractors" is absent, optJSONArray gives null, String.valueOf turns
                        // it into "null", and Gson returns null. No routing branch in onComplete
                        // then matches.
                        tractors = gson.fromJson(String.valueOf(tractors_arr), Tractor[].class);
                        Logger.debug(" List size for tractors %s", tractors == null ? 0 : tractors.length);
                        dob = dataJson.optString("dob");
                        Logger.debug("Dob recieved is %s", dob);
                        // getInt throws if "id" is missing. The catch below then skips every field
                        // after it, leaving them at their earlier values.
                        userId = dataJson.getInt("id");
                        Logger.debug("USER ID recieved is %s", userId);
                        phone = dataJson.optLong("phone");
                        Logger.debug("Phone number %s", phone);
                        userName = dataJson.optString("name");
                        Logger.debug("User name recieved is %s", userName);

                        district = dataJson.optString("district");
                        Logger.debug("User district recieved is %s", district);

                        tehsil = dataJson.optString("tehsil");
                        Logger.debug("User tehsil recieved is %s", tehsil);

                        village = dataJson.optString("village");
                        Logger.debug("User village recieved is %s", village);

                        supportNumber[0] = dataJson.optLong("support_no");
                    }
                } catch (JSONException e) {
                    Log.e("", "----onSubscribe e---" + e.getMessage());
                    Logger.error(e, "JSON Exception message %s", e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {
                hideLoading();
                disposable.dispose();
                // The sign-in starts on any successful reply, before the branches below decide
                // where to go.
                if (success) {
                    signInAnonymously();
                }
                // Three outcomes: a non-empty tractor list saves everything and opens the home
                // screen, an empty list opens the passcode screen, and a failed status shows the
                // server message.
                if (tractors != null && tractors.length > 0 && success) {
                    LoginActivity.saveCurrentUser(prefs);
                    SharedPreferences.Editor editor = prefs.edit();

                    Tractor[] encryptedTractors = tractors;
                    // When encryptTractorKeys reports failure, "use_encryption" is set to false
                    // and the same array is stored anyway.
                    if (TractorDataHelper.encryptTractorKeys(tractors, getApplicationContext())) {
                        tractors = encryptedTractors;
                    } else {
                        Logger.warn("Encryption Failed");
                        editor.putBoolean("use_encryption", false);
                    }
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    editor.putString("tractor_arr", gson.toJson(tractors));
                    editor.putInt("curr_usr_id", userId);
                    editor.putString("user_name", userName);

                    editor.putString("user_district", district);
                    editor.putString("user_tehsil", tehsil);
                    editor.putString("user_village", village);

                    // Stores the birthday converted from the yyyy-MM-dd pattern to the MMMM dd,
                    // yyyy pattern.
                    editor.putString("user_birthday", DateUtils.convertFormat(dob, "yyyy-MM-dd", "MMMM dd, yyyy"));
                    editor.apply();

                    if (supportNumber[0] != 0) {
                        // The support number goes to the default preferences, not the USER_DETAILS
                        // file. This local variable shadows the field only inside the block.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor supportNumPrefs = prefs.edit();
                        supportNumPrefs.putString("support_number", String.valueOf(supportNumber[0]));
                        supportNumPrefs.apply();
                    }

                    // Outside the block, prefs is the USER_DETAILS field again, so the tractors
                    // just written are read back from there.
                    LoginActivity.loadTractorsFromPreferences(prefs);
                    // The token is registered once with device key 0 and the user id, and then
                    // once for each tractor name with that tractor's device key and a null user
                    // id.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {

                        if (task.isSuccessful()) {
                            UserPreferences.setFcmToken(OtpVerificationActivity.this, task.getResult());
                            TractorDataHelper.registerFcmToken(task.getResult(), 0, userId);
                            for (String name : AppConstants.tractorNames) {
                                Logger.debug("Sending registration token to server %s", task.getResult());
                                TractorDataHelper.registerFcmToken(task.getResult(), AppConstants.tractorDevicePks.get(name), null);
                            }
                        }
                    });


                    Logger.debug("User Id stored in Shared prefs %s", prefs.getInt("curr_usr_id", -1));


                    // Selects the first tractor by default. tractorNames must be non-empty here,
                    // or get(0) throws.
                    AppConstants.SELECTED_DEVICE_PK = AppConstants.tractorDevicePks.get(AppConstants.tractorNames.get(0));

                    TractorDataHelper.saveSelectedTractor(OtpVerificationActivity.this.getApplicationContext());

                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    // Passes on the flag received in this screen's own intent, which defaults to
                    // true.
                    intent.putExtra("startService", startService);
                    AppConstants.CURRENT_USER_ID = userId;
                    TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
                } else if (tractors != null && tractors.length == 0 && success) {
                    Logger.debug("TAKE USER to ADD A TRACTOR");
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putInt("curr_usr_id", userId);
                    prefsEditor.apply();

                    if (supportNumber[0] != 0) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor supportNumPrefs = prefs.edit();
                        supportNumPrefs.putString("support_number", String.valueOf(supportNumber[0]));
                        supportNumPrefs.apply();
                    }

                    Intent intent = new Intent(getApplicationContext(), PasscodeVerificationActivity.class);
                    // The phone number is forwarded so the passcode screen can continue for the
                    // same account.
                    intent.putExtra("phoneNumber", phoneNumber);
                    AppConstants.CURRENT_USER_ID = userId;
                    TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
                } else if (!success) {
                    Logger.debug("OTP FAILED-");
                    Toast.makeText(
                            getApplicationContext(),
                            message,
                            Toast.LENGTH_LONG).show();

                }
                // Logged after every outcome, including the matched branches.
                Logger.debug("TAKE USER to ADD A TRACTOR - nO condition mAtched");
            }
        }, verifyOtpJson, this);
    }

    @Override
    public void onBackPressed() {
        // Cancels any verification still running, so its callbacks do not navigate after the user
        // has gone back to the login screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        TractorDataHelper.startActivityClearTop(new Intent(this, LoginSignupActivity.class), getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.otp_verification_screen);

        startService = getIntent().getBooleanExtra("startService", true);
        digit1 = (OTPEditText) findViewById(IdResources.digit_1);
        digit2 = (OTPEditText) findViewById(IdResources.digit_2);
        digit3 = (OTPEditText) findViewById(IdResources.digit_3);
        digit4 = (OTPEditText) findViewById(IdResources.digit_4);

        // Must be built before setupDigitFields, whose listeners index into this array.
        digitViews = new OTPEditText[]{
                digit1, digit2, digit3, digit4
        };
        container = (LinearLayout) findViewById(IdResources.otp_verification_main_container);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        newCustomer = getIntent().getBooleanExtra("new_customer", false);
        prefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);

        setupDigitFields();
        timerText = (TextView) findViewById(IdResources.timer);
        resendText = (TextView) findViewById(IdResources.resend_otp);
        notReceiveText = (TextView) findViewById(IdResources.not_receive_otp);
        // Resend stays disabled until the first countdown finishes.
        resendText.setEnabled(false);
        auth = FirebaseAuth.getInstance();
        // The first countdown runs 30 s and raises the stored timeout to 60000 ms for the next
        // resend.
        startResendTimer(resendTimeout);

        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);
    }

    private void setupDigitFields() {
        setupDigitField(digit1, 0);
        setupDigitField(digit2, 1);
        setupDigitField(digit3, 2);
        setupDigitField(digit4, 3);
    }

    private void setupDigitField(final OTPEditText field, final int position) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field sends focus back one place. A field holding one character sends
                // it forward, and the last field hides the keyboard instead.
                if (field.getText().toString().length() == 0) {
                    if (position > 0) {
                        // delete key pressed
                        digitViews[position - 1].requestFocus();
                    }
                } else if (field.getText().toString().length() == 1) {
                    if (position < 3) {
                        digitViews[position + 1].requestFocus();
                    } else {
                        UiHelper.hideKeyboard(digitViews[position]);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The key listener handles the cases the text watcher misses: delete on an already empty
        // field, and a digit typed into an already filled field.
        field.setOnKeyListener((v, keyCode, event) -> onOtpKey(position, field, v, keyCode, event));
    }

    private boolean onOtpKey(final int position, final OTPEditText field, final View v, final int keyCode, final KeyEvent event) {
        boolean consumed = false;
        // Delete on an empty field, other than the first, moves to the previous field and clears
        // it. Returning true consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (position > 0 && digitViews[position].getText().toString().length() == 0) {
                digitViews[position - 1].requestFocus();
                digitViews[position - 1].setText("");
                consumed = true;
            }
        } else {
            // A digit pressed on a full field goes into the next one. For example, KEYCODE_7 minus
            // KEYCODE_0 gives 7, so "7" is written there. The last field is excluded because it
            // has no next field.
            if (position < 3 && (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)) {
                if (field.getText().toString().length() == 1) {
                    digitViews[position + 1].requestFocus();
                    digitViews[position + 1].setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                    consumed = true;
                }
            }
        }
        return consumed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Checks the connection first, so requestOtp runs only when the device reports a network.
     */
    public void resendOtp(View view) {
        if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            requestOtp(phoneNumber);
        } else {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.no_internet_snackbar), Toast.LENGTH_SHORT).show();
        }
    }

    public void verifyOtp(View view) {
        if (!TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            UiHelper.showMessage(container, getString(StringResourceIds.no_internet_snackbar), true);
            return;
        }

        // Refuses a second submit while a verification call is still running.
        if (disposable != null && !disposable.isDisposed()) {
            Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
            return;
        }

        String otpEnteredString = buildOtpString();
        if (otpEnteredString.length() == 4) {
            // Only a full four-character code is sent, built together with the phone number
            // received in the intent.
            JSONObject verifyOtpJson = TractorDataHelper.buildOtpJson(otpEnteredString, phoneNumber, false);
            verifyWithServer(verifyOtpJson);
        } else {
            Toast.makeText(getApplicationContext(),StringResourceIds.otp_length_four,Toast.LENGTH_SHORT).show();
        }
    }


    private void hideLoading() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Dismisses any earlier snackbar first, so at most one progress message is shown at a time.
     */
    private void showLoading(String message) {
        hideLoading();
        snackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, message);

        snackbar.show();
    }
}
