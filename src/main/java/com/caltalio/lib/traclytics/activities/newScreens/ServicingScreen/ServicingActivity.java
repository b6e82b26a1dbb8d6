/*
 * Shows the service status of one tractor and passes user actions to a presenter, which calls back
 * through the ServicingView methods to update the screen. onCreate inflates and binds the views,
 * injects and attaches the presenter, and finds the tractor from the DEVICE_ID extra or the
 * selected device key. It then either loads servicing data or shows the prompt to enter a last
 * service date. Most action handlers first check a demo-user flag in default shared preferences
 * and network connectivity before calling the presenter. They all read the tractor field set in
 * onCreate.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import app.servicing.ServicingModelContract;
import app.servicing.ServicingPresenter;
import app.servicing.ServicingView;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.CustomDialogs.ServicingInformationDialog;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.StyleResourceIds;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.newScreens.EditTractorProfileActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.OnsiteServiceDashboard;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.RegisterOnsiteService;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.models.ServicingDetails;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.material.snackbar.Snackbar;

import api.AnalyticsTracker;
import api.AppConstants;
import api.TractorDataHelper;
import api.UiHelper;

import logging.Logger;

/**
 * Implements ServicingView so the presenter can drive progress, loading snackbars, button state,
 * the details dialog and onsite-service navigation without touching the views directly.
 */
public class ServicingActivity extends BaseActivity2 implements ServicingView {

    @BindView(IdResources.tractor_image)
    public ImageView tractorImage;
    @BindView(IdResources.hours_to_service)
    public TextView hoursToService;
    @BindView(IdResources.service_complete_button)
    public Button serviceCompleteButton;
    @BindView(IdResources.enter_servicing_date_prompt)
    public RelativeLayout servicingDatePrompt;
    @BindView(IdResources.enter_servicing_date_btn)
    public AppCompatButton enterServicingButton;
    @BindView(IdResources.onsite_service_button)
    public Button onsiteServiceButton;
    @BindView(IdResources.tv_request_callback)
    TextView tvRequestCallback;
    @BindView(IdResources.tractor_model)
    public TextView tractorModel;
    @BindView(IdResources.tractor_name)
    public TextView tractorName;
    @BindView(IdResources.back_button)
    public ImageButton backButton;
    @BindView(IdResources.bar)
    public ProgressBar progressBar;
    @BindView(IdResources.bar_container)
    FrameLayout containerServiceProgress;

    /**
     * Nothing in this class assigns this field, so it relies on the injection call in onCreate and
     * is unusable before that.
     */
    ServicingPresenter<ServicingView, ServicingModelContract> presenter;

    /**
     * Set once in onCreate. The fallback lookup by the selected device key can leave it null, and
     * the handlers below dereference it without checking.
     */
    private Tractor tractor;

    /**
     * Stays null until the first showLoading call, which is why hideLoading checks it first.
     */
    private Snackbar loadingSnackbar = null;
    /**
     * A new dialog is created on each info click. Results that arrive after it is dismissed are
     * dropped by showServicingDetails.
     */
    private ServicingInformationDialog informationDialog;

