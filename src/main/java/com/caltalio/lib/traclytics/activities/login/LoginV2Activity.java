/*
 * Phone-number login screen. On start, if the USER_DETAILS preferences hold a current user, it
 * copies that user's phone, ids and tractor lists into static AppConstants fields and jumps to a
 * home screen; otherwise it asks Google Identity for a phone number hint to prefill the input.
 * loginPhoneNumber validates the number and calls sendOtp. sendOtp posts the number through
 * TraclyticsApi and, when the response's status is true, opens OtpVerificationV2Activity, passing
 * on the redirect flags this screen received. requestDisposable marks an OTP request in flight and
 * is disposed in onPause. A deprecated flow, login, fetches tractors directly, stores them as JSON
 * and registers the FCM token for each tractor.
 */
package com.caltalio.lib.traclytics.activities.login;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;

import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import api.AppConstants;
import api.PresenceManager;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

import app.media.PermissionUtils;

import app.analytics.Analytics;

public class LoginV2Activity extends BaseActivity3 implements AdapterView.OnItemSelectedListener {

    private AppCompatEditText phoneInput;
    private SharedPreferences preferences;

    private SignInClient signInClient;

    /**
     * Non-null and not yet disposed means an OTP request is in flight; loginPhoneNumber uses this
     * to refuse a second tap.
     */
    private Disposable requestDisposable = null;

    /**
     * Set from the "status" field in sendOtp's onNext and read in its onComplete to choose between
     * the OTP screen and the not-registered message.
     */
    private boolean isRegistered = false;

    /**
     * Defaults to true when the launching intent has no "startService" extra, and is forwarded
     * unchanged to the OTP screen.
     */
    private boolean startServiceFlag = true;
    /**
     * These three redirect flags are read once in onCreate; sendOtp forwards only the ones that
     * are true.
     */
    private boolean fromInterestDialog;
    private boolean fromSettings;
    private boolean fromAccounting;

    private View mainLayout;

    /**
     * Filled by the deprecated flow's onNext and checked in its onComplete.
     */
    private Tractor[] tractors;
    /**
     * Kept so onStop can detach the watcher it added.
     */
    private TextWatcher phoneTextWatcher;
    /**
     * Holds the current progress snackbar so hideLoading can dismiss it and showLoading can
     * replace it.
     */
    private Snackbar loadingSnackbar;

