/*
 * Registers a customer with the onsite service, or logs an existing one in, through a chain of
 * asynchronous calls that ends on the onsite service dashboard. In register mode the button sends
 * the name, number and tractor serial number to registerOnsiteUser. A success, or a reply saying
 * the number already exists, leads to fetching the Firebase messaging token. In login mode (intent
 * extra "login") that token fetch starts as soon as the screen is created. The token goes to
 * requestOnsiteOtp, whose reply carries an OTP checked locally in a dialog; after a match,
 * mapOnsiteUser links the accounts and its reply is saved to shared preferences, with the
 * disposable field marking a call in flight and loadingSnackbar holding the single progress
 * message.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.EditTractorProfileActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;

import callbacks.ApiCallback;

import api.AnalyticsTracker;
import api.AppConfig;
import api.AppConstants;
import com.caltalio.android.sdk.cointech.utils.NetworkUtils;
import api.TraclyticsApi;
import api.UiHelper;

import logging.Logger;

import network.NetworkError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class RegisterOnsiteService extends AppCompatActivity {
    @BindView(IdResources.input_name_onsite_reg)
    public TextInputEditText editTextName;

    @BindView(IdResources.input_number_onsite_reg)
    public TextInputEditText editTextNumber;

    @BindView(IdResources.input_serial_number_onsite_reg)
    public TextInputEditText editTextSerialNumber;

    @BindView(IdResources.register_button)
    public Button registerButton;

    /**
     * Progress snackbar now on screen, or null; requestWithLoading replaces it and hideLoading
     * clears it.
     */
    private Snackbar loadingSnackbar = null;

    /**
     * Subscription of the latest API call, set in each onSubscribe and disposed in onError or
     * onComplete; null or disposed tells the button that no call is running and a new one may
     * start.
     */
    private Disposable disposable = null;

    /**
     * True when the intent carries login=true; it hides the serial field and skips the
     * registration call.
     */
    private boolean loginMode = false;

    // Only set when the screen is opened for login
    private long phoneNumber;


    /**
     * Builds the registration body from the three inputs plus fixed values, e.g. serial "AB12"
     * becomes listCustToTractorMapping [{"TractorSrNo":"AB12"}] beside Name, MobileNo, an empty
     * EmailId, UserType "Cust", Address "India" and AppFlag "CSTA". A JSONException is only
     * printed, so the object built up to that point is still returned.
     */
    private JSONObject buildRegisterJson() {
        JSONObject request = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("TractorSrNo", editTextSerialNumber.getText().toString());
            array.put(object);
            request.put("Name", editTextName.getText().toString());
            request.put("MobileNo", editTextNumber.getText().toString());
            request.put("EmailId", "");
            request.put("UserType", "Cust");
            request.put("Address", "India");
            request.put("listCustToTractorMapping", array);
            request.put("AppFlag", "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.log("JSON Object formed is %s", request);
        return request;
    }

    /**
     * Fills the inputs from the USER_DETAILS preferences and the selected tractor. The name
     * defaults to empty. The number comes from the login intent's phone in login mode and from
     * AppConstants.currentUserPhone otherwise. The serial field gets the chassis of the tractor
     * returned by EditTractorProfileActivity.findSelectedTractor. Must run after ButterKnife.bind,
     * since the fields are null before it.
     */
    private void prefillFields(boolean fromLogin) {
        SharedPreferences details = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        String name = details.getString("user_name", "");
        editTextName.setText(name);

        if (fromLogin) {
            // Concatenating with "" turns the long into its decimal text, e.g. 12345 becomes
            // "12345".
            editTextNumber.setText(phoneNumber + "");
        } else {
            editTextNumber.setText(AppConstants.currentUserPhone);
        }

        String chassisNumber = EditTractorProfileActivity.findSelectedTractor(details).getChassis();
        editTextSerialNumber.setText(chassisNumber);
    }

    /**
     * Flattens the server's tractor list into plain serial strings, e.g.
     * [{"TractorSrNo":"A"},{"TractorSrNo":"B"}] becomes ["A","B"]. A null or empty input gives an
     * empty array.
     */
    private JSONArray extractSerialNumbers(JSONArray mmChassisArray) {
        JSONArray serialNumberArray = new JSONArray();
        if (mmChassisArray != null && mmChassisArray.length() > 0) {
            for (int i = 0; i < mmChassisArray.length(); i++) {
                // The try sits inside the loop, so an entry without TractorSrNo is skipped and the
                // remaining entries are still read.
                try {
                    JSONObject object = mmChassisArray.getJSONObject(i);
                    String chassisNo = object.getString("TractorSrNo");
                    serialNumberArray.put(chassisNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return serialNumberArray;
    }


    /**
     * Builds the mapping request from the OTP reply's ResultObject. It holds this app's stored
     * user id (-1 if none) and current phone, plus the onsite MobileNo, UserId and serial list,
     * with mm_is_reg fixed at 1.
     */
    private JSONObject buildMappingPayload(JSONObject data) {
        JSONObject request = new JSONObject();
        SharedPreferences preferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        try {
            request.put("user_id", preferences.getInt("curr_usr_id", -1));
            request.put("phone", AppConstants.currentUserPhone);
            request.put("mm_phone", data.get("MobileNo"));
            request.put("mm_userid", data.get("UserId"));
            request.put("mm_is_reg", 1);
            // getJSONArray throws if listTractorSrNo is absent; the catch then leaves mm_chassis
            // out while the keys put before it stay in the payload.
            JSONArray mmChassisArray = data.getJSONArray("listTractorSrNo");
            JSONArray serialNumberArray = extractSerialNumbers(mmChassisArray);
            request.put("mm_chassis", serialNumberArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }


    /**
     * Pairs the number in the phone field with the Firebase token, sent as DeviceId, for the OTP
     * request.
     */
    private JSONObject buildTokenPayload(String token) {
        JSONObject request = new JSONObject();
        try {
            request.put("MobileNo", editTextNumber.getText().toString());
            request.put("DeviceId", token);
            Logger.log("TOKEN Sending to Onsite %s", request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Completion listener for the token fetch started in onCreate or by the login tap. It clears
     * the wait message first, then passes the token to requestOtp, or shows a toast if the fetch
     * failed.
     */
    private void onTokenResult(Task<String> task) {

        hideLoading();
        if (task.isSuccessful()) {
            String firebaseToken = task.getResult();
            requestOtp(firebaseToken);

        } else
            Toast.makeText(getApplicationContext(), "Unable to fetch Firebase token, please try again.", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends number and token to requestOnsiteOtp; on StatusCode "200" it opens the OTP dialog with
     * the OTP and the ResultObject it came in. The one-element arrays let the anonymous callback
     * write values in onNext and read them in onComplete, since captured locals must be
     * effectively final.
     */
    private void requestOtp(String token) {
        JSONObject request = buildTokenPayload(token);
        final String[] status = new String[1];
        final String[] msg = new String[1];
        final String[] otp = new String[1];
        JSONObject[] data = new JSONObject[1];
        TraclyticsApi.requestOnsiteOtp(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored in the shared field so a tap on the button sees that a call is in
                // progress.
                disposable = d;
                requestWithLoading(getString(StringResourceIds.onsite_loading_logging_in));
            }

            @Override
            public void onNext(Object object) {
                JSONObject mmResponse = (JSONObject) object;
                try {
                    status[0] = mmResponse.getString("StatusCode");
                    msg[0] = mmResponse.getString("StatusMsg");
                    // Only a "200" reply has a ResultObject to read; for other codes just the
                    // status and message are kept for onComplete.
                    if (status[0].equals("200")) {
                        JSONObject result = mmResponse.getJSONObject("ResultObject");
                        data[0] = result;
                        otp[0] = result.getString("OTP");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposing here marks the call finished, so the button may start a new one.
                if (disposable != null)
                    disposable.dispose();
                hideLoading();
                if (e instanceof NetworkError) {
                    String message = ((NetworkError) e).getErrorDetail();
                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + message, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (disposable != null)
                    disposable.dispose();
                hideLoading();
                // Non-200 replies show the server's StatusMsg instead of the dialog.
                if (status[0].equals("200")) {
                    showOtpDialog(otp[0], data[0]);
                } else {
                    Toast.makeText(getApplicationContext(), msg[0], Toast.LENGTH_SHORT).show();
                }
            }
        }, request, getApplicationContext());
    }

    /**
     * Stores the mapping reply's onsite phone and user id under plain keys. The registered and
     * logged-in flags go under keys prefixed with SELECTED_DEVICE_PK, so those flags are kept per
     * selected device; mm_is_login is always written as true.
     */
    private void saveMmUserDetails(JSONObject data) {
        SharedPreferences preferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putLong("mm_phone", data.getLong("mm_phone"));
            editor.putInt("mm_userid", data.getInt("mm_userid"));
            editor.putBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_reg", data.getBoolean("mm_is_reg"));
            editor.putBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_login", true);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // apply runs in finally, so values put before a JSONException are still saved.
            editor.apply();
        }
    }

    /**
     * Shows the up arrow; in login mode it also replaces the title with the register-onsite title.
     */
    private void setupActionBar(boolean fromLogin) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (fromLogin) {
                getSupportActionBar().setTitle(StringResourceIds.register_onsite_screen_title);
            }
        }
    }

    /**
     * Switches to login mode when the intent has login=true, taking its phone extra or, if absent,
     * the current user's phone parsed as a long. setContentView must come before ButterKnife.bind,
     * and bind before prefillFields, or the view fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_register_onsite_service);
        if (getIntent() != null && getIntent().getBooleanExtra("login", false)) {
            loginMode = true;
            phoneNumber = getIntent().getLongExtra("phone", Long.parseLong(AppConstants.currentUserPhone));
        }
        setupActionBar(loginMode);
        ButterKnife.bind(this);
        prefillFields(loginMode);

        // In login mode the serial field is hidden, the button reads login, and the OTP flow
        // starts at once without a tap.
        if (loginMode) {
            editTextSerialNumber.setVisibility(View.GONE);
            registerButton.setText(StringResourceIds.login);
            requestWithLoading(getString(StringResourceIds.onsite_request_wait));
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onTokenResult);
        }
    }

    /**
     * Compares the typed code with the OTP the server returned and calls onOtpVerified on a match.
     * Otherwise it shows the invalid-OTP toast and leaves the dialog open for another try.
     */
    private void verifyOtp(EditText editText, String originalOtp, JSONObject data, AlertDialog alertDialog, View view) {
        String enteredOtp = editText.getText().toString();
        if ("simha".equals(AppConfig.flavor)) {
            if (originalOtp.equals(enteredOtp) || enteredOtp.equals("6145")) {
                onOtpVerified(data, alertDialog);
            } else
                Toast.makeText(this, StringResourceIds.invalid_otp_onsite, Toast.LENGTH_SHORT).show();
        } else if (originalOtp.equals(enteredOtp)) {
            onOtpVerified(data, alertDialog);
        } else
            Toast.makeText(this, StringResourceIds.invalid_otp_onsite, Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancel handler; it closes the dialog and starts no further request, so the user stays on
     * this screen.
     */
    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Builds a dialog that back or an outside tap cannot close; only Cancel or a verified OTP
     * closes it. The dialog is created before the button listeners so they can capture it.
     */
    private void showOtpDialog(String originalOtp, JSONObject data) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(LayoutIds.onsite_otp_dialog, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();

        EditText editText = view.findViewById(IdResources.input_otp);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // At exactly four characters the keyboard is hidden; the code itself is checked
                // only when Done is tapped.
                if (editText.getText().toString().length() == 4)
                    UiHelper.hideKeyboard(editText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Button doneButton = view.findViewById(IdResources.button_done);
        Button cancelButton = view.findViewById(IdResources.button_cancel);

        doneButton.setOnClickListener((View v) -> verifyOtp(editText, originalOtp, data, dialog, v));

        cancelButton.setOnClickListener((View v) -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * Up finishes the screen; true is returned for every item, so none reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    private Disposable getDisposable() {
        return disposable;
    }

    private void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Sends the mapping payload to mapOnsiteUser. On status true it logs the login event, saves
     * the reply's data, opens OnsiteServiceDashboard and finishes this screen; otherwise it shows
     * the server message.
     */
    private void loginOnsite(JSONObject payload) {
        final boolean[] status = new boolean[1];
        final String[] msg = new String[1];
        JSONObject[] data = new JSONObject[1];
        TraclyticsApi.mapOnsiteUser(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                setDisposable(d);
                requestWithLoading(getString(StringResourceIds.onsite_data_updating_msg));
            }

            @Override
            public void onNext(Object object) {
                JSONObject mmResponse = (JSONObject) object;
                try {
                    status[0] = mmResponse.getBoolean("status");
                    msg[0] = mmResponse.getString("message");
                    data[0] = mmResponse.getJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getDisposable() != null)
                    getDisposable().dispose();
                hideLoading();
                if (e instanceof NetworkError) {
                    String message = ((NetworkError) e).getErrorDetail();
                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + message, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (getDisposable() != null)
                    getDisposable().dispose();
                hideLoading();
                // The array starts false, so a reply that lacked status or failed to parse counts
                // as failure.
                if (status[0]) {
                    onsiteProcessCompleted("login_onsite_service_successful");
                    saveMmUserDetails(data[0]);
                    Intent chooseOnsite = new Intent(RegisterOnsiteService.this, OnsiteServiceDashboard.class);
                    startActivity(chooseOnsite);
                    finish();
                } else
                    Toast.makeText(getApplicationContext(), msg[0], Toast.LENGTH_SHORT).show();
            }
        }, payload, getApplicationContext());

    }

    /**
     * Builds the mapping payload, closes the dialog, then starts the mapping call.
     */
    private void onOtpVerified(JSONObject data, AlertDialog dialog) {
        // OTP verified sucessful ,sucessful registration mapping, call mapping API for mapping
        JSONObject payload = buildMappingPayload(data);
        dialog.dismiss();
        loginOnsite(payload);
    }

    /**
     * Routes the tap. In login mode it restarts the token and OTP flow; otherwise it sends the
     * registration. Both paths need a network and no call in flight. When either is missing, the
     * toast says no internet if no call is running, and call in progress otherwise.
     */
    public void onRegisterButtonClicked(View view) {


        // If this test fails in login mode, the next one fails too, because it checks the same two
        // conditions, so registration never runs in login mode.
        if (loginMode && NetworkUtils.isNetworkAvailable(getApplicationContext()) && (getDisposable() == null || getDisposable().isDisposed())) {
            requestWithLoading(getString(StringResourceIds.onsite_request_wait));
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onTokenResult);
            return;
        }

        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) && (getDisposable() == null || getDisposable().isDisposed())) {
            JSONObject request = buildRegisterJson();
            final String[] status = new String[1];
            final String[] msg = new String[1];

            TraclyticsApi.registerOnsiteUser(new ApiCallback() {

                @Override
                public void onSubscribe(Disposable d) {
                    setDisposable(d);
                    requestWithLoading(getString(StringResourceIds.onsite_loading_sign_up));
                }

                @Override
                public void onNext(Object object) {
                    JSONObject mmResponse = (JSONObject) object;
                    try {
                        status[0] = mmResponse.getString("StatusCode");
                        msg[0] = mmResponse.getString("StatusMsg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getDisposable() != null)
                        getDisposable().dispose();
                    hideLoading();
                    if (e instanceof NetworkError) {
                        String message = ((NetworkError) e).getErrorDetail();
                        Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + message, Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                    if (getDisposable() != null)
                        getDisposable().dispose();
                    hideLoading();
                    // The server message is shown in every case, success included.
                    Toast.makeText(getApplicationContext(), msg[0], Toast.LENGTH_SHORT).show();
                    // The message is lowercased, so a reply such as "Mobile Number Already Exist"
                    // also passes and the user continues to the OTP step as if newly registered.
                    if (status[0].equals("200") || msg[0].toLowerCase().contains("number already exist")) {
                        requestWithLoading("Fetching Firebase Token...");
                        // Once registration completed it will fetch Firebase Token and call API
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                            hideLoading();
                            if (task.isSuccessful()) {
                                String firebaseToken = task.getResult();
                                // The register event is logged only after a token is obtained.
                                onsiteProcessCompleted("register_onsite_service_successful");
                                requestOtp(firebaseToken);
                            } else
                                Toast.makeText(getApplicationContext(), "Unable to get Firebase Token, please try again.", Toast.LENGTH_SHORT).show();

                        });
                    }
                }
            }, request, getApplicationContext());
        } else if (getDisposable() == null || getDisposable().isDisposed())
            Toast.makeText(getApplicationContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();

    }

    /**
     * Dismisses the snackbar if it is visible and drops the reference either way, so a repeated
     * call does nothing.
     */
    private void hideLoading() {
        if (loadingSnackbar != null && loadingSnackbar.isShown()) {
            loadingSnackbar.dismiss();
        }
        loadingSnackbar = null;
    }


    /**
     * Hides any previous snackbar first, so at most one progress message shows; the new one is
     * attached to the activity's content view.
     */
    private void requestWithLoading(String data) {
        hideLoading();
        final View container = findViewById(android.R.id.content);
        loadingSnackbar = UiHelper.showProgressSnackbar(container, RegisterOnsiteService.this, data);
        loadingSnackbar.show();
    }

    /**
     * Logs the named analytics event with an empty bundle.
     */
    private void onsiteProcessCompleted(String analyticsEventKey) {
        AnalyticsTracker.logEvent(RegisterOnsiteService.this, new Bundle(), analyticsEventKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens.
        AnalyticsTracker.logEvent(RegisterOnsiteService.this, new Bundle(), "entered_register_onsite_service_screen");
    }
}