    private void setProgressValue(int value) {
        // Animated progress updates are only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(value, true);
        } else
            progressBar.setProgress(value);
    }

    private void showServicingInfoDialog() {
        informationDialog = new ServicingInformationDialog(ServicingActivity.this);
        informationDialog.show();
    }

    /**
     * Asks the presenter to fill the view from stored data first. It fetches fresh status only
     * when online. Offline, it shows one of two messages depending on isServiceAvailable.
     */
    private void loadServicingData() {
        presenter.updateServicingView(tractor.getId());
        if (TractorDataHelper.isNetworkConnected(getApplicationContext()))
            presenter.fetchServicingStatus(tractor.getId());
        else {
            if (presenter.isServiceAvailable(getApplicationContext(), tractor.getId()))
                UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.no_service_records_found_locally), false);
            else
                UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.no_internet_snackbar), false);
        }
        // The match is a case-insensitive substring check, so any make containing that word in any
        // letter case shows the onsite button.
        if (tractor.getMake().toLowerCase().contains("mahindra"))
            onsiteServiceButton.setVisibility(View.VISIBLE);
        else
            onsiteServiceButton.setVisibility(View.GONE);
    }

    /**
     * Demo users get a message instead of the profile editor.
     */
    private void onEnterServicingDateClicked(View v) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isDemoUser = preferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false);
        if (isDemoUser)
            UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.demo_feature_missing), false);
        else
            startActivity(new Intent(ServicingActivity.this, EditTractorProfileActivity.class));
    }

    /**
     * Positive button of the callback dialog. The request is keyed by the device pk, not the
     * tractor id used by the servicing calls.
     */
    private void onCallbackConfirmed(DialogInterface anInterface, int i) {
        if (TractorDataHelper.isNetworkConnected(getActivityContext()))
            presenter.sendRequest(tractor.getDevice_pk());
        else
            showMessage(getString(StringResourceIds.no_internet_snackbar));
    }

    /**
     * Static because it only dismisses the dialog and needs no activity state.
     */
    private static void onCallbackCancelled(DialogInterface anInterface, int i) {
        anInterface.dismiss();
    }

    /**
     * Positive button of the service-complete dialog. Demo users are blocked here too, at
     * confirmation time rather than at click time.
     */
    private void onServiceCompleteConfirmed(DialogInterface anInterface, int i) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isDemoUser = preferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false);
        if (isDemoUser)
            UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.demo_feature_missing), false);
        else
            presenter.submitServicingDate(tractor.getId());
    }

    private static void onServiceCompleteCancelled(DialogInterface anInterface, int i) {
        anInterface.dismiss();
    }

    private void openServicingHistory() {
        Intent intent = new Intent(this, ServicingHistory.class);
        startActivity(intent);
    }

    /**
     * Chooses among three onsite-service routes after the demo and network checks. Both flags set
     * opens the dashboard directly. Registered only goes through openDashboard with the stored
     * phone. Neither flag set asks the presenter to fetch onsite info.
     */
    public void onBookButtonClicked(View v) {
        SharedPreferences prefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);

        // The keys are prefixed with the selected device pk, so device 42 reads "42mm_is_reg".
        // Registration is therefore tracked per device.
        boolean isRegistered = prefs.getBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_reg", false);
        boolean isLoggedIn = prefs.getBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_login", false);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isDemoUser = preferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false);
        if (isDemoUser)
            UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.demo_feature_missing), false);
        else if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            if (isRegistered && isLoggedIn) {
                Intent intent = new Intent(ServicingActivity.this, OnsiteServiceDashboard.class);
                startActivity(intent);
            } else if (isRegistered) {
                // The default is parsed on every call, before the lookup, so currentUserPhone must
                // hold only digits even when mm_phone is already stored.
                long phone = prefs.getLong("mm_phone", Long.parseLong(AppConstants.currentUserPhone));
                openDashboard(phone);
            } else {
                presenter.fetchOnsiteInfo(getApplicationContext());
            }
        } else
            showMessage(StringResourceIds.no_internet_snackbar);
    }

    public void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_servicing);
        // Injection must come before onAttach and onCreate, which use the presenter.
        getActivityComponent().injectServicingActivity(this);
        // Binding must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        presenter.onAttach(this);
        presenter.onCreate();
        enterServicingButton.setOnClickListener(v -> ServicingActivity.this.onEnterServicingDateClicked(v));

        // With the extra, a lookup that finds nothing leaves the screen. Execution still
        // continues, and the null check below skips loading.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_ID")) {
            tractor = TractorDataHelper.findTractorByDevicePk(getIntent().getIntExtra("DEVICE_ID", -1),ServicingActivity.this);
            if(tractor==null){
                Logger.log(" Tractor should not be null");
                onBackPressed();
                finish();
            }
        } else
           tractor=TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK,this);
        // Servicing data loads only when an onboard last service date is recorded. Otherwise the
        // date prompt replaces the progress container.
        if (tractor != null && !tractor.getOnboard_last_service_date().equals("")) {
            loadServicingData();
            // This runs after loadServicingData, so any maximum set synchronously through
            // showServiceStep during that call is replaced by SERVICE_CYCLE_HOURS.
            progressBar.setMax(AppConstants.SERVICE_CYCLE_HOURS);
        } else {
            servicingDatePrompt.setVisibility(View.VISIBLE);
            containerServiceProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * When this screen is the task root, back opens the splash screen instead of closing the task.
     * This method does not finish the activity itself.
     */
    @Override
    public void onBackPressed() {
        boolean isTaskRoot = isTaskRoot();
        if (isTaskRoot) {
            startActivity(new Intent(this, SplashActivity.class));
        } else
            super.onBackPressed();
    }

    public void onGenerateReportsClicked(View v) {
        openServicingHistory();
    }

    /**
     * Asks for confirmation before sending a customer-support callback request. Yes goes to
     * onCallbackConfirmed and No only dismisses.
     */
    public void onRequestCalled(View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivityContext(), StyleResourceIds.AlertDialogStyle);
        builder.setTitle(getString(StringResourceIds.label_confirmation))
                .setMessage(getString(StringResourceIds.msg_callback_customer_support));

        builder.setPositiveButton("Yes", this::onCallbackConfirmed);
        builder.setNegativeButton("No", ServicingActivity::onCallbackCancelled);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from screens opened here, so one visit can log
        // the event several times.
        AnalyticsTracker.logEventWithBundle(this, new Bundle(), "opened_traclytics_servicing");
    }

    @Override
    public void onServiceCompleteClicked(View v) {
        // Confirmation before marking servicing done. The actual submit happens in
        // onServiceCompleteConfirmed.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivityContext(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(StringResourceIds.label_confirmation));
        builder.setMessage(getString(StringResourceIds.message_have_you_done_servicing));
        builder.setPositiveButton("Yes", this::onServiceCompleteConfirmed);
        builder.setNegativeButton("No", ServicingActivity::onServiceCompleteCancelled);
        builder.create().show();
    }

    public void onServicingInfoClicked(View view) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isDemoUser = preferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false);
        if (isDemoUser)
            UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.demo_feature_missing), false);
        else if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
            // The dialog is shown before the fetch starts, so showServicingDetails finds it
            // showing when the result arrives.
            showServicingInfoDialog();
            presenter.fetchServiceDetails(tractor.getId());
        } else
            showMessage(getString(StringResourceIds.no_internet_snackbar));
    }

    /**
     * The same count drives the text and the bar. For example, 120 with a maximum of 250 shows
     * "120" and a bar just under half full.
     */
    @Override
    public void showServiceCount(int count) {
        hoursToService.setText(String.valueOf(count));
        setProgressValue(count);
    }

    @Override
    public void onError(int errorCode) {
        // errorCode is a string resource id, resolved here to text.
        UiHelper.showMessage(findViewById(android.R.id.content), getString(errorCode), false);
    }

    @Override
    public void navigateTo(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void showLoading(String msg) {
        // Replaces the stored reference on each call, so hideLoading dismisses only the most
        // recent snackbar.
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), getApplicationContext(), msg);
        loadingSnackbar.show();
    }

    @Override
    public void showMessage(String msg) {
        UiHelper.showMessage(findViewById(android.R.id.content), msg, false);
    }


    @Override
    public void hideLoading() {
        if (loadingSnackbar != null)
            loadingSnackbar.dismiss();
    }

    @Override
    public void showServiceCompleted() {
        serviceCompleteButton.setEnabled(true);
        Logger.log("Button Enabled");
        serviceCompleteButton.setTextColor(getResources().getColor(ColorRes.color_md_grey_50));
    }

    @Override
    public void showServicingDetails(ServicingDetails servicingDetails) {
        if (informationDialog != null && informationDialog.isShowing())
            informationDialog.showDetails(servicingDetails);
    }

    @Override
    public void showServiceStep(int step) {
        progressBar.setMax(step);
    }

    @Override
    public void refreshView() {
        serviceCompleteButton.setEnabled(false);
        Logger.log("Button disabled");
        serviceCompleteButton.setTextColor(getResources().getColor(ColorRes.color_md_grey_500));
    }


    @Override
    public void openDashboard(long phone) {
        SharedPreferences prefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        boolean isLoggedIn = prefs.getBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_login", false);
        if (isLoggedIn) {
            navigateTo(OnsiteServiceDashboard.class);
        } else {
            Intent intent = new Intent(this, RegisterOnsiteService.class);
            intent.putExtra("login", true);
            intent.putExtra("phone", phone);
            startActivity(intent);
        }
    }
    @Override
    public void showLoading(int msg) {
        showLoading(getString(msg));
    }

    @Override
    public void onTractorSelected(int position) {
        String make = tractor.getMake();
        String model = tractor.getModel();
        tractorName.setText(tractor.getName());
        tractorModel.setText("(" + make + " " + model + ")");
        if (tractor.getTractor_img_url() == null) {
            int tractorImageResource = HomeActivity.resolveTractorIcon(tractor);
            tractorImage.setImageResource(tractorImageResource);
        } else {
            try {
                Glide.with(tractorImage.getContext()).load(tractor.getTractor_img_url()).into(tractorImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
