/*
 * A dialog that makes the user sign in again with their phone number and a one-time code, or log
 * out instead. onCreate reads the phone number from the arguments, onViewCreated binds the views
 * and fills in the number, and onActivityCreated wires the buttons and builds a text watcher that
 * onResume and onPause attach and detach. Next requests a code and, on success, swaps the phone
 * step for the code step and starts a 30-second resend countdown. Login verifies a four-digit
 * code, saves the returned tractors to preferences, has the host refresh and dismisses the dialog.
 * Logout sends the FCM token for each tractor before logging out; the host activity must implement
 * HomeView.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import callbacks.ApiCallback;
import callbacks.Function;

import java.util.concurrent.Executors;

import network.NetworkError;

import api.AppConfig;
import api.AppConstants;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import mvp.HomeView;

public class ReloginDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance and onCreate; both must use the same key or the phone
     * number is lost.
     */
    private final static String EXTRA_PHONE = "phone";

    /**
     * Created lazily the first time a countdown starts and reused after that; onDestroyView
     * cancels it and sets it to null, so a recreated view gets a fresh timer.
     */
    private CountDownTimer resendTimer;

    private AppCompatButton loginButton, resendButton, nextButton, logoutButton;
    private AppCompatEditText otpEditText;
    private LinearLayout loginView;
    private ProgressBar progressBar;
    private LinearLayout otpLayout;
    private RelativeLayout timerDisplay;
    private AppCompatTextView timerText;
    /**
     * Set in onActivityCreated and cleared in onDestroyView, so network callbacks that arrive
     * after the view is gone can check it before showing toasts.
     */
    private FragmentActivity hostActivity = null;
    private String phone;
    private TextWatcher otpTextWatcher;
    /**
     * Comes from casting the attached context in onAttach and is cleared in onDetach; verifyOtp
     * refreshes it only while it is non-null.
     */
    private HomeView listener;
    /**
     * Filled by verifyOtp's onNext only when the response status is true, then read and saved by
     * its onComplete.
     */
    private Tractor []tractors;

    /**
     * Phone-step buttons, turned off while an OTP request started by Next is in flight so it
     * cannot be sent twice.
     */
    private void setLogoutAndNextEnabled(boolean enabled) {
        logoutButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    /**
     * Code-step buttons, turned off during a resend or a verification.
     */
    private void setResendAndLoginEnabled(boolean enabled) {
        resendButton.setEnabled(enabled);
        loginButton.setEnabled(enabled);
    }

    /**
     * Hides the resend button and shows the countdown in its place; onFinish swaps them back, so
     * resend is only reachable once the 30 seconds have passed.
     */
    private void startResendTimer() {
        resendButton.setVisibility(View.GONE);
        timerDisplay.setVisibility(View.VISIBLE);
        if (resendTimer == null) {
            // Counts 30000 ms in 1000 ms ticks.
            resendTimer = new CountDownTimer(30000L, 1000) {

                @Override
                public void onTick(long l) {

                    String formattedTimerText = getString(StringResourceIds.dash_with_timer_holder);
                    // Formats the remaining time as 00:SS, padding single digits. For example,
                    // 25000 ms gives 25, so "00:25", and 9400 ms gives 9, so "00:09". Minutes stay
                    // at 00 because the total never exceeds 30 seconds.
                    formattedTimerText = String.format(formattedTimerText, "00:" + (l / 1000 >= 10 ? String.valueOf(l / 1000) : "0" + String.valueOf(l / 1000)));
                    timerText.setText(formattedTimerText);

                }

                @Override
                public void onFinish() {
                    resendButton.setVisibility(View.VISIBLE);
                    timerDisplay.setVisibility(View.GONE);
                }
            };
        }

        resendTimer.start();
    }

    /**
     * Body for the send-OTP call. The debug flag is true only when the build flavor equals one
     * fixed name. If a JSONException occurs, it is printed and the partly filled object is still
     * returned.
     */
    private JSONObject buildPhonePayload() {
        JSONObject object = new JSONObject();
        try {
            object.put("debug", "simha".equals(AppConfig.flavor));
            object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns null unless the field holds exactly four characters; onLoginClicked then shows the
     * length toast. For example, "123" gives null, while "1234" gives a payload with the code and
     * the phone number. The content is not checked for digits.
     */
    @Nullable
    private JSONObject buildOtpPayload() {
        JSONObject object = null;
        if (otpEditText.getText() != null && otpEditText.getText().toString().length() == 4) {
            JSONObject payload = new JSONObject();
            try {
                payload.put("otp", otpEditText.getText().toString());
                payload.put("phone", phone);
                object = payload;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * A NetworkError shows the network message and any other throwable shows the general message;
     * nothing is shown once the view has been destroyed.
     */
    private void showError(Throwable t) {
        if (hostActivity == null)
            return;
        if (t instanceof NetworkError)
            Toast.makeText(hostActivity, StringResourceIds.network_error, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(hostActivity, StringResourceIds.general_error_message, Toast.LENGTH_SHORT).show();
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void onNextClicked(View view) {
        JSONObject object = this.buildPhonePayload();
        this.requestOtp(object, this.hostActivity, false);
    }

    private void onLogoutClicked(View view) {
        this.logout(this.hostActivity);
    }

    private  void onLoginClicked(View view){
        JSONObject object = this.buildOtpPayload();
        if (object == null)
            Toast.makeText(this.getContext(), StringResourceIds.otp_length_four, Toast.LENGTH_SHORT).show();
        else
            this.verifyOtp(object, this.hostActivity);
    }

    private void onResendClicked(View view){
        JSONObject object = this.buildPhonePayload();
        this.requestOtp(object, this.hostActivity, true);
    }

    /**
     * Sends the token with device 0 and the current user id; logout runs this on its own executor.
     */
    private static void registerFcmToken(String loginTokenForCurrentSession) {
        SettingsActivity.sendFcmToken(
                loginTokenForCurrentSession,
                0,
                AppConstants.CURRENT_USER_ID
        );
    }

    /**
     * Sends the token for one tractor, using the device key found by tractor name and a null user.
     * The synchronous result is wrapped in a one-item Observable so flatMap can merge it, and it
     * runs on the io scheduler that logout subscribes on.
     */
    private static ObservableSource<Boolean> loadSettingsFor(String loginTokenForCurrentSession, String name) throws Exception {
        return Observable.just(SettingsActivity.sendFcmToken(
                loginTokenForCurrentSession,
                AppConstants.tractorDevicePks.get(name),
                null
        ));
    }


    /**
     * Listeners are wired here because the views were already bound in onViewCreated. The watcher
     * is only created here; it takes effect once onResume attaches it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.hostActivity = this.getActivity();


        this.nextButton.setOnClickListener(this::onNextClicked);
        this.logoutButton.setOnClickListener(this::onLogoutClicked);
        this.otpTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Hides the keyboard as soon as the fourth character is entered; it does not
                // submit the code.
                if ((otpEditText.getText() != null) && (otpEditText.getText().toString().length() == 4)) {
                    UiHelper.hideKeyboard(otpEditText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        this.loginButton.setOnClickListener(this::onLoginClicked);
        this.resendButton.setOnClickListener(this::onResendClicked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement HomeView.
        this.listener = (HomeView) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, phone stays null and the phone field is shown empty.
        if (this.getArguments() != null)
            this.phone = this.getArguments().getString(EXTRA_PHONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Window setup must happen before inflation, because requestFeature has to come before
        // content is added. The dialog also cannot be dismissed by an outside touch or by Back, so
        // the user must finish, resend or log out.
        if (this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.getDialog().setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        }

        return inflater.inflate(LayoutIds.relogin_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this makes later callbacks skip their toasts; cancelling the timer stops ticks
        // that would otherwise write to views that no longer exist.
        this.hostActivity = null;
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
            this.resendTimer = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the watcher is never attached twice.
        this.otpEditText.removeTextChangedListener(otpTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.otpEditText.addTextChangedListener(otpTextWatcher);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // otp view
        this.otpLayout = view.findViewById(IdResources.otp_view);
        this.otpEditText = view.findViewById(IdResources.otp_relogin_edittext);
        this.loginButton = view.findViewById(IdResources.login_button);
        this.resendButton = view.findViewById(IdResources.resend_otp_button);

        // region: resend otp timer
        this.timerDisplay = view.findViewById(IdResources.timer_display);
        this.timerText = view.findViewById(IdResources.timer_text);
        // endregion

        //login phone number
        this.loginView = view.findViewById(IdResources.login_view);
        this.nextButton = view.findViewById(IdResources.next_button);
        AppCompatEditText phoneText = view.findViewById(IdResources.login_phone_number);
        this.logoutButton = view.findViewById(IdResources.logout_button);

        // Only shows the number; the field is never read back, so the payloads always use the
        // phone from the arguments.
        phoneText.setText(this.phone);

        this.progressBar = view.findViewById(IdResources.progress_bar);
    }


    /**
     * requests an otp for the phone number and shows the otp view on success
     **/
    private void requestOtp(JSONObject object, @NonNull Context context, boolean isResend) {

        if (TractorDataHelper.isNetworkConnected(context)) {
            // Single-element arrays let the anonymous callback carry results from onNext to
            // onComplete. If parsing fails, success stays false and message may stay null.
            final boolean[] success = new boolean[1];
            final String[] message = new String[1];


            // isResend picks which button pair is disabled now and enabled again when the request
            // ends, whether it fails or completes.
            TraclyticsApi.sendOtp(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {

                    showProgressBar();
                    if (isResend) {
                        setResendAndLoginEnabled(false);
                    } else {
                        setLogoutAndNextEnabled(false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (isResend) {
                        setResendAndLoginEnabled(true);
                    } else {
                        setLogoutAndNextEnabled(true);
                    }
                    hideProgressBar();
                    showError(throwable);
                }

                @Override
                public void onComplete() {
                    if (isResend) {
                        setResendAndLoginEnabled(true);
                    } else {
                        setLogoutAndNextEnabled(true);
                    }
                    hideProgressBar();
                    // The buttons and progress bar are restored first, but the toast and the step
                    // change are skipped once the view is gone.
                    if (hostActivity == null)
                        return;
                    // A false status shows the server message and keeps the phone step. A true
                    // status switches to the code step and starts the countdown.
                    if (!success[0]) {
                        Toast.makeText(hostActivity, message[0], Toast.LENGTH_LONG).show();
                    } else {

                        loginView.setVisibility(View.GONE);
                        otpLayout.setVisibility(View.VISIBLE);
                        startResendTimer();
                    }
                }

                @Override
                public void onNext(Object o) {
                    JSONObject j_object = (JSONObject) o;
                    try {
                        success[0] = j_object.getBoolean("status");
                        message[0] = j_object.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, object, context);
        } else {

            // With no connection, no request is made and the buttons stay enabled.
            Toast.makeText(hostActivity, StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT)
                    .show();
        }

    }


    private void showProgressBar() {
        this.progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Verifies the entered code; unlike requestOtp, it does not check the network first.
     */
    private void verifyOtp(JSONObject object, @NonNull Context context) {
        final String[] message = new String[1];
        final boolean[] success = new boolean[1];

        TraclyticsApi.verifyOtp(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {

                showProgressBar();
                setResendAndLoginEnabled(false);

            }

            @Override
            public void onError(Throwable throwable) {

                hideProgressBar();
                setResendAndLoginEnabled(true);
                showError(throwable);
            }

            @Override
            public void onComplete() {
                hideProgressBar();
                setResendAndLoginEnabled(true);
                // Saving requires a true status, at least one tractor and an attached listener;
                // otherwise the server message is shown and the dialog stays open.
                if (tractors!=null && tractors.length>0 && success[0] && listener != null) {
                    SharedPreferences preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();

                    // clone refers to the same array rather than a copy, so what gets saved is the
                    // array as encryptTractorKeys leaves it.
                    Tractor []clone = tractors;
                    if(TractorDataHelper.encryptTractorKeys(clone, context)){
                        tractors=clone;
                    } else {
                        logging.Logger.log("RELOGIN Encryption Failed");
                        // When encryption fails, use_encryption is stored as false in the same
                        // commit as the tractor array.
                        editor.putBoolean("use_encryption", false);
                    }

                    // HTML escaping is turned off so characters such as < and = are stored
                    // literally in the JSON.
                    editor.putString("tractor_arr", new GsonBuilder().disableHtmlEscaping().create().toJson(tractors));
                    editor.apply();
                    // apply updates the in-memory preferences at once, so this reload already sees
                    // the new tractor array.
                    LoginActivity.loadTractorsFromPreferences(preferences);
                    listener.refreshPresenter();
                    ReloginDialog.this.dismiss();
                } else {
                    Toast.makeText(context, message[0], Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(Object o) {
                JSONObject jObject = (JSONObject) o;
                try {
                    message[0] = jObject.getString("message");
                    success[0] = jObject.getBoolean("status");
                    if (success[0]) {
                        // Only read when the status is true; a missing data or tractors key
                        // throws, is printed, and leaves tractors as it was.
                        JSONArray jArray = jObject.getJSONObject("data").getJSONArray("tractors");
                        tractors = new Gson().fromJson(String.valueOf(jArray), Tractor[].class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, object, context);
    }

    /**
     * Passes the phone number through arguments so it survives when the fragment is recreated.
     */
    public static ReloginDialog newInstance(String phone) {

        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE, phone);
        ReloginDialog dialog = new ReloginDialog();
        dialog.setArguments(args);
        return dialog;
    }


    private void logout(final Context context) {

        final SharedPreferences preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        // Reset to true when the subscription starts; any tractor call that returns false clears
        // it.
        final boolean[] success = {true};

        if (TractorDataHelper.isNetworkConnected(context)) {


            // The FCM token comes from its own preferences file and defaults to an empty string.
            String loginTokenForCurrentSession = context.getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE).getString("token", "");

            // Runs on a separate thread and is not waited for; the per-tractor calls and the
            // logout go ahead regardless.
            Executors.newSingleThreadExecutor().submit(() -> registerFcmToken(loginTokenForCurrentSession));

            // Makes one token call per tractor name on the io scheduler and delivers the results
            // on the main thread for the UI updates.
            Observable
                    .fromIterable(AppConstants.tractorNames)
                    .flatMap(s -> loadSettingsFor(loginTokenForCurrentSession, s))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            success[0] = true;
                            showProgressBar();
                        }

                        @Override
                        public void onNext(Boolean value) {
                            if (!value)
                                success[0] = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On an error, SettingsActivity.logout and the host callback are both
                            // skipped, so the user stays signed in.
                            hideProgressBar();
                            Toast.makeText(context, context.getString(StringResourceIds.network_error), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                            // Runs only after every tractor call has finished, passing whether all
                            // of them succeeded.
                            SettingsActivity.logout(
                                    preferences,
                                    context,
                                    success[0],
                                    1
                            );
                            hideProgressBar();
                            // A static hook set by HomeActivity that receives this dialog; it is
                            // skipped when null.
                            Function<ReloginDialog, Void> reloginDialogCallback = HomeActivity.reloginDialogCallback;
                            if (reloginDialogCallback != null) {
                                reloginDialogCallback.apply(ReloginDialog.this);
                            }
                        }
                    });
        } else {
            Toast.makeText(context, StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
        }

    }

}
