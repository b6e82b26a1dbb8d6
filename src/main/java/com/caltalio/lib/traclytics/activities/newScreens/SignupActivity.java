/*
 * Registers a phone number with the backend from a signup screen and, on success, opens OTP
 * verification. registerPhoneNumber is the click handler that checks the number, the privacy
 * checkbox and connectivity before calling registerPhone, which subscribes to the API observable.
 * The observer callbacks share the status and responseMessage fields: onNext fills them, and
 * onComplete reads them to decide between navigating and showing a toast. While a request is
 * pending, a progress snackbar is shown and the privacy checkbox is disabled.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.google.android.material.snackbar.Snackbar;

import api.AppConstants;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

@Deprecated
public class SignupActivity extends BaseActivity3 {
    private AppCompatEditText phoneInput;
    private LinearLayout mainLayout;
    private Snackbar loadingSnackbar;
    private TextView privacyPolicyText;
    private CheckBox privacyCheck;
    /**
     * Written by onNext and read by onComplete. If parsing fails in onNext, both keep their
     * previous values, and onComplete uses those.
     */
    private boolean status = false;
    private String responseMessage;



    /**
     * A null observable from postPhoneNumber means no request was started, so only a general error
     * toast is shown.
     */
    private void registerPhone(String phoneNum){
        Observable<JSONObject> observable = TraclyticsApi.postPhoneNumber(phoneNum, "https://api.example/users/auth/register/");
        if(observable != null) {
            observable.subscribe(new Observer<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    try {
                        // getBoolean and getString throw JSONException when the key is missing or
                        // has the wrong type. The exception is only printed, and the stream
                        // continues to onComplete.
                        status = jsonObject.getBoolean("status");
                        responseMessage = jsonObject.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    privacyCheck.setEnabled(true);
                    // On success, the number and a new_customer flag set to true are passed to the
                    // OTP screen.
                    if (status){
                        Intent intent = new Intent(SignupActivity.this, OtpVerificationActivity.class);
                        intent.putExtra("phoneNumber", phoneNum);
                        intent.putExtra("new_customer", true);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SignupActivity.this.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    // Mirrors onComplete by re-enabling the checkbox and hiding the loading
                    // snackbar. It then shows a network error message whatever the cause of the
                    // failure.
                    privacyCheck.setEnabled(true);
                    hideLoading();
                    UiHelper.showMessage(mainLayout,getString(StringResourceIds.network_error),true);
                    Logger.e(exception, "Error occoured in making backend call. Message %s ",exception.getMessage());
                    // A NetworkError also has its detail and response body logged.
                    if(exception instanceof NetworkError) {
                        NetworkError networkError = (NetworkError) exception;
                        Logger.e(exception, "%s Details \n %s", networkError.getErrorDetail(), networkError.getErrorBody());
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Runs when the subscription starts, before any result arrives, so the loading
                    // state is in place first.
                    showLoading(getString(StringResourceIds.register_number_progress_msg));
                    privacyCheck.setEnabled(false);
                }
            });
        }else{
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message),Toast.LENGTH_SHORT).show();
        }
    }

    private void addPhoneTextWatcher() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s. When it reaches exactly 10
                // characters, the keyboard is hidden.
                int length = phoneInput.getText().toString().length();
                if(length==10) {
                    UiHelper.hideKeyboard(phoneInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void hideLoading() {
        // Skips the dismiss when no snackbar has been created yet or it is no longer shown.
        if(loadingSnackbar != null && loadingSnackbar.isShown()) {
            loadingSnackbar.dismiss();
        }
    }

    private void showLoading(String message) {
        // Dismissing first keeps at most one progress snackbar referenced by loadingSnackbar.
        hideLoading();
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, message);
        loadingSnackbar.show();
    }

    public void cacelRegister(View view) {
        // Returns to LoginSignupActivity through startActivityClearTop, started with the
        // application context.
        TractorDataHelper.startActivityClearTop(new Intent(SignupActivity.this,LoginSignupActivity.class),this.getApplicationContext());
    }

    public void moveToLoginScreen(View view) {
        TractorDataHelper.startActivityClearTop(new Intent(SignupActivity.this,LoginActivity.class),this.getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_signup);
        // The lookups must come after setContentView, or findViewById returns null.
        phoneInput= findViewById(IdResources.register_phone_num);
        mainLayout = findViewById(IdResources.signup_main_layout);
        privacyPolicyText = findViewById(IdResources.privacy_policy_tos);
        privacyCheck = findViewById(IdResources.check_privacy);
        addPhoneTextWatcher();
        // Makes the links in the privacy policy text respond to taps.
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);
    }

    public void registerPhoneNumber(View view) {
        String phoneNum = phoneInput.getText().toString();
        // The number is stored globally before validation, so an invalid entry is stored too.
        AppConstants.currentUserPhone = phoneNum;
        // Checks run in this order: phone format, then privacy checkbox, then network. Only the
        // first failure's message is shown, and no request is sent.
        if(TractorDataHelper.isValidPhone(phoneNum)) {
            if (privacyCheck.isChecked()) {
                if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
                    registerPhone(phoneNum);
                } else {
                    UiHelper.showMessage(mainLayout,getString(StringResourceIds.no_internet_snackbar),true);
                }
            } else {
                Toast.makeText(this, getString(StringResourceIds.agree_privacy_policy_tos), Toast.LENGTH_LONG).show();
            }
        } else{
            UiHelper.showMessage(mainLayout,getString(StringResourceIds.invalid_phone_number),false);
        }
    }
}
