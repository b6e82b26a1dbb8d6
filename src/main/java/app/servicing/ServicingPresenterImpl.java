/*
 * Drives the servicing screen by pairing TraclyticsApi calls with anonymous ApiCallbacks. Each
 * callback shows a loading message in onSubscribe and copies response fields into one-element
 * arrays in onNext, because the inner class can only capture effectively final locals. In
 * onComplete it hides the loading message and either updates the interactor and view or shows the
 * server message. Failures go through showError. The view must be attached when a request starts,
 * because its context is read and onSubscribe uses it without a null check.
 */
package app.servicing;

import android.content.Context;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.RegisterOnsiteService;
import com.caltalio.lib.traclytics.base.BasePresenter;
import com.caltalio.lib.traclytics.models.ServicingDetails;
import com.caltalio.lib.traclytics.StringResourceIds;

import api.AppConstants;
import api.TraclyticsApi;
import api.TractorDataHelper;

import callbacks.ApiCallback;

import network.NetworkError;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class ServicingPresenterImpl<V extends ServicingView, I extends ServicingModelContract>
        extends BasePresenter<V, I>
        implements ServicingPresenter<V, I> {


    public ServicingPresenterImpl(I interactor) {
        super(interactor);
    }

    /**
     * Copies each array element as a string. An element that throws is logged and skipped, so the
     * list can be shorter than the array.
     */
    private ArrayList<String> parseStringArray(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();

        for (int k = 0; k < array.length(); k++) {
            try {
                list.add(array.getString(k));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(e, "JSON EXCEPTION in convertJSONArrayToList ");
            }
        }

        Logger.debug("Converted Array Size %s", list.size());
        return list;
    }

    /**
     * A NetworkError shows the network message and any other throwable shows the general one.
     * Loading is hidden in both cases, and callers check first that a view is attached.
     */
    private void showError(Throwable e) {
        if (e instanceof NetworkError) {
            getMvpView().onError(StringResourceIds.network_error);
        } else {
            getMvpView().onError(StringResourceIds.general_error_message);
        }
        getMvpView().hideLoading();
    }

    /**
     * Reads the level and writes it back. With the shown model this copies the repository's
     * service cycle into its hours-to-service value, so the count shown next is the full cycle.
     */
    public void refreshServicing(int id) {
        int level = getInteractor().getServiceLevel(id);
        getInteractor().setServiceLevel(id, level);
        getMvpView().refreshView();
        getMvpView().showServiceCount(level);
        getMvpView().onTractorSelected(id);
    }

    @Override
    public void onDestroy() {
        // Closes the repository behind the interactor, so interactor calls should not follow this.
        getInteractor().clearData();
    }

    @Override
    public void sendRequest(int tractorId) {
        // The callback fills this slot in onNext, and onComplete shows it. If onNext never runs,
        // an empty message is shown.
        final String[] message = {""};


        TraclyticsApi.getTractorService(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                getMvpView().showLoading(StringResourceIds.label_loading);
            }

            @Override
            public void onNext(Object o) {
                JSONObject data = (JSONObject) o;
                message[0] = data.optString("message");
            }

            @Override
            public void onError(Throwable e) {
                // The response can arrive after the view has detached, so every UI call in the
                // callbacks is guarded this way.
                if (getMvpView() != null) {
                    showError(e);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {

                    getMvpView().hideLoading();
                    getMvpView().showMessage(message[0]);
                }
            }
        }, tractorId, getMvpView()._getApplicationContext());
    }

    @Override
    public boolean isServiceAvailable(Context context, int tractorId) {
        // Needs both stored servicing info for the tractor and a live network connection.
        return getInteractor().isEligible(tractorId) && TractorDataHelper.isNetworkConnected(context);
    }

    @Override
    public void fetchServicingStatus(final int tractorId) {
        Logger.debug("tractor id for backend %s ", tractorId);

        final String[] message = {""};
        final boolean[] status = new boolean[1];
        TraclyticsApi.getServicingStatus(new ApiCallback() {
            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    showError(e);
                }

            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {

                    getMvpView().hideLoading();
                    // When status is true, onNext has already saved the servicing data, so
                    // updateServicingView reads the fresh values.
                    if (status[0]) {
                        updateServicingView(tractorId);
                    } else {
                        getMvpView().showMessage(message[0]);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                getMvpView().showLoading(StringResourceIds.download_general_message);
            }

            @Override
            public void onNext(Object o) {
                JSONObject data = (JSONObject) o;
                Logger.info("..... data from network %s ", data.toString());
                try {
                    // If "status" is missing, the flag stays false and the message stays empty, so
                    // onComplete shows an empty message. If status is true but "data" is missing,
                    // nothing is saved, yet updateServicingView still runs on the previously
                    // stored values.
                    status[0] = data.getBoolean("status");
                    if (status[0]) {
                        getInteractor().saveServicingDetails(tractorId, data.getJSONObject("data"));
                    } else {
                        message[0] = data.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, tractorId, getMvpView()._getApplicationContext());

    }

    @Override
    public void updateServicingView(int tractorId) {
        // Writes a shared static field, so any code that reads SERVICE_CYCLE_HOURS sees the cycle
        // of the last tractor shown.
        AppConstants.SERVICE_CYCLE_HOURS = getInteractor().getServiceLevel(tractorId);
        // The completed banner depends on the interactor's check. The step and due count below are
        // shown in either case.
        if (getInteractor().isServicingDone(tractorId)) getMvpView().showServiceCompleted();
        getMvpView().showServiceStep(getInteractor().getServiceLevel(tractorId));
        int service_due_count = getInteractor().getServiceDue(tractorId);
        getMvpView().showServiceCount(service_due_count);
        getMvpView().onTractorSelected(tractorId);

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void fetchOnsiteInfo(Context context) {
        // The slots default to false, null and 0. onNext fills them in order and stops at the
        // first missing key, so later slots keep their defaults.
        final boolean[] status = {false};
        final String[] message = new String[1];
        final JSONObject[] data = new JSONObject[1];
        final boolean[] userRegistered = new boolean[1];
        final long[] mm_phone = new long[1];

        TraclyticsApi.getOnsiteServiceInfo(new ApiCallback() {

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    showError(e);
                }
            }

            @Override
            public void onNext(Object o) {
                JSONObject result = (JSONObject) o;
                try {
                    status[0] = result.getBoolean("status");
                    message[0] = result.getString("message");
                    data[0] = result.getJSONObject("data");
                    userRegistered[0] = data[0].getBoolean("mm_is_reg");
                    mm_phone[0] = data[0].getLong("mm_phone");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
                if (status[0]) {
                    // Details are saved with the caller's context, so this runs even if the view
                    // has detached.
                    getInteractor().saveUserDetails(context, data[0]);
                    if (getMvpView() != null) {
                        // A registered user opens the dashboard with the stored phone number.
                        // Otherwise the registration screen is opened.
                        if (userRegistered[0]) {
                            getMvpView().openDashboard(mm_phone[0]);
                        } else {
                            getMvpView().navigateTo(RegisterOnsiteService.class);
                        }
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showMessage(message[0]);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Unlike the other callbacks here, this passes a literal string rather than a
                // resource id.
                getMvpView().showLoading("Fetching Onsite Service Information");
            }
        }, context);

    }

    @Override
    public void submitServicingDate(int tractorId) {
        final boolean[] status = new boolean[1];
        final String[] message = {""};
        JSONObject body = new JSONObject();


        Calendar now = Calendar.getInstance();
        // The date is formatted as year-month-day, for example four digits, dash, two, dash, two.
        // The same string is sent and, on success, saved locally, so the backend and the device
        // agree.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final String date = sdf.format(now.getTime());
        // The API call sits inside this try because body.put declares JSONException. If the put
        // fails, no request is made.
        try {
            body.put("servicing_date", date);

            TraclyticsApi.updateServicing(new ApiCallback() {

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) showError(e);
                }

                @Override
                public void onNext(Object o) {
                    JSONObject data = (JSONObject) o;
                    try {
                        status[0] = data.getBoolean("status");
                        message[0] = data.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                    }
                    if (status[0]) {
                        // The date is saved before the view refresh and regardless of whether a
                        // view is attached. refreshServicing then resets the due count to the full
                        // cycle.
                        getInteractor().saveServiceDate(tractorId, date);

                        if (getMvpView() != null) {
                            refreshServicing(tractorId);
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().showMessage(message[0]);
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getMvpView().showLoading("Sending info to backend");
                }
            }, tractorId, body, getMvpView()._getApplicationContext());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchServiceDetails(int tractorId) {
        final boolean[] status = new boolean[1];
        final String[] message = {""};
        // Filled in onNext and handed to the view in onComplete only when status is true.
        final ServicingDetails details = new ServicingDetails();
        TraclyticsApi.getServicingInfo(new ApiCallback() {

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    showError(e);
                }
            }

            @Override
            public void onNext(Object o) {
                JSONObject response = (JSONObject) o;
                Logger.debug("Object Received %s", response);
                try {
                    status[0] = response.getBoolean("status");
                    message[0] = response.getString("message");
                    JSONObject data = response.getJSONObject("data");
                    // The section keys must match exactly, spaces included. The setters run only
                    // after all three arrays are read, so one missing section leaves all three
                    // lists unset, while status may already be true and the empty details still
                    // get shown.
                    JSONArray iaM = data.getJSONArray("Inspection and Maintenance");
                    JSONArray cleaning = data.getJSONArray("Cleaning");
                    JSONArray replacement = data.getJSONArray("Replacement");
                    details.setInspection_maintainence(parseStringArray(iaM));
                    details.setCleaning(parseStringArray(cleaning));
                    details.setReplacement(parseStringArray(replacement));

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    if (status[0]) {
                        getMvpView().showServicingDetails(details);
                    } else {
                        getMvpView().showMessage(message[0]);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                getMvpView().showLoading(StringResourceIds.download_service_details_loading);
            }
        }, tractorId, getMvpView()._getApplicationContext());
    }
}