    // Listen for the result of the phone hint intent
    private final ActivityResultLauncher<IntentSenderRequest> phoneHintLauncher =
            registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                    this::onPhoneHintResult);

    // Reads the saved tractors from the shared preferences and stores their
    // names, device ids and ids in the static maps and list.
    public static void restoreTractors(final SharedPreferences preference){
        // An empty saved string means no tractors were stored; in that case the AppConstants
        // values are left as they were.
        Gson gson = new Gson();

        String tractorString = preference.getString("tractor_arr", "");
        if( !tractorString.equals("")){
            Tractor[] tract = gson.fromJson(tractorString,Tractor[].class);
            HashMap<String, Integer> tList = new HashMap<>();
            HashMap<String, Integer> totalValues = new HashMap<>();
            ArrayList<String> keys = new ArrayList<>();

            // Names are map keys, so two tractors with the same name keep only the last one's
            // device pk and id, while the name still appears twice in the list.
            for( Tractor t: tract){
                tList.put( t.getName(), t.getDevice_pk());
                totalValues.put(t.getName(), t.getId());
                keys.add(t.getName());
            }

            // The three static collections are replaced as a whole rather than merged with earlier
            // values.
            AppConstants.tractorDevicePks = tList;
            AppConstants.tractorIds = totalValues;
            AppConstants.tractorNames = keys;
        }
    }

    private void showError(Throwable e) {
        // The loading snackbar is hidden first, so the error toast is not shown under a running
        // progress indicator. A NetworkError shows its error code after the localized message; any
        // other error shows its localized message.
        hideLoading();
        if (e instanceof NetworkError){
            Toast.makeText(getApplicationContext(),getString(R.string.network_error) + ((NetworkError) e).getErrorCode(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),"Some server error occurred - " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        preferences = this.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

        fromInterestDialog = getIntent().getBooleanExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", false);
        fromSettings = getIntent().getBooleanExtra("SETTINGS_REDIRECT_TO_LOGIN", false);
        fromAccounting = getIntent().getBooleanExtra("ACCOUNTING_REDIRECT_TO_LOGIN", false);

        phoneInput = findViewById(R.id.login_phone_num);
        mainLayout = findViewById(R.id.new_login_main_layout);
        // Read here rather than later so the value is ready to forward when sendOtp succeeds.
        startServiceFlag = getIntent().getBooleanExtra("startService", true);

        TractorDataHelper.setStatusBarColor(this, R.color.color_md_grey_300);

        // Reaching the login screen ends any active presence session.
        if (PresenceManager.isPresenceActive) {
            PresenceManager.cleanup();
        }

        TextView termsText = findViewById(R.id.privacy_policy_tos);
        // LinkMovementMethod makes the links in the terms text clickable.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        signInClient = Identity.getSignInClient(this);
        // The hint is requested on every creation of the activity, including re-creation after a
        // configuration change.
        requestPhoneHint();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = (String)adapterView.getItemAtPosition(i);
        // The deprecated login flow reads currentUserPhone and refuses an empty value.
        AppConstants.currentUserPhone = item;
        logging.Logger.debug("New User is %s", item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // The empty string is the value login checks to show "Please select a User".
        AppConstants.currentUserPhone = "";
    }

    private void onPhoneHintResult(ActivityResult result) {
        // A dismissed hint picker can deliver a null result or no data; in that case the input is
        // left as it is.
        if (result != null && result.getData() != null) {
                String phoneNumber = result.getData().getStringExtra("phone_number_hint_result");
                if (phoneNumber != null) {
                    // The hint is formatted with PermissionUtils before it is shown, and the user
                    // can still edit it.
                    phoneInput.setText(PermissionUtils.Companion.formatPhoneNumber(phoneNumber));
                }
        }
    }

    private void launchPhoneHint(PendingIntent pendingIntent) {
        // The hint request's success delivers a PendingIntent, which must be wrapped in an
        // IntentSenderRequest for the launcher.
        IntentSenderRequest intentSenderRequest =
                new IntentSenderRequest.Builder(pendingIntent).build();
        phoneHintLauncher.launch(intentSenderRequest);
    }

    /**
     * On failure or cancel the input simply stays empty for manual entry.
     */
    private static void onPhoneHintFailed(Exception exception) {
        // Nothing to do
    }

    private static void onPhoneHintCanceled() {
        // Nothing to do
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing the in-flight OTP request stops its callbacks after the user leaves. It also
        // leaves isDisposed true, so a later tap can send again.
        if(requestDisposable != null && !requestDisposable.isDisposed() ){
            requestDisposable.dispose();
        }
    }

    private void requestPhoneHint() {
        // Success launches the picker; cancel and failure do nothing.
        signInClient
                .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                .addOnSuccessListener(this::launchPhoneHint)
                .addOnCanceledListener(LoginV2Activity::onPhoneHintCanceled)
                .addOnFailureListener(LoginV2Activity::onPhoneHintFailed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addPhoneTextWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A stored user skips the form and goes straight to a home screen.
        if(isUserLoggedIn()){
            logging.Logger.warn("User logged in");
            AppConstants.currentUserPhone = preferences.getString("curr_user", null);
            // -1 is stored in AppConstants when the pk or user id was never saved.
            AppConstants.SELECTED_DEVICE_PK = preferences.getInt("selected_tractor", -1);
            AppConstants.CURRENT_USER_ID = preferences.getInt("curr_usr_id", -1);
            restoreTractors(preferences);
            // The saved is_user_new flag chooses between the new-user home screen and the regular
            // one.
            if (preferences.getBoolean("is_user_new", false)) {
                TractorDataHelper.startActivityClearTop(new Intent(LoginV2Activity.this, NewUserHomeActivity.class), getApplicationContext());
            } else {
                TractorDataHelper.startActivityClearTop(new Intent(LoginV2Activity.this, HomeActivity.class), getApplicationContext());
            }
        } else{
            logging.Logger.debug("Usr not logged in");
            addPhoneTextWatcher();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (phoneTextWatcher != null) {
            // Detaches the watcher while the activity is not visible.
            phoneInput.removeTextChangedListener(phoneTextWatcher);
        }
    }

    // Hides the keyboard once a full 10 digit number has been entered
    private void addPhoneTextWatcher() {
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed range. For example, typing the
                // tenth digit makes the length 10 and hides the keyboard, while an 11th character
                // does not.
                String text = phoneInput.getText().toString();
                if(text.length()==10){
                    UiHelper.hideKeyboard(phoneInput);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        phoneInput.addTextChangedListener(phoneTextWatcher);
    }

    // It checks whether the user is logged in or not and return the result.
    private boolean isUserLoggedIn(){
        logging.Logger.warn("LOGGED IN USER %s", preferences.getString("curr_user",null));
        // Any non-null curr_user counts as logged in, including an empty string.
        return preferences.getString("curr_user", null) != null;
    }

    // Saves the current user to the shared prefs
    public static void saveCurrentUser( SharedPreferences preferences){
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes in the background; the value is available in memory at once.
        editor.putString("curr_user", AppConstants.currentUserPhone);
        editor.apply();
    }

    // login method to be used by the button
    @Deprecated
    public void login(View view) {
        // currentUserPhone is set by onItemSelected; an empty value means no user was chosen.
        if(!AppConstants.currentUserPhone.equals("")) {
            saveCurrentUser(preferences);
            loadTractorsAndLogin(AppConstants.currentUserPhone);
        } else {
            Toast.makeText(this, "Please select a User", Toast.LENGTH_SHORT).show();
        }
    }

    @Deprecated
    private void loadTractorsAndLogin(String username) {
        // make the api call
        TraclyticsApi.loginUser(new ApiCallback() {
            @Override
            public void onNext(Object rawData) {
                // The response's "data" array is parsed with Gson. On a JSONException, tractors
                // keeps its earlier value.
                JSONObject jsonObject = (JSONObject) rawData;
                JSONArray data;
                try {
                    logging.Logger.debug("%s is the object from backend", jsonObject);
                    data = jsonObject.getJSONArray("data");
                    Gson gson = new Gson();
                    tractors = gson.fromJson(String.valueOf(data), Tractor[].class);
                    logging.Logger.debug(" List size for tractors %s", tractors.length);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Shows the loader when the request is subscribed.
                showLoading("Fetching Tractors");
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onComplete() {
                // Only a non-empty tractor list logs the user in; a null or empty list shows the
                // "no tractors" toast.
                if (tractors != null && tractors.length > 0) {
                    saveCurrentUser(preferences);
                    SharedPreferences.Editor editor = preferences.edit();
                    Gson g = new Gson();
                    // The list is stored as JSON and then read back by restoreTractors. That call
                    // must come before the loop below, which iterates AppConstants.tractorNames.
                    editor.putString("tractor_arr", g.toJson(tractors));
                    editor.apply();
                    restoreTractors(preferences);

                    SharedPreferences mToken = getSharedPreferences("COM_CARNOT_FCM_TOKEN",MODE_PRIVATE);
                    // If no FCM token was saved, an empty string is sent.
                    String token = mToken.getString("token", "");

                    // Register the FCM token on the server for every tractor
                    logging.Logger.debug("Sending registration token to server %s", token);

                    for( String item: AppConstants.tractorNames){
                        logging.Logger.debug("Sending registration token to server %s", token);
                        // The token is registered once for each tractor, using that tractor's
                        // device pk.
                        TractorDataHelper.registerFcmToken(token, AppConstants.tractorDevicePks.get(item), null);
                    }

                    // The first tractor in the list becomes the selected device, and is then
                    // saved.
                    AppConstants.SELECTED_DEVICE_PK = AppConstants.tractorDevicePks.get( AppConstants.tractorNames.get(0));
                    TractorDataHelper.saveSelectedTractor(getApplicationContext());

                    hideLoading();
                    Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                    TractorDataHelper.startActivityClearTop(i, getApplicationContext());
                } else {
                    hideLoading();
                    if (tractors != null) {
                        logging.Logger.warn("tractor list is %s", tractors.length);
                    } else {
                        logging.Logger.warn("Tractor list is null ");
                    }
                    Toast.makeText(getApplicationContext(), R.string.err_no_tractors_found_for_user, Toast.LENGTH_LONG).show();
                }
            }
        }, username, this);
    }

    public void loginPhoneNumber(View v) {
        String phone = phoneInput.getText().toString();
        // The network check comes first, so an offline tap shows the snackbar even if the number
        // is invalid.
        if(!TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            // No internet connection snackbar
            UiHelper.showMessage(mainLayout, getString(R.string.no_internet_snackbar), true);
        } else if (!(phone.equals("") || phone.length() != 10 ) || phone.equals("100") ) {
            AppConstants.currentUserPhone = phone;
            // A request is still running, so this tap is refused rather than sending a second OTP.
            if(requestDisposable != null && !requestDisposable.isDisposed()) {
                Toast.makeText(this, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
            } else {

                //send event
                HashMap<String, String> loginInfo = new HashMap<>();
                // The +91 prefix is added only for the analytics event; sendOtp receives the bare
                // number.
                loginInfo.put("phone_number", "+91" + phone);
                Analytics.INSTANCE.trackEvent("mobile_start_btn", this, loginInfo);

                sendOtp(phone);
            }
        } else {
            Toast.makeText(this,getString(R.string.invalid_phone_number),Toast.LENGTH_SHORT).show();
        }
    }

    private void hideLoading() {
        // Dismisses only a snackbar that is currently shown; otherwise it does nothing.
        if (loadingSnackbar != null && loadingSnackbar.isShown()) {
            loadingSnackbar.dismiss();
        }
    }

    private void showLoading(String message) {
        // Any earlier snackbar is dismissed before a new one is created, so only one is shown at a
        // time.
        hideLoading();
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, message);
        loadingSnackbar.show();
    }

    public void sendOtp(String phone) {
        JSONObject userPhone = new JSONObject();
        boolean dataComplete = false;
        try {
            userPhone.put("phone",phone);
            // The debug flag is true only when the package name contains "simhademo".
            if(getPackageName().contains("simhademo")){
                userPhone.put("debug",true);
            }else{
                userPhone.put("debug",false);
            }
            dataComplete = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent only when both JSON fields were written; after a JSONException
        // nothing is sent and no message is shown.
        if( dataComplete) {
            TraclyticsApi.sendLoginOtp(new ApiCallback() {
                @Override
                public void onNext(Object rawData) {
                    try {
                        JSONObject rawDataJson = (JSONObject)rawData;
                        isRegistered = rawDataJson.getBoolean("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable is stored before the loader shows, so a tap during the
                    // request sees it in flight.
                    requestDisposable = d;
                    showLoading(getString(R.string.logging_in_progress));
                }

                @Override
                public void onError(Throwable e) {
                    // Disposing here lets the next tap send again; showError then hides the
                    // loader.
                    requestDisposable.dispose();
                    showError(e);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    // Disposing marks the request finished for loginPhoneNumber's in-flight check.
                    requestDisposable.dispose();
                    // isRegistered is taken from the response
                    if (isRegistered) {
                        Intent intent = new Intent(LoginV2Activity.this, OtpVerificationV2Activity.class);
                        if (fromInterestDialog) {
                            intent.putExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", true);
                        }
                        if (fromSettings) {
                            intent.putExtra("SETTINGS_REDIRECT_TO_LOGIN", true);
                        }
                        if (fromAccounting) {
                            intent.putExtra("ACCOUNTING_REDIRECT_TO_LOGIN", true);
                        }
                        // The bare 10-character number is passed on, without the +91 prefix used
                        // in analytics.
                        intent.putExtra("phoneNumber",phone);
                        intent.putExtra("startService", startServiceFlag);
                        startActivity(intent);
                    } else {
                        // With a false status the user stays on this screen, and the number
                        // remains in the input.
                        UiHelper.showMessage(mainLayout, "Seems like you are not registered with us. Please register first.", false);
                    }
                }
            }, userPhone,getApplicationContext());
        }
    }
}
