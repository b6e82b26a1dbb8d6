/*
 * Phone-number login screen. onStart sends a remembered user straight to HomeActivity; otherwise
 * loginPhoneNumber validates the typed number and verifyPhoneNumber asks the server to send an
 * OTP. OtpVerificationActivity opens only when the response reports the number as registered.
 * Server results come through ApiCallback, where onNext stores what onComplete later acts on.
 * State is shared with the rest of the app through static AppConstants fields and the USER_DETAILS
 * preferences. A deprecated path picks a user from a spinner, fetches that user's tractors and
 * caches them as JSON before going home.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import callbacks.ApiCallback;

import api.AppConstants;
import api.PresenceManager;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

import logging.Logger;

@Deprecated
public class LoginActivity extends BaseActivity3 implements AdapterView.OnItemSelectedListener {

    private AppCompatEditText phoneEditText;
    private LinearLayout mainLayout;
    private SharedPreferences preferences;
    /**
     * Set from the "status" field of the OTP response and read in onComplete. It stays false if
     * that field is missing or not a boolean.
     */
    private boolean isRegistered = false;
    /**
     * Forwarded unchanged to OtpVerificationActivity. It comes from the launching intent and
     * defaults to true.
     */
    private boolean startService = true;
    private Snackbar snackbar;
    /**
     * Handle of the running OTP request, if any. loginPhoneNumber refuses a new request while it
     * is undisposed, and onPause disposes it.
     */
    private Disposable disposable = null;
    private TextWatcher phoneTextWatcher;
    /**
     * Filled only by the deprecated fetchTractors response, and null until a response parses.
     */
    private Tractor[] tractors;

    /**
     * Rebuilds the AppConstants tractor tables from the tractor_arr JSON: name to device pk, name
     * to id, and the list of names. For [A with pk 5 and id 1, B with pk 7 and id 2] it builds
     * {A=5, B=7}, {A=1, B=2} and [A, B]. A repeated name keeps its last pk and id but appears
     * twice in the list. With no stored array the existing globals are left untouched.
     */
    public static void loadTractorsFromPreferences(SharedPreferences sharedPreferences) {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("tractor_arr", "");

        if (!json.equals("")) {
            Tractor[] arr = gson.fromJson(json, Tractor[].class);

            HashMap<String, Integer> devicePkMap = new HashMap<String, Integer>();
            HashMap<String, Integer> idMap = new HashMap<String, Integer>();
            ArrayList<String> tractorNames = new ArrayList<String>();

            for (Tractor tractor : arr) {
                devicePkMap.put(tractor.getName(), tractor.getDevice_pk());
                idMap.put(tractor.getName(), tractor.getId());
                tractorNames.add(tractor.getName());
            }

            AppConstants.tractorDevicePks = devicePkMap;
            AppConstants.tractorIds = idMap;
            AppConstants.tractorNames = tractorNames;
        }
    }

    /**
     * Dismisses any visible progress snackbar first, so at most one is on screen.
     */
    private void showLoading(String msg) {
        hideLoading();
        snackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, msg);
        snackbar.show();
    }

    private void hideLoading() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * A NetworkError shows the localized network text followed by its detail; any other throwable
     * shows a generic message with its localized message.
     */
    private void showNetworkError(Throwable e) {
        hideLoading();
        if (e instanceof NetworkError) {
            NetworkError ne = (NetworkError) e;
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + ne.getErrorDetail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Some server error occurred - " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deprecated path. onNext parses the loginUser response into tractors, and onComplete either
     * persists them and opens HomeActivity or reports that none were found.
     */
    @Deprecated
    private void fetchTractors(String phoneNumber) {
        ApiCallback subscriber = new ApiCallback() {
            @Override
            public void onComplete() {
                // The array is written to tractor_arr and reloaded before the loop, so the
                // AppConstants maps used below already exist.
                if (tractors != null && tractors.length > 0) {
                    saveCurrentUser(preferences);
                    SharedPreferences.Editor editor = preferences.edit();
                    Gson gson = new Gson();
                    String json_arr = gson.toJson(tractors);
                    editor.putString("tractor_arr", json_arr);
                    editor.apply();
                    loadTractorsFromPreferences(preferences);

                    SharedPreferences pref = getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE);
                    String token = pref.getString("token", "");

                    Logger.debug("Sending registration token to server %s", token);
                    // Registers the stored FCM token once per tractor device pk. A missing token
                    // is sent as the empty string.
                    for (String item : AppConstants.tractorNames) {

                        Logger.debug("Sending registration token to server %s", token);
                        TractorDataHelper.registerFcmToken(token, AppConstants.tractorDevicePks.get((item)), null);
                    }

                    // The first tractor becomes the selected one. tractorNames is non-empty here
                    // because the reloaded array had at least one entry.
                    AppConstants.SELECTED_DEVICE_PK = AppConstants.tractorDevicePks.get((AppConstants.tractorNames.get(0)));
                    TractorDataHelper.saveSelectedTractor(getApplicationContext());
                    hideLoading();
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
                } else {
                    hideLoading();
                    if(tractors!=null ) {
                        Logger.info("tractor list is %s", tractors.length);
                    } else {
                        Logger.info("Tractor list is null ");
                    }
                    Toast.makeText(getApplicationContext(), StringResourceIds.err_no_tractors_found_for_user, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                showNetworkError(e);
            }

            @Override
            public void onNext(Object response) {
                final JSONObject res = (JSONObject) response;
                try {
                    Logger.debug("%s is the object from backend", res);
                    JSONArray jsonArray = res.getJSONArray("data");
                    Gson gson = new Gson();
                    // A JSONException leaves tractors as it was, so onComplete may see null and
                    // take the not-found branch.
                    tractors = gson.fromJson(String.valueOf(jsonArray), Tractor[].class);
                    Logger.debug(" List size for tractors %s", tractors.length);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The loading snackbar appears as soon as the request is subscribed, before any
                // response arrives.
                showLoading("Fetching Tractors");
            }
        };
        TraclyticsApi.loginUser(subscriber, phoneNumber, this);
    }

    /**
     * Stores AppConstants.currentUserPhone as curr_user, which isUserLoggedIn and onStart later
     * read back.
     */
    public static void saveCurrentUser(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("curr_user", AppConstants.currentUserPhone);
        editor.apply();
    }

    /**
     * Each call creates a new watcher and keeps only the latest one in phoneTextWatcher, which
     * onStop detaches.
     */
    private void addPhoneTextWatcher() {
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hide the keyboard once a full 10-digit number is typed
                if (phoneEditText.getText().toString().length() == 10) {
                    UiHelper.hideKeyboard(phoneEditText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        phoneEditText.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * Any stored curr_user, even an empty string, counts as logged in. Only an absent key returns
     * false.
     */
    private boolean isUserLoggedIn() {
        String user = preferences.getString("curr_user", null);
        Logger.info("LOGGED IN USER %s", user);
        return user != null;
    }

    /**
     * Builds the request from the phone and a debug flag, true only when the package name contains
     * "simhademo". If building the JSON throws, canCallForLogin stays false and no request is
     * sent.
     */
    public void verifyPhoneNumber(final String phone) {
        JSONObject phoneObj = new JSONObject();
        boolean canCallForLogin = false;
        try {
            phoneObj.put("phone", phone);
            if(getPackageName().contains("simhademo")) {
                phoneObj.put("debug",true);
            } else {
                phoneObj.put("debug",false);
            }
            canCallForLogin = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (canCallForLogin) {
            final ApiCallback subscriber = new ApiCallback() {
                @Override
                public void onComplete() {
                    hideLoading();
                    // Disposing marks the request as finished, which lets loginPhoneNumber start a
                    // new one.
                    disposable.dispose();
                    if (isRegistered) { // launch verification process
                        Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
                        intent.putExtra("phoneNumber", phone);
                        intent.putExtra("startService", startService);
                        startActivity(intent);
                    } else {
                        UiHelper.showMessage(mainLayout, "Seems like you are not registered with us. Please register first.", false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    disposable.dispose();
                    showNetworkError(e);
                }

                @Override
                public void onNext(Object response) {
                    final JSONObject res = (JSONObject) response;
                    try {
                        isRegistered = res.getBoolean("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Stored before the loading UI, so onPause and loginPhoneNumber can tell a
                    // request is running.
                    disposable = d;
                    showLoading(getString(StringResourceIds.logging_in_progress));
                }
            };
            TraclyticsApi.sendLoginOtp(subscriber, phoneObj, getApplicationContext());
        }
    }

    public void cancelLogin(View v) {
        Intent intent = new Intent(this, LoginSignupActivity.class);
        TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
    }

    /**
     * Deprecated spinner flow. It uses the phone set in onItemSelected and saves it as curr_user
     * before the tractor fetch even starts.
     */
    @Deprecated
    public void login(View v) {
        if (!AppConstants.currentUserPhone.equals("")) {
            saveCurrentUser(preferences);
            fetchTractors(AppConstants.currentUserPhone);
        } else {
            Toast.makeText(this,
                    "Please select a User", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks, in order: connectivity, a non-empty number, a length of 10 or exactly "100", then no
     * request already running. For example, "12345" fails the length test and shows Invalid Phone
     * Number. A second tap while the OTP request runs shows the wait toast instead.
     */
    public void loginPhoneNumber(View v) {
        String phone = phoneEditText.getText().toString();

        if (!TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            UiHelper.showMessage(mainLayout, getString(StringResourceIds.no_internet_snackbar), true);
        } else if (!(phone.equals(""))) {
            if ((phone.length() == 10) || phone.equals("100")) {
                // Set before the in-flight check, so even a refused tap updates the current phone.
                AppConstants.currentUserPhone = phone;
                if (disposable != null && !disposable.isDisposed()) {
                    Toast.makeText(this,
                            StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
                } else {
                    verifyPhoneNumber(phone);
                }
            } else {
                Toast.makeText(this,
                        "Invalid Phone Number", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this,
                    "Invalid Phone Number", Toast.LENGTH_SHORT).show();
        }
    }

    public void moveToRegisterScreen(View v) {
        Intent intent = new Intent(this, SignupActivity.class);
        TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
    }

    /**
     * An empty override with no super call, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_new);
        preferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        phoneEditText = findViewById(IdResources.login_phone_num);
        mainLayout = findViewById(IdResources.new_login_main_layout);
        // Defaults to true when the launching intent has no startService extra.
        startService = getIntent().getBooleanExtra("startService", true);
        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);
        if (PresenceManager.isPresenceActive) {
            PresenceManager.cleanup();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter's items are cast to String; the chosen one becomes the phone that login()
        // uses.
        String item = (String) adapterView.getItemAtPosition(i);
        AppConstants.currentUserPhone = item;
        Logger.debug("New User is %s", item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // login() treats this empty string as "no user selected".
        AppConstants.currentUserPhone = "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels an OTP request left running when the screen pauses, so its callbacks no longer
        // run. The disposed handle then counts as idle in loginPhoneNumber.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addPhoneTextWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A remembered user skips the form. Globals are restored from USER_DETAILS, with -1 for a
        // missing tractor or user id, and HomeActivity is opened.
        if (isUserLoggedIn()) {
            Logger.info("User logged in");
            AppConstants.currentUserPhone = preferences.getString("curr_user", null);
            AppConstants.SELECTED_DEVICE_PK = preferences.getInt("selected_tractor", -1);
            AppConstants.CURRENT_USER_ID = preferences.getInt("curr_usr_id", -1);
            loadTractorsFromPreferences(preferences);
            final Intent intent = new Intent(this, HomeActivity.class);
            TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
        } else {
            Logger.debug("Usr not logged in");
            addPhoneTextWatcher();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches only the watcher currently held in phoneTextWatcher.
        if (phoneTextWatcher != null) {
            phoneEditText.removeTextChangedListener(phoneTextWatcher);
        }
    }
}
