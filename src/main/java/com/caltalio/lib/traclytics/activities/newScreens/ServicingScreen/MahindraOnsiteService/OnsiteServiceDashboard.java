/*
 * Hosts a three-tab pager of service request lists and handles the actions its list pages report
 * through the ActiveRequests callback interfaces. Cancelling a request takes two network steps.
 * First the reasons list is fetched once, cached and shown in a dialog. Then the chosen reason is
 * stored and the reject call is sent with a body built from it and the user id kept in shared
 * preferences. Each call keeps its Disposable so a second tap while it runs only shows a wait
 * message, and a progress snackbar covers each call from subscribe until error or completion.
 * Other actions open detail, feedback, booking or phone-dial screens, and the floating button
 * shows only on the first tab while its list is not scrolling.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.ServiceRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import callbacks.ApiCallback;

import java.util.ArrayList;

import app.ui.adapters.RequestsPagerAdapter;

import api.AnalyticsTracker;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

public class OnsiteServiceDashboard extends AppCompatActivity implements ActiveRequests.ServiceRequestActions, ActiveRequests.FabModifier {

    @BindView(IdResources.tabs)
    public TabLayout serviceTabs;
    @BindView(IdResources.pager)
    public ViewPager viewPager;
    @BindView(IdResources.toolbar)
    public Toolbar toolbar;
    @BindView(IdResources.fab)
    public FloatingActionButton floatingActionButton;

    /**
     * Set in onSubscribe of the reject call; while it is non-null and not disposed, a new cancel
     * only shows a wait toast.
     */
    private Disposable cancelDisposable;
    /**
     * Guard for the reasons fetch; together with an empty cancelReasons it decides whether a new
     * fetch starts.
     */
    private Disposable reasonsDisposable;
    /**
     * Reason texts cached after a successful fetch, so later cancels open the dialog without going
     * to the network.
     */
    private ArrayList<String> cancelReasons = new ArrayList<>();
    /**
     * Built the first time reasons are shown and then reused, so its items are the reasons cached
     * at that moment.
     */
    private androidx.appcompat.app.AlertDialog reasonsDialog;
    /**
     * At most one progress snackbar is kept; showLoading dismisses the previous one before
     * replacing it.
     */
    private Snackbar loadingBar = null;
    /**
     * Written by confirmCancel just before cancelRequest and read by buildCancelRequest as
     * ReqCancelReason.
     */
    private String cancelReason = "";
    /**
     * Kept here because the dialog click only yields a reason; confirmCancel reads the number back
     * from this field.
     */
    private String serviceNumber = "";

    /**
     * Page 0 is the active-requests tab where booking is offered; selecting page 1 or 2 hides the
     * button and returning to 0 shows it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                floatingActionButton.show();
            } else {
                floatingActionButton.hide();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    // Request body to send cancel request
    private JSONObject buildCancelRequest(String serviceNumber) {
        JSONObject reqBody = new JSONObject();
        // Falls back to -1 when no user id was saved, so the body is still sent with ReqCancelBy
        // set to -1.
        int userId = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).
                getInt("mm_userid", -1);
        try {
            reqBody.put("ServiceNo", serviceNumber);
            reqBody.put("ReqCancelBy", userId);
            reqBody.put("ReqCancelReason", cancelReason);
            // Status and CancelBy are fixed values; only the service number, user id and reason
            // change between calls.
            reqBody.put("Status", "R");
            reqBody.put("CancelBy", "Cust");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return reqBody;
    }

    // Display network and general errors
    private void showError(Throwable err) {
        hideLoading();

        // A NetworkError appends its own detail text to the network error string; any other
        // throwable appends its localized message to the general one.
        if (err instanceof NetworkError) {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + ((NetworkError) err)
                    .getErrorDetail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message) +
                            err.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The index refers to the same array the dialog was built from, so it picks the reason the
     * user tapped.
     */
    private void onReasonSelected(String[] reasons, DialogInterface dialogInterface, int selectedItem) {
        confirmCancel(reasons[selectedItem]);
        dialogInterface.dismiss();
    }

    private void cancelRequest(String serviceNumber) {
        // A call counts as running from onSubscribe until onError or onComplete disposes it.
        if (cancelDisposable != null && !cancelDisposable.isDisposed()) {
            Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // A one-element array lets the callback store the server message in onNext for
            // onComplete to show; it stays null if StatusMsg is absent.
            final String[] statusMessage = new String[1];
            TraclyticsApi.rejectServiceRequest(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading(getString(StringResourceIds.onsite_cancelling_request));
                    cancelDisposable = disposable;
                }

                @Override
                public void onNext(Object res) {
                    JSONObject response = (JSONObject) res;

                    try {
                        statusMessage[0] = response.getString("StatusMsg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable err) {
                    showError(err);
                    hideLoading();

                    // Disposing here clears the in-progress guard so the user can try the cancel
                    // again.
                    if (!cancelDisposable.isDisposed()) {
                        cancelDisposable.dispose();
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), statusMessage[0],
                            Toast.LENGTH_SHORT).show();
                    AnalyticsTracker.logEventWithBundle(OnsiteServiceDashboard.this, new Bundle(), "rejected_onsite_request");
                    // Reloads the visible list so the rejected request shows its new state.
                    refreshActiveRequests();

                    // Clears the guard after success, the same way onError does.
                    if (!cancelDisposable.isDisposed()) {
                        cancelDisposable.dispose();
                    }
                }
            }, buildCancelRequest(serviceNumber), getApplicationContext());
        }

    }

    private void loadCancelReasons(String serviceNumber) {
        // Stored before any branch, so a dialog shown from the cache or after a fetch both cancel
        // this request.
        this.serviceNumber = serviceNumber;
        // Fetches only when nothing is cached and no fetch is running. For example, a filled cache
        // opens the dialog at once, while an empty cache with a live fetch shows the wait toast.
        if (cancelReasons.size() == 0 && (reasonsDisposable == null ||
                reasonsDisposable.isDisposed())) {
            // One-element arrays carry the parsed response from onNext to onComplete, where it is
            // acted on.
            final JSONArray[] reasons = new JSONArray[1];
            final String[] statusCode = new String[1];
            final String[] statusMsg = new String[1];

            TraclyticsApi.getReasonList(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading("Please Wait...");
                    reasonsDisposable = disposable;
                }

                @Override
                public void onNext(Object res) {
                    try {
                        JSONObject response = (JSONObject) res;
                        reasons[0] = response.getJSONArray("ResultObject");
                        statusCode[0] = response.getString("StatusCode");
                        statusMsg[0] = response.getString("StatusMsg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable err) {
                    hideLoading();
                    showError(err);

                    if (!reasonsDisposable.isDisposed()) {
                        reasonsDisposable.dispose();
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    // Only StatusCode "200" fills the cache and opens the dialog; otherwise the
                    // server message, or the general error if it is missing, is shown and the
                    // cache stays empty.
                    if ("200".equals(statusCode[0])) {
                        // An entry without a Reason string is logged and skipped, so the cache can
                        // hold fewer items than the array.
                        for (int i = 0; i < reasons[0].length(); i++) {
                            try {
                                JSONObject reason = reasons[0].getJSONObject(i);
                                cancelReasons.add(reason.getString("Reason"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        showReasonsDialog();

                        if (!reasonsDisposable.isDisposed()) {
                            reasonsDisposable.dispose();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), statusMsg[0] != null ? statusMsg[0] :
                                getString(StringResourceIds.general_error_message),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }, getApplicationContext());
        } else if (cancelReasons.size() > 0) {
            // Reasons are already cached, so no network call is made.
            showReasonsDialog();
        } else {
            Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Reloads the list on the page now shown by taking its fragment from the fragment manager and
     * letting it build and send its own request body.
     */
    private void refreshActiveRequests() {
        // Fragment tag the ViewPager assigns to the page currently shown
        ActiveRequests activeRequests = (ActiveRequests) getSupportFragmentManager().
                findFragmentByTag("android:switcher:" + IdResources.pager + ":" + viewPager.getCurrentItem());

        // Skipped when the fragment is not attached to an activity, since both the body builder
        // and the fetch are given that activity.
        if (activeRequests.getActivity() != null) {
            JSONObject reqBody = activeRequests.buildRequestBody(
                    "A,AS,JS,O,RC,RE,RS", activeRequests.getActivity());

            activeRequests.fetchRequests(reqBody, activeRequests.getActivity());
        }
    }

    private void setupToolbar() {
        // Setup toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringResourceIds.mahindra_service_dashboard_title);
        }
    }

    private void showReasonsDialog() {
        // The dialog is created only once; later calls show the same instance with the same items.
        if (reasonsDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResourceIds.list_of_reasons_dialog_title);
            String[] reasons;
            if (cancelReasons != null) {
                reasons = new String[cancelReasons.size()];
                reasons = cancelReasons.toArray(reasons);
            } else {
                reasons = new String[1];
            }

            // An effectively final copy is needed so the lambda can capture the array.
            String[] finalReasons = reasons;
            builder.setItems(reasons, (dialogInterface, i) -> onReasonSelected(finalReasons,
                    dialogInterface, i));
            builder.setCancelable(true);
            reasonsDialog = builder.create();
            reasonsDialog.show();
        } else {
            reasonsDialog.show();
        }
    }

    private void hideLoading() {
        // Checking isShown avoids dismissing a snackbar that is already gone.
        if (loadingBar != null && loadingBar.isShown()) {
            loadingBar.dismiss();
        }
    }

    private void showLoading(String message) {
        // Dismisses the previous snackbar first so two progress bars never stack.
        hideLoading();
        loadingBar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this,
                message);
        loadingBar.show();
    }

    @Override
    public void onRequestSelected(ServiceRequest serviceRequest) {
        Intent requestDetail = new Intent(this, ServiceDetails.class);
        requestDetail.putExtra("service_request", serviceRequest);
        startActivity(requestDetail);
    }

    @Override
    public void onRequestMessage(@Nullable String flaNumber) {
        // The literal text "null" is treated like a missing number, so a field sent as "null"
        // shows the toast instead of opening the dialer.
        if (flaNumber != null && !flaNumber.equalsIgnoreCase("null")) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            Intent callFLA = new Intent(Intent.ACTION_DIAL);
            callFLA.setData(Uri.parse("tel:" + flaNumber));
            startActivity(callFLA);
        } else {
            Toast.makeText(getApplicationContext(), StringResourceIds.error_fla_number_not_present,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestNotice(@NonNull String serviceNumber) {
        // Connectivity is checked before fetching reasons; confirmCancel checks again before
        // sending the reject call.
        if (TractorDataHelper.isNetworkConnected(this)) {
            loadCancelReasons(serviceNumber);
        } else {
            Toast.makeText(getApplicationContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).
                    show();
        }
    }

    @Override
    public void onListScrolled() {
        floatingActionButton.hide();
    }

    @Override
    public void onListScrollIdle() {
        floatingActionButton.show();
    }

    @Override
    public void onRequestStatusChanged(String serviceNumber, int createdBy, boolean requestCanceled) {
        // Only a status change that is not a cancellation opens the feedback screen; a
        // cancellation does nothing here.
        if (!requestCanceled) {
            Intent completeRequest = new Intent(this, ServiceFeedback.class);
            completeRequest.putExtra("service_number", serviceNumber);
            completeRequest.putExtra("created_by", createdBy);
            startActivity(completeRequest);
        }
    }

    @Override
    public void onRequestCancelled(@NonNull ServiceRequest serviceRequest) {
        // Opens the booking screen with the cancelled request passed as the service_request extra.
        Intent initiateRequest = new Intent(this, BookService.class);
        initiateRequest.putExtra("service_request", serviceRequest);
        startActivity(initiateRequest);
    }

    /**
     * Reached from the reasons dialog through onReasonSelected, with serviceNumber already set by
     * loadCancelReasons.
     */
    public void confirmCancel(String reason) {
        cancelReason = reason;
        if (TractorDataHelper.isNetworkConnected(this)) {
            cancelRequest(serviceNumber);
        } else {
            Toast.makeText(getApplicationContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).
                    show();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of using the default back handling.
        finish();
    }

    /**
     * The single View parameter fits a handler wired through a layout onClick attribute.
     */
    public void onBookServiceClicked(View ignored) {
        // Launch book request screen
        startActivity(new Intent(this, BookService.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_mahindra_onsite_service);
        // Binding must follow setContentView so the views exist; setupToolbar and the pager setup
        // then use the bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        // Title order must match the adapter's page order, because page 0 is where the floating
        // button is shown.
        ArrayList<String> pagerTab = new ArrayList<String>() {{
            add(getString(StringResourceIds.active_request_tab_heading));
            add(getString(StringResourceIds.accepted_requests_tab_heading));
            add(getString(StringResourceIds.completed_request_tab_heading));
        }};

        RequestsPagerAdapter adapter = new RequestsPagerAdapter(getSupportFragmentManager(), pagerTab);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The tabs take their titles from the adapter and follow the pager's selected page.
        serviceTabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow finishes the activity rather than navigating to a parent screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
