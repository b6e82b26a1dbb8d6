/*
 * Takes a nine-digit passcode, typed one character per box or read from a scanned QR code, and
 * sends it to the backend. The request is either a plain passcode check or a device-replacement
 * request, chosen by the launch extras. Each request goes through an ApiCallback whose onNext
 * parses status and message into fields and whose onComplete then acts on them, so those fields
 * carry state from one callback to the next. A demo-account link logs the user out and runs a
 * fixed verification request. It stores the returned tractors and user details in preferences,
 * registers the messaging token for each tractor and opens the home screen. onCreate must read the
 * mode extras before setupListeners, because the visibility of the links depends on them.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.Utilities.ScanActivity;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.AddTractorActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ReplaceSuccessActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.customViews.OTPEditText;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import callbacks.ApiCallback;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;
import api.AppConstants;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.media.PreferenceStore;

import network.NetworkError;

public class PasscodeVerificationActivity extends BaseActivity3 {
    private OTPEditText digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9;
    private ImageButton verifyButton;
    private TextView tryDemoAccountView, noPasscodeView, skipInstallationView;
    private Button scanQrButton;
    private SharedPreferences userDetailsPrefs;
    private SharedPreferences defaultPrefs;
    private IntentIntegrator qrScanner;
    private Disposable loginDisposable;
    private LinearLayout mainContainer;
    /**
     * Written by onNext of both the passcode check and the replace request and read in their
     * onComplete; it keeps its last value between attempts when a response cannot be parsed.
     */
    private boolean passcodeVerified = false;
    private String phoneNumber;
    /**
     * Server message from the last response, shown as a toast when the passcode is not accepted.
     */
    private String responseMessage = "";
    /**
     * make and model are filled from the response data only when the passcode is verified, then
     * passed as extras to the next screen.
     */
    private String model = "";
    private String make = "";
    /**
     * Last passcode handed to verifyPasscode, kept so onComplete can forward it to the next
     * screen.
     */
    private String passcode = "";
    /**
     * Mode flags read in onCreate through an else-if chain, so at most one of them is read from
     * the intent even if several extras are present.
     */
    private boolean forceAdd = false;
    private boolean onlyAccounting = false;
    private boolean replaceDevice = false;
    /**
     * Stays -1 when the device_id extra is missing, and verifyPasscode then falls back to a plain
     * passcode check.
     */
    int deviceId;
    /**
     * Boxes in input order, index 0 to 8; focus moves by index through this array.
     */
    private OTPEditText[] digitFields;
    private Disposable deviceDisposable;
    private boolean startService = true;
    /**
     * While this is non-null and not disposed, verifyPasscode starts no new request and shows a
     * wait toast instead.
     */
    private Disposable passcodeDisposable = null;
    private Snackbar loadingBar = null;
    /**
     * demoUser, userId, dob, phone, tractors and userName are filled by onNext of fetchDemoUser
     * and consumed by its onComplete.
     */
    boolean demoUser;
    int userId;
    private String dob;
    private long phone;
    private Tractor[] tractors;
    private String userName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_passcode_verification);



        // Runs after setContentView, since findViewById needs the inflated layout.
        bindViews();

        // This file holds tractor_arr, curr_usr_id, user_name and the accounting flags that other
        // methods here read and write.
        userDetailsPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("phoneNumber")) {
            this.phoneNumber = getIntent().getStringExtra("phoneNumber");
        }


        if (intent != null && intent.hasExtra("forceAdd")) {
            forceAdd = intent.getBooleanExtra("forceAdd", false);

            /**Manages the selection of either of the three  intents. It fetches the boolean value
             * from the intent  and then, using the returned boolean value, performs an if-else
             *  operation using these boolean variables.
             */

        } else if (intent != null && intent.hasExtra("onlyAccounting")) {
            onlyAccounting = intent.getBooleanExtra("onlyAccounting", false);

            // select case for Replace device. It helps to navigate the user for device replacement.

        } else if (intent != null && intent.hasExtra("replaceDevice")) {
            this.replaceDevice = intent.getBooleanExtra("replaceDevice", false);
            // A missing device_id gives -1, which keeps the replace path off in verifyPasscode.
            this.deviceId = intent.getIntExtra("device_id", -1);
        }

        // Built only after bindViews, because the digit fields are null before that.
        digitFields = new OTPEditText[]{digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9};


        // Called after the mode flags are set, since it hides or wires the links based on them.
        setupListeners();
        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);

    }

    @Override
    protected void onPause() {
        // Only the passcode-check request is disposed here, which stops its remaining callbacks
        // from firing after the screen pauses.
        if (passcodeDisposable != null && !passcodeDisposable.isDisposed()) {
            passcodeDisposable.dispose();
        }
        super.onPause();
    }

    /**
     * Joins the nine boxes only when the first is non-empty. Example: boxes 1 to 9 holding "1" to
     * "9" give "123456789" and a request; one empty box gives 8 characters and the
     * invalid-passcode toast.
     */
    private void submitPasscode() {
        StringBuilder codeValue = new StringBuilder();
        if (digit1.getText().toString().length() > 0) {
            codeValue.append(digit1.getText().toString())
                    .append(digit2.getText().toString())
                    .append(digit3.getText().toString())
                    .append(digit4.getText().toString())
                    .append(digit5.getText().toString())
                    .append(digit6.getText().toString())
                    .append(digit7.getText().toString())
                    .append(digit8.getText().toString())
                    .append(digit9.getText().toString());
        }
        if (codeValue.toString().trim().length() == 9) {
            verifyPasscode(codeValue.toString().trim());
        } else {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.invalid_passcode), Toast.LENGTH_SHORT).show();
        }

    }

    private void bindViews() {
        digit1 = findViewById(IdResources.digit_1);
        digit2 = findViewById(IdResources.digit_2);
        digit3 = findViewById(IdResources.digit_3);
        digit4 = findViewById(IdResources.digit_4);
        digit5 = findViewById(IdResources.digit_5);
        digit6 = findViewById(IdResources.digit_6);
        digit7 = findViewById(IdResources.digit_7);
        digit8 = findViewById(IdResources.digit_8);
        digit9 = findViewById(IdResources.digit_9);
        mainContainer = findViewById(IdResources.passcode_verification_main_container);
        tryDemoAccountView = findViewById(IdResources.try_demo_account);
        noPasscodeView = findViewById(IdResources.tv_no_passcode);
        skipInstallationView = findViewById(IdResources.tv_skip_installation);
        scanQrButton = findViewById(IdResources.btn_scan_qr_code);
        // Created with this activity, so the scan result comes back through onActivityResult.
        qrScanner = new IntentIntegrator(this);
        verifyButton = findViewById(IdResources.img_btn_verify_passcode);
    }

    /**
     * A NetworkError shows the localized network-error text followed by its detail; any other
     * throwable shows a generic text with its localized message.
     */
    private void showError(Throwable t) {
        if (t instanceof NetworkError) {
            NetworkError ne = (NetworkError) t;
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + ne.getErrorDetail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Some server error occurred - " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Registers the token with 0 as the device argument, and only when the token task succeeded; a
     * failed task is silently ignored.
     */
    private static void logTokenResult(Task<String> task) {
        if (task.isSuccessful()) {
            Logger.debug("Sending registration token to server %s", task.getResult());
            TractorDataHelper.registerFcmToken(task.getResult(), 0, null);
        }
    }

    /**
     * Bound to the skip-installation link. It marks the user as accounting-only, records the
     * current phone, requests a messaging token and opens the people list with the back stack
     * cleared.
     */
    private void onAccountingClicked(View v) {
        Intent peopleListIntent;
        peopleListIntent =
                new Intent(getApplicationContext(), PeopleListActivity.class);
        SharedPreferences.Editor peopleEditor = userDetailsPrefs.edit();
        Logger.debug("Current user is %s", AppConstants.currentUserPhone);
        peopleEditor.putBoolean("IS_ONLY_ACCOUNTING", true);
        peopleEditor.putString("curr_user", AppConstants.currentUserPhone);
        peopleEditor.putBoolean("ACCOUNTING_ENABLED_BYDEFAULT", true);

        // apply() updates the in-memory preferences at once, so the people list sees these flags
        // even before the disk write ends.
        peopleEditor.apply();

        // Get register token for Accounting
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(PasscodeVerificationActivity::logTokenResult);

        TractorDataHelper.startActivityClearTop(peopleListIntent, getApplicationContext());

    }

    private void hideLoading() {
        if (loadingBar != null && loadingBar.isShown()) {
            loadingBar.dismiss();
        }
    }

    /**
     * Bound to the demo-account link in setupListeners. It logs out using the default preferences,
     * then starts the demo login request.
     */
    private void onReplaceDeviceClicked(View v) {
        SettingsActivity.logout(defaultPrefs, getApplicationContext(), true, 0);
        fetchDemoUser();
    }

    private void onScanQrClicked(View v) {
        startQrScan();
    }

    private void onVerifyClicked(View v) {
        submitPasscode();
    }

    /**
     * Handles keys that do not change the box's text. Backspace in an empty box (index above 0)
     * focuses and clears the previous box and consumes the event. A digit typed into an already
     * filled box that is not the last goes into the next box instead. Returning false lets normal
     * input handling run.
     */
    private boolean onDigitKey(int index, OTPEditText digit, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // backspace

            // current box is empty, so move to previous position
            if (index > 0) {
                if (digitFields[index].getText().toString().length() == 0) {
                    digitFields[index - 1].requestFocus();
                    digitFields[index - 1].setText("");
                    return true;
                }
            }
        } else {
            // actual supported number
            if (index < 8) {
                // KEYCODE_0 to KEYCODE_9 are 7 to 16, so keyCode minus 7 is the digit; for example
                // KEYCODE_5 is 12, which writes "5".
                if (keyCode >= 7 && keyCode <= 16) {
                    // check if current box is filled, so move to next box
                    if (digit.getText().toString().length() == 1) {
                        // pass focus to next box
                        digitFields[index + 1].requestFocus();
                        digitFields[index + 1].setText(String.valueOf(keyCode - 7));
                        return true;
                    }
                }
            }
        }



        return false;
    }

    private void fetchDemoUser() {
        // Single-element arrays let the anonymous callback store the support and sales numbers,
        // since captured locals must be effectively final.
        final long[] supportNo = new long[1];
        final long[] salesNo = new long[1];

        // Request body built from a fixed code value and the phone number passed to this screen.
        JSONObject obj = TractorDataHelper.buildOtpJson("6145", phoneNumber, true);

        TraclyticsApi.sendVerify(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    loginDisposable = d;
                    showLoading(getString(StringResourceIds.logging_in_progress));
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    // The disposable is disposed on both error and completion, so the request
                    // holds no resources after it ends.
                    loginDisposable.dispose();
                    TractorDataHelper.showNetworkError(e, findViewById(android.R.id.content));
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    loginDisposable.dispose();
                    Logger.debug("Boolean value for demo user Passcode %s", "" + defaultPrefs.getBoolean("com.caltalio.traclytics.DEMO_USER", false));
                    // Only a demo response with at least one tractor leads anywhere; otherwise
                    // just the log line below runs and the user stays on this screen.
                    if (tractors != null && tractors.length > 0 && demoUser) {
                        //Tractors are present - Show in home screen.

                        LoginV2Activity.saveCurrentUser(userDetailsPrefs);
                        SharedPreferences.Editor userDetailsEditor = userDetailsPrefs.edit();

                        // Both names refer to the same array, so success leaves tractors as it
                        // was; on failure use_encryption is stored as false.
                        Tractor[] encryptedTractors = tractors;
                        if (TractorDataHelper.encryptTractorKeys(encryptedTractors, getApplicationContext())) {
                            tractors = encryptedTractors;
                        } else {
                            Logger.error("Encryption Failed");
                            userDetailsEditor.putBoolean("use_encryption", false);
                        }
                        Gson gsonParser = new GsonBuilder().disableHtmlEscaping().create();
                        String tractorJsonString = gsonParser.toJson(tractors);

                        userDetailsEditor.putString("tractor_arr", tractorJsonString);

                        userDetailsEditor.putInt("curr_usr_id", userId);
                        userDetailsEditor.putString("user_name", userName);
                        // Rewrites the date pattern, e.g. "1990-04-05" becomes "April 05, 1990".
                        String formattedDOB = DateUtils.convertFormat(dob, "yyyy-MM-dd", "MMMM dd, yyyy");
                        userDetailsEditor.putString("user_birthday", formattedDOB);
                        userDetailsEditor.apply();

                        //Store support Number
                        if(supportNo[0]!=0){
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor supportNumberEditor = defaultSharedPreferences.edit();
                            supportNumberEditor.putString("support_number",String.valueOf(supportNo[0]));
                            supportNumberEditor.apply();

                        }


                        if(salesNo[0]!=0){
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivityContext());
                            SharedPreferences.Editor supportNumberEditor = defaultSharedPreferences.edit();
                            supportNumberEditor.putString("sales_number",String.valueOf(salesNo[0]));
                            supportNumberEditor.apply();

                        }



                        // Runs after the edits above were applied; the token loop and the device
                        // selection below read AppConstants.tractorNames and tractorDevicePks.
                        LoginV2Activity.restoreTractors(userDetailsPrefs);

                        // Register the messaging token for every tractor of the user
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                                logTokenTask -> {
                                    if (logTokenTask.isSuccessful()) {
                                        // One token registration per tractor name, each with that
                                        // name's device pk from tractorDevicePks.
                                        for (String imei : AppConstants.tractorNames) {
                                            Logger.debug("Sending registration token to server %s", logTokenTask.getResult());
                                            TractorDataHelper.registerFcmToken(logTokenTask.getResult(), AppConstants.tractorDevicePks.get(imei), null);
                                        }
                                    }
                                }
                        );

                        Logger.debug("User Id stored in Shared prefs %s  and first tractor %s", userDetailsPrefs.getInt("curr_usr_id", -1), AppConstants.tractorDevicePks.get(AppConstants.tractorNames.get(0)));
                        // The first entry in tractorNames becomes the selected device before the
                        // home screen opens.
                        AppConstants.SELECTED_DEVICE_PK = AppConstants.tractorDevicePks.get(AppConstants.tractorNames.get(0));

                        TractorDataHelper.saveSelectedTractor(getApplicationContext());

                        Intent openHomeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                        openHomeIntent.putExtra("startService", startService);
                        AppConstants.CURRENT_USER_ID = userId;

                        TractorDataHelper.startActivityNewTask(openHomeIntent, getApplicationContext());
                        // Finished so that going back from the home screen does not return here.
                        finish();
                    }
                    Logger.debug("TAKE USER to ADD A TRACTOR - nO condition mAtched");



            }

            @Override
            public void onNext(Object value) {
                JSONObject jsonObj = (JSONObject) value;
                Logger.debug("%s is the object from backend", jsonObj);

                Gson gson = new Gson();

                try {
                    // The status flag decides whether this is a demo user; the user fields are
                    // parsed only when it is true.
                    demoUser = jsonObj.getBoolean("status");
                    responseMessage = jsonObj.getString("message");

                    JSONObject dataResponse = jsonObj.getJSONObject("data");
                    // optJSONArray gives null when tractors is absent; String.valueOf then yields
                    // "null", Gson returns null for it, and onComplete's null check skips
                    // navigation.
                    JSONArray tractorJsonArray = dataResponse.optJSONArray("tractors");
                    if (demoUser) {
                        //Save the preference to the default shared prefs.
                        SharedPreferences.Editor defaultPrefsEditor = defaultPrefs.edit();
                        defaultPrefsEditor.putBoolean("com.caltalio.traclytics.DEMO_USER", true);
                        defaultPrefsEditor.apply();

                        tractors = gson.fromJson(String.valueOf(tractorJsonArray), Tractor[].class);

                        Logger.debug(" List size for tractors %s", tractors != null ? tractors.length : 0);

                        dob = dataResponse.optString("dob");
                        Logger.debug("Dob recieved is %s", dob);

                        // getInt throws when id is missing, which skips the rest of this block;
                        // the catch below only logs it.
                        userId = dataResponse.getInt("id");
                        Logger.debug("USER ID recieved is %s", userId);

                        phone = dataResponse.optLong("phone");
                        Logger.debug("Phone number %s", phone);

                        userName = dataResponse.optString("name");
                        Logger.debug("User name recieved is %s", userName);

                        supportNo[0] = dataResponse.optLong("support_no");
                        salesNo[0] = dataResponse.optLong("sales_no");




                    }


                } catch (final JSONException e) {
                    // Parse failures are only logged, so onComplete still runs with whatever
                    // fields were set before the exception.
                    Logger.exception(e, "JSON Exception message %s", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, obj, this);
    }

    /**
     * Sets the prompt text, locks orientation and uses ScanActivity as the capture screen before
     * launching; the result arrives in onActivityResult.
     */
    private void startQrScan() {

        qrScanner.addExtra("PROMPT_MESSAGE",
                "Place QR Code in the rectangle");

        qrScanner.setOrientationLocked(true);

        qrScanner.setCaptureActivity(ScanActivity.class);

        qrScanner.initiateScan();

    }

    /**
     * Takes a View so it can serve as a click handler. It cancels a pending passcode check, then
     * goes back in accounting-only mode, opens login when no tractors are stored, or otherwise
     * opens settings and finishes.
     */
    public void cancelPasscodeVerify(View view) {
        // Abort any ongoing passcode request
        if (passcodeDisposable != null && !passcodeDisposable.isDisposed()) {
            passcodeDisposable.dispose();
        }
        SharedPreferences preferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        // An empty string stands for no stored tractors, since that is the default when the key is
        // absent.
        String tractorKey = preferences.getString("tractor_arr", "");

        if (this.onlyAccounting) {
            onBackPressed();
        } else if (tractorKey.equals("")) {
            Intent loginActivity = new Intent(this, LoginV2Activity.class);
            TractorDataHelper.startActivityClearTop(loginActivity, getApplicationContext());
            Logger.info("NO tractors and did not verify passcode ");
        } else {
            Intent settingsActivity = new Intent(this, SettingsActivity.class);
            TractorDataHelper.startActivityNewTask(settingsActivity, getApplicationContext());
            this.finish();
            Logger.info("Tractors were present and did not verify passcode");
        }
        Logger.debug("List of Tractors %s", AppConstants.tractorNames);
        Logger.debug("Selected User %s", AppConstants.currentUserPhone);
        Logger.debug("Selected Tractor %s", AppConstants.SELECTED_DEVICE_PK);
    }

    /**
     * Sends the passcode with device_id. On success it logs out and, in library mode, finishes
     * with a toast; otherwise it opens the replace-success screen with the back stack cleared. On
     * failure it shows the server message.
     */
    private void verifyReplacedDevice(JSONObject replaceRequestObj)
    {

        TraclyticsApi.replaceDevice(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading("Verifying Passcode...");
                deviceDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                deviceDisposable.dispose();
                TractorDataHelper.showNetworkError(e, findViewById(android.R.id.content));
            }

            @Override
            public void onComplete() {
                // Unlike the passcode path, the loading bar is hidden only at the end of this
                // method, after navigation or the toast.
                deviceDisposable.dispose();
                if (passcodeVerified) {

                    if(PreferenceStore.instance.isLib()){
                        Toast.makeText(getApplicationContext(), "Device Replaced. Kindly Login Again.", Toast.LENGTH_LONG).show();
                        SettingsActivity.logout(userDetailsPrefs, getApplicationContext(), true, 3);
                        finish();
                    }
                    else {
                        SettingsActivity.logout(userDetailsPrefs, getApplicationContext(), true, 2);
                        Intent replacedIntent = new Intent(PasscodeVerificationActivity.this, ReplaceSuccessActivity.class);
                        TractorDataHelper.startActivityClearTop(replacedIntent, getApplicationContext());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                }
                hideLoading();
            }

            @Override
            public void onNext(Object value) {

                JSONObject resp = (JSONObject) value;

                try {
                    // A JSONException here leaves passcodeVerified at its earlier value, which
                    // onComplete then reads.
                    passcodeVerified = resp.getBoolean("status");
                    responseMessage = resp.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, replaceRequestObj, this.getActivityContext());
    }

    /**
     * Runs the plain passcode check; on success onComplete picks the next screen and forwards the
     * passcode, the mode and the device make and model.
     */
    private void verifyPasscodeOnline(JSONObject passcodeObj) {
        TraclyticsApi.verifyPasscode(new ApiCallback() {

            @Override
            public void onSubscribe(Disposable d) {
                showLoading("Verifying Passcode...");
                passcodeDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                passcodeDisposable.dispose();
                showError(e);
            }

            @Override
            public void onComplete() {
                hideLoading();
                passcodeDisposable.dispose();
                Intent openHomeIntent;
                if (passcodeVerified) {
                    Logger.debug("Passcode VERIFIED OK. Response from server %s", responseMessage);

                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.passcode_ok), Toast.LENGTH_SHORT).show();

                    // Home opens only when tractors are stored and neither forceAdd nor
                    // onlyAccounting is set. For example, forceAdd with stored tractors still goes
                    // to AddTractorActivity.
                    if (!getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).getString("tractor_arr", "").equals("")
                            && !forceAdd
                            && !onlyAccounting
                    ) {
                        openHomeIntent = new Intent(PasscodeVerificationActivity.this, HomeActivity.class);
                        Logger.info("Tractors were present and passcode verified");
                    } else {
                        openHomeIntent = new Intent(PasscodeVerificationActivity.this, AddTractorActivity.class);
                        Logger.info("NO tractors and passcode verified");
                    }
                    openHomeIntent.putExtra("passcode", passcode);
                    openHomeIntent.putExtra("force_add", forceAdd);
                    openHomeIntent.putExtra("make", make);
                    openHomeIntent.putExtra("model", model);

                    // These four extras are copied from the launching intent and are null when it
                    // did not carry them.
                    openHomeIntent.putExtra("app-source", getIntent().getStringExtra("app-source"));
                    openHomeIntent.putExtra("package-name", getIntent().getStringExtra("package-name"));
                    openHomeIntent.putExtra("apikey", getIntent().getStringExtra("apikey"));
                    openHomeIntent.putExtra("phone", getIntent().getStringExtra("phone"));

                    TractorDataHelper.startActivityNewTask(openHomeIntent, getApplicationContext());
                    // Finished after starting the next screen in a new task, so this screen is not
                    // left behind it.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(Object value) {
                JSONObject resp = (JSONObject) value;
                try {
                    passcodeVerified = resp.getBoolean("status");
                    responseMessage = resp.getString("message");

                    // getJSONObject and getString throw when data, make or model is missing; the
                    // catch leaves make and model unchanged.
                    if (passcodeVerified) {
                        JSONObject dataObj = resp.getJSONObject("data");

                        make = dataObj.getString("make");
                        model = dataObj.getString("model");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, passcodeObj, getActivityContext());
    }

    /**
     * Stores the passcode, checks the network and builds the request body. The replace path runs
     * only when replaceDevice is set and deviceId is not -1; replaceDevice with no device_id extra
     * falls back to the plain check.
     */
    public void verifyPasscode(String passcode) {
        this.passcode = passcode;
        if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            JSONObject passcodeObj = new JSONObject();
            try {
                passcodeObj.put("passcode", passcode);
                if (passcodeDisposable == null || passcodeDisposable.isDisposed()) {
                    if (replaceDevice && deviceId != -1) {
                        passcodeObj.put("device_id", deviceId);
                        verifyReplacedDevice(passcodeObj);
                    }
                    else {
                        verifyPasscodeOnline(passcodeObj);
                    }
                } else {
                    // Uses the Toast overload that takes a string resource id.
                    Toast.makeText(this, StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no connection, a snackbar message is shown on the main container and no request
            // is made.
            UiHelper.showMessage(mainContainer, getString(StringResourceIds.no_internet_snackbar), true);
        }
    }

    /**
     * The skip-installation listener is attached in every mode, even when the links are hidden
     * below.
     */
    private void setupListeners() {
        setupDigitWatcher(digit1, 0);
        setupDigitWatcher(digit2, 1);
        setupDigitWatcher(digit3, 2);
        setupDigitWatcher(digit4, 3);
        setupDigitWatcher(digit5, 4);
        setupDigitWatcher(digit6, 5);
        setupDigitWatcher(digit7, 6);
        setupDigitWatcher(digit8, 7);
        setupDigitWatcher(digit9, 8);

        skipInstallationView.setOnClickListener(this::onAccountingClicked);

        // In force-add, replace and accounting-only modes the demo, no-passcode and skip links are
        // hidden, and the demo link gets no click handler.
        if (forceAdd || replaceDevice || onlyAccounting) {
            tryDemoAccountView.setVisibility(View.GONE);
            noPasscodeView.setVisibility(View.GONE);
            skipInstallationView.setVisibility(View.GONE);
        } else {
            tryDemoAccountView.setOnClickListener(this::onReplaceDeviceClicked);
        }
        scanQrButton.setOnClickListener(this::onScanQrClicked);
        verifyButton.setOnClickListener(this::onVerifyClicked);


    }

    /**
     * The text watcher moves focus forward when a box gets one character and back when it is
     * emptied, and hides the keyboard after the ninth box. The key listener covers keys that leave
     * the text unchanged.
     */
    private void setupDigitWatcher(OTPEditText digit, int index) {
        digit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (digit.getText().toString().length() == 0) {
                    // backspace, move to prev box
                    if (index > 0)
                        digitFields[index - 1].requestFocus();
                } else if (digit.getText().toString().length() == 1) {
                    // number pressed. move to next box
                    if (index < 8)
                        digitFields[index + 1].requestFocus();
                    else {
                        // close keyboard
                        UiHelper.hideKeyboard(digitFields[index]);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each box's key handler receives its own index, so onDigitKey can reach its neighbours
        // through digitFields.
        digit.setOnKeyListener((v, keyCode, event) -> onDigitKey(index, digit, v, keyCode, event));
    }

    private void showLoading(String msg) {
        // Any earlier loading bar is dismissed first, so at most one is shown.
        hideLoading();

        loadingBar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, msg);
        loadingBar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for results that are not from this scan, and those are
        // ignored.
        IntentResult data2 = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (data2 != null) {
            // Null contents means the scan was cancelled or returned no code.
            if (data2.getContents() == null) {
                UiHelper.showMessage(mainContainer, getString(StringResourceIds.message_code_not_scanned), false);
            } else {
                String codeVal = data2.getContents();

                // Only the part before the first "-" is used: "123456789-XYZ" gives "123456789",
                // and text without "-" is used whole.
                String[] allValues = codeVal.split("-");
                String passkey = allValues[0];
                Logger.debug("Passcode read from scanned data");

                // Only a passkey of exactly nine characters is sent; anything else shows the
                // invalid-passcode toast.
                if (passkey.length() == 9) {
                    verifyPasscode(passkey);
                } else {
                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.invalid_passcode), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
