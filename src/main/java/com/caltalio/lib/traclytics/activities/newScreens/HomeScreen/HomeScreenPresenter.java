/*
 * Drives the home screen. It turns bottom-sheet touches into expand or collapse animations,
 * streams a selected device's live data and reference coordinates from Firebase, and fetches day
 * summaries, day details, patch dates and issue tickets through TraclyticsApi callbacks. Results
 * go either to the HomeModel interactor for storage or straight to the HomeView, and a successful
 * summary fetch chains into a refresh from storage and then a day-details fetch. Firebase
 * listeners stay attached from onDeviceSelected until detachListeners, while onPause cancels only
 * the day-summary request and the connection-status subscriptions. It also builds onboarding and
 * guided-flow content: step slides, flow options and the intent that opens each flow's screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DBModels.TractorDot;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.RawResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity;
import com.caltalio.lib.traclytics.base.BasePresenter;
import com.caltalio.lib.traclytics.models.PlayOption;
import com.caltalio.lib.traclytics.models.Tractor;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.gson.Gson;

import callbacks.ApiCallback;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import api.AppConstants;
import api.DateUtils;
import api.LocaleHelper;
import api.PresenceManager;
import api.TraclyticsApi;
import api.TractorDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.database.ValueEventListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import mvp.HomeModel;
import mvp.HomeView;

//All the presentation logic along with interaction with realtime and data APIs lives inside this class.
public class HomeScreenPresenter<V extends HomeView, I extends HomeModel> extends BasePresenter<V, I> {

    /**
     * Reference to this device's node under "devices/". attachFirebaseListeners sets it together
     * with dataListener, and it is kept so detachListeners can remove that listener from the same
     * reference.
     */
    private com.google.firebase.database.DatabaseReference devicesRef;
    private ValueEventListener dataListener;

    /**
     * Node under "references/" for the same key. latLngListener on this node writes the reference
     * latitude and longitude into AppConstants.
     */
    private com.google.firebase.database.DatabaseReference referencesRef;
    private ValueEventListener latLngListener;

    /**
     * Disposable of the running day-summary request. onSubscribe in loadDaySummary writes it
     * through setSubscription, and it is disposed on completion or in onPause.
     */
    private Disposable subscription = null;

    /**
     * Time and raw Y of the last ACTION_DOWN. ACTION_UP compares against them to tell a quick
     * release (500 ms or less) and to measure how far the finger travelled.
     */
    private long touchDownTime = 0;
    private float touchDownY = 0;
    /**
     * Gap between the sheet's top and the finger at ACTION_DOWN. It is added to each move's raw Y
     * so the sheet keeps its grip point instead of snapping its top to the finger.
     */
    private float touchOffset = 0;
    /**
     * Set false on the first touch, after which initialY and maxY stay fixed. Until then both are
     * zero, so an expandSheet or collapseSheet call made earlier animates to 0.
     */
    private boolean firstTouch = true;
    private float initialY, maxY;
    /**
     * Whether the sheet counts as expanded. It starts true and only expandSheet and collapseSheet
     * change it.
     */
    private boolean expanded = true;
    /**
     * Holds connection-status subscriptions from onDeviceSelected. detachListeners and onPause
     * clear it rather than dispose it, so it can still take new subscriptions afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public HomeScreenPresenter(I viewModel) {
        super(viewModel);
    }

    /**
     * Handles any dragging gesture on the bottom sheet and also attempts to snap the sheet to either
     * bottom or top based on sheet position.
     */
    public boolean handleSheetTouch(View view, MotionEvent event, boolean fullViewExpanded) {
        // The first event fixes the travel range. Example: a sheet at y 300 with a switch panel
        // 210 px high gets maxY = 300 + 200 = 500.
        if (firstTouch) {
            firstTouch = false;
            initialY = view.getY();

            maxY = initialY + (int) (getMvpView().getSwitchPanelHeight() - 10);

            logging.Logger.debug("Initial position is %s and max allowed movement is till %s", initialY, maxY);
        }

        // While the full view is expanded, every touch just collapses the sheet and is consumed,
        // without tracking down, move or up.
        if (fullViewExpanded) {
            collapseSheet();
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownTime = System.currentTimeMillis();
                touchDownY = event.getRawY();
                touchOffset = view.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move is applied only when the new top is greater than initialY and at most
                // maxY. Otherwise it is dropped and the sheet stays where it was. With initialY
                // 300 and maxY 500, a target of 520 or 300 is ignored and 450 is applied.
                if ((event.getRawY() + touchOffset > initialY) && (event.getRawY() + touchOffset <= maxY)) {
                    // A zero duration applies the position at once, so the sheet tracks the finger
                    // event by event.
                    view.animate().y(event.getRawY() + touchOffset).setDuration(0).start();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                long touchUpTime = System.currentTimeMillis();
                float touchUpY = event.getRawY();

                // A release within 500 ms of the press counts as a click even if the finger moved,
                // and the drag checks below still run afterwards.
                if ((touchUpTime - touchDownTime) <= 500) {
                    view.performClick();
                }
                float diff = Math.abs(touchUpY - touchDownY);
                // Screen Y grows downward, so a negative difference means the finger went up.
                boolean scrollUp = (touchUpY - touchDownY) < 0;

                // Example: press at 800 and release at 1050 gives diff 250 and scrollUp false, so
                // an expanded sheet collapses. A release at 550 would expand a collapsed one. A
                // diff of exactly 200 matches none of the three flags, and a diff of 0 skips
                // snapping, so the sheet stays where the move events left it.
                boolean forceCollapseSheet = (diff > 200 && !scrollUp && expanded);
                boolean forceExpandSheet = (diff > 200 && scrollUp && !expanded);
                boolean correctExpansionState = (diff < 200 && diff > 0);

                //First check if user has dragged by more than 200px, if so, then force the status of sheet.
                if (forceCollapseSheet) {
                    collapseSheet();
                } else if (forceExpandSheet) {
                    expandSheet();
                }
                //If user hasn't dragged by more than 200px but still released the touch, try to snap the sheet
                //to the closest position based on the dragged position
                else if (correctExpansionState) {
                    // A short drag keeps the current state and re-animates to that state's resting
                    // position. For example, a 120 px drag of an expanded sheet animates back to
                    // initialY.
                    if (expanded) {
                        expandSheet();
                    } else {
                        collapseSheet();
                    }
                }
            }
        }
        // Every event is reported as consumed, whatever its action.
        return true;
    }

    /**
     * Collapses by animating the top bar to maxY, the lowest position a drag may reach.
     */
    private void collapseSheet() {
        expanded = false;
        ((HomeView) getMvpView()).animateTopBar(false, maxY);
    }

    /**
     * Attaches the Firebase listeners for the device, then subscribes to PresenceManager's
     * connection stream on an io thread with results delivered on the main thread. Each call adds
     * one more subscription to disposables.
     */
    public void onDeviceSelected(int deviceId) {
        attachFirebaseListeners(deviceId);
        disposables.add(PresenceManager.connectionSubject
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onStatusResult));
    }

    /**
     * Null values from the connection stream are ignored, so only true or false reach the view.
     */
    private void onStatusResult(Boolean connected) throws Exception {
        if (connected != null) {
            getMvpView().showConnectionStatus(connected);
        }
    }

    private void attachFirebaseListeners(int deviceId) {
        com.google.firebase.database.FirebaseDatabase db = PresenceManager.getDatabase();
        // An empty or null key means the tractor or its stored key was not found. The method then
        // returns before setting any reference or listener, so earlier ones stay in place.
        String fbKey = resolveFirebaseKey(deviceId);
        if (fbKey == null || fbKey.equals("")) return;
        devicesRef = db.getReference("devices/" + fbKey);
        referencesRef = db.getReference("references/" + fbKey);
        latLngListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot dataSnapshot) {
                logging.Logger.debug("onDataChange: valueEventListenerLatLng " + dataSnapshot);

                // Only children keyed "lat" and "lon" are read. Their values are cast to Double
                // and written to AppConstants' static fields, where any later reader sees the
                // latest pair.
                Iterable<com.google.firebase.database.DataSnapshot> orderSnapshot = dataSnapshot.getChildren();
                for (com.google.firebase.database.DataSnapshot deviceSnapshot : orderSnapshot) {
                    if (deviceSnapshot.getKey().equals("lat")) {
                        AppConstants.REFERENCE_LATITUDE = (Double) deviceSnapshot.getValue();
                    }
                    if (deviceSnapshot.getKey().equals("lon")) {
                        AppConstants.REFERENCE_LONGITUDE = (Double) deviceSnapshot.getValue();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError databaseError) {
            }
        };

        if (referencesRef != null)
            referencesRef.addValueEventListener(latLngListener);


        dataListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot dataSnapshot) {
                if (devicesRef != null) {
                    getMvpView().hideLastSeenProgress();
                    // The node value is read as a compressed string. A null value, such as a
                    // missing node, leaves the view unchanged apart from the hidden progress.
                    String compressedData = (String) dataSnapshot.getValue();
                    if (compressedData != null) {
                        // 25 and this fixed value are passed unchanged to decompressRealtimeJson.
                        // syncFirebaseDataFromBackend passes the same pair, so live and backend
                        // payloads decode the same way.
                        long endTimeStamp = 20190101000000L;
                        JSONObject decompressedData = TractorDataHelper.decompressRealtimeJson(compressedData, 25, endTimeStamp);
                        if (getMvpView() != null)
                            getMvpView().updateWithRealtimeData(decompressedData);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError databaseError) {
                // A cancelled listener still hides the last-seen progress, so the view does not
                // keep showing it.
                getMvpView().hideLastSeenProgress();
            }
        };
        if (devicesRef != null)
            devicesRef.addValueEventListener(dataListener);
    }

    /**
     * Expands by animating the top bar back to initialY, the position recorded on the first touch.
     */
    public void expandSheet() {
        expanded = true;
        ((HomeView) getMvpView()).animateTopBar(true, initialY);
    }

    /**
     * Removes both Firebase listeners from the references they were added to and clears the
     * connection subscriptions. The listener fields are not reset, so a second call removes the
     * same listeners again.
     */
    public void detachListeners() {
        if (dataListener != null)
            devicesRef.removeEventListener(dataListener);

        if (latLngListener != null)
            referencesRef.removeEventListener(latLngListener);

        disposables.clear();
    }

    /**
     * Registers for presence changes in firebase if the {@link PresenceManager} has not been
     * initialised yet, then calls goOffline.
     * <p>
     * If the presence system is already initialized, only goOffline is called.
     */
    public void startPresence() {
        if (!PresenceManager.isPresenceActive) {
            Tractor t = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, getMvpView().getActivityContext());
            if (t != null && t.getFb_key() != null) {
                // The stored Firebase key is decrypted with the activity context before presence
                // is registered for the selected device. Without a tractor or key, presence stays
                // unregistered and goOffline is not called.
                PresenceManager.registerPresence(AppConstants.SELECTED_DEVICE_PK, TractorDataHelper.decryptKey(t.getFb_key(), getMvpView().getActivityContext()));
                PresenceManager.goOffline();
            } else {
                logging.Logger.log("Unable to initialise the presence system. Tractor or key is null");
            }
        } else {
            PresenceManager.goOffline();
        }
    }

    /**
     * Loads today's summary of the selected tractor from the {@link HomeModel} and shows it.
     */
    public void refreshTodaySummary() {
        // Skipped while the FAQ flow is active or when there is no view.
        if (!HomeActivity.faqFlowActive && getMvpView() != null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based and is handed to formatDate exactly as Calendar returns
            // it.
            String timestamp = DateUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // Summaries are looked up by the formatted date, one space, and the selected tractor
            // id.
            DaySummary summary = getInteractor().getDaySummary(timestamp + " " + getMvpView().getSelectedTractorId());
            getMvpView().updateSummary(summary);
        }
    }

    public void loadDaySummary(boolean boolSendOnlyIfNecessary) {
        Context context = getMvpView()._getApplicationContext();
        // Needs a network connection plus one of three things: the view's unread count differs
        // from the selected device pk, more than five minutes (300000 ms) have passed since the
        // stored sync stamp, or boolSendOnlyIfNecessary is set. Otherwise nothing is requested and
        // the view is not touched.
        if ((TractorDataHelper.isNetworkConnected(context) && getMvpView().getUnreadCount() != AppConstants.SELECTED_DEVICE_PK) || (TractorDataHelper.isNetworkConnected(context) && timeSinceLastSync(context) > (5 * 60 * 1000)) || (TractorDataHelper.isNetworkConnected(context) && boolSendOnlyIfNecessary)) {
            // One-element arrays let the anonymous callback write results in onNext that
            // onComplete reads later, since captured locals must be effectively final.
            boolean success[] = {false};
            final JSONObject data[] = new JSONObject[]{null};
            Calendar cal = Calendar.getInstance();
            // The request is for the selected device pk and the current time, with 0 and the
            // application context. Its last argument is the inverse of boolSendOnlyIfNecessary.
            TraclyticsApi.getDailySummary(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    getMvpView().setProgressVisibility(View.VISIBLE);
                    // Stored so onPause can cancel this request. It goes through the static setter
                    // because inside the callback this refers to the ApiCallback.
                    setSubscription(HomeScreenPresenter.this, d);
                }

                @Override
                public void onNext(Object o) {
                    JSONObject summaryResults = (JSONObject) o;
                    try {
                        // A JSON error here leaves success false, so onComplete skips saving and
                        // refreshing.
                        success[0] = summaryResults.getBoolean("status");
                        data[0] = summaryResults.getJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().setProgressVisibility(View.GONE);
                        logging.Logger.error(e, "V3 Error in Summary day call %s", e.getMessage());
                        getMvpView().showError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (getMvpView() != null) {
                        // setUnreadCount receives the selected tractor id, and getUnreadCount is
                        // what the entry condition of this method compares with the selected
                        // device pk.
                        getMvpView().setUnreadCount(getMvpView().getSelectedTractorId());
                        getMvpView().setProgressVisibility(View.GONE);
                        // onDaySummarySynced runs whenever a view exists, even when the response
                        // status was false.
                        getInteractor().onDaySummarySynced();
                    }
                    logging.Logger.debug("V3 N Complete - day Summary");
                    if (getSubscription(HomeScreenPresenter.this) != null && !getSubscription(HomeScreenPresenter.this).isDisposed())
                        getSubscription(HomeScreenPresenter.this).dispose();
                    if (success[0]) {
                        // Data without "computation_id" only updates patch tags, and data with it
                        // is saved as the day summary. Both use the current time. Afterwards
                        // refreshTodaySummary reads back from storage and onSummaryLoaded starts
                        // the day-details fetch.
                        if (!data[0].has("computation_id"))
                            TractorDataHelper.updatePatchTags(data[0], Calendar.getInstance());
                        else
                            TractorDataHelper.saveDaySummaryForDate(data[0], Calendar.getInstance());
                        refreshTodaySummary();
                        onSummaryLoaded();
                    }
                }
            }, AppConstants.SELECTED_DEVICE_PK, cal, 0, getMvpView()._getApplicationContext(), !boolSendOnlyIfNecessary);
        }
    }

    private void onSummaryLoaded() {
        loadSummary();
    }

    /**
     * Returns milliseconds since the "last_sync_day_info" stamp. A missing stamp defaults to 0, so
     * the result is the full epoch time, which always exceeds the five-minute limit in
     * loadDaySummary.
     */
    private long timeSinceLastSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        long currentTimeStamp = System.currentTimeMillis();
        long lastSyncTimestamp = prefs.getLong("last_sync_day_info", 0);
        return currentTimeStamp - lastSyncTimestamp;
    }

    @Override
    public void onPause() {
        // Cancels an in-flight day-summary request and the connection subscriptions. The Firebase
        // listeners stay attached until detachListeners.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        disposables.clear();
    }

    public void loadPatchDates() {
        // The dot is prepared for the selected tractor before it is read, and its 60-day flag and
        // last-call date decide whether to call the API.
        getInteractor().prepareTractorDot(getMvpView().getSelectedTractorId());
        final TractorDot dot = getInteractor().getTractorDot(getMvpView().getSelectedTractorId());
        boolean api_called_for_60_days = dot.isApiCallFor60Days();
        String datePatchNumbersLastApiCall = dot.getLastApiCall();

        Calendar calendar = Calendar.getInstance();
        // Builds today as yyyy-MM-dd with zero padding, adding 1 because Calendar.MONTH is
        // zero-based. Example: the fifth day of the third month gives MONTH "03" and DAY "05".
        String MONTH = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : calendar.get(Calendar.MONTH) + 1 + "";
        String DAY = calendar.get(Calendar.DATE) < 10 ? "0" + calendar.get(Calendar.DATE) : calendar.get(Calendar.DATE) + "";
        String today = calendar.get(Calendar.YEAR) + "-" + MONTH + "-" + DAY;

        // The request is skipped only when the dot records the long-range call and its last-call
        // date equals today. Otherwise dates are fetched again.
        if (!api_called_for_60_days || !isSameDate(datePatchNumbersLastApiCall, today)) {
            // Collects date keys across onNext so onComplete can save them in one step.
            final RealmList<String> temp = new RealmList<>();
            TraclyticsApi.getDataCount(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    JSONObject response = (JSONObject) o;

                    try {
                        boolean success = response.getBoolean("status");
                        if (success) {
                            JSONObject data = response.getJSONObject("data");
                            // Each key of the data object is stored as a date string, and the
                            // values are not read.
                            Iterator<String> keys = data.keys();
                            while (keys.hasNext()) {
                                String keyString = keys.next();
                                temp.add(keyString);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    logging.Logger.debug("DatesWithPatchNumbers %s ", temp.toString());
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().showError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (getMvpView() != null) {
                        // Saved with today as the last-call date and the flag set to true, so
                        // later calls on the same day skip the request.
                        getInteractor().savePatchDates(AppConstants.SELECTED_DEVICE_PK, today, true, temp);
                    }
                }
            }, getMvpView().getSelectedTractorId(), calendar.get(Calendar.YEAR) + "", MONTH, DAY, 180, getMvpView()._getApplicationContext());
        }
    }

    /**
     * True only when date2 is non-empty and equal to date1. A null date1 gives false rather than
     * an exception.
     */
    private boolean isSameDate(String date1, String date2) {
        return !date2.equals("") && date2.equals(date1);
    }

    public void fetchUserProfile() {
        // The ApiCallback passed here overrides no method, so the presenter does not act on the
        // result.
        TraclyticsApi.checkServiceVan(getMvpView()._getApplicationContext(), new ApiCallback() {
        });
    }

    /**
     * Stores the last measured distance for the selected tractor.
     */
    public void saveMeasurement(double lastMeasuredDistance) {
        getInteractor().saveMeasurement(getMvpView().getSelectedTractorId(), lastMeasuredDistance);
    }

    /**
     * Stores the last measured hour-meter value in local db.
     */
    public void saveHourMeter(double initialHrMeter) {
        getInteractor().saveHourMeter(getMvpView().getSelectedTractorId(), initialHrMeter);
    }

    public void clearData() {
        getInteractor().clearData();
    }

    /**
     * Passes the remark of the selected tractor to the data store
     */
    public void saveRemark(String remark) {
        getInteractor().saveRemark(getMvpView().getSelectedTractorId(), remark);
    }

    /**
     * Passes the label of the selected tractor to the data store
     */
    public void saveLabel(String reportLabel) {
        getInteractor().saveLabel(getMvpView().getSelectedTractorId(), reportLabel);
    }

    //Fetches today's details for the current device from backend and stores them
    public void loadSummary() {
        // One-element arrays written in onNext and read in onComplete, as in loadDaySummary.
        final boolean data_ok[] = {false};
        final JSONObject[] data = new JSONObject[1];
        // Without a view nothing is requested and only a warning is logged.
        if (getMvpView() != null)
            TraclyticsApi.getDailyDetails(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {


                }

                @Override
                public void onNext(Object o) {
                    JSONObject o1 = (JSONObject) o;
                    try {
                        data_ok[0] = o1.getBoolean("status");
                        // When status is true the data object is decompressed. Otherwise the raw
                        // data is kept in memory but never saved.
                        data[0] = data_ok[0] ? TractorDataHelper.decompressData(o1.getJSONObject("data")) : o1.getJSONObject("data");
                        logging.Logger.debug("final data\n%s", data[0]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure is routed through this callback's onError, which shows
                        // the error state when a view exists.
                        onError(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        onLoadError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (data_ok[0]) {
                        // Saved for the current time with 1 as the last argument, and only when
                        // status was true.
                        getInteractor().saveDayDetails(Calendar.getInstance(), data[0], 1);
                    }
                }
            }, AppConstants.SELECTED_DEVICE_PK, Calendar.getInstance(), 0, getMvpView()._getApplicationContext(), 1);
        else
            logging.Logger.warn("MVP VIEW IS NULL");
    }

    /**
     * Delegates to showErrorState, which picks the message by error type.
     */
    private void onLoadError(Throwable e) {
        showErrorState(e);
    }

    public void syncFirebaseDataFromBackend(int selectedDevicePk) {
        logging.Logger.log("syncFirebaseDataFromBackend() called with: deviceId = [" + selectedDevicePk + "]");
        // Exceptions thrown while starting the request, for example from a null view, are caught
        // and printed instead of propagating.
        try {
            TraclyticsApi.getDeviceTracking(new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    JSONObject response = (JSONObject) o;
                    try {
                        boolean success = response.getBoolean("status");
                        if (success) {
                            long endTimeStamp = 20190101000000L;
                            // The compressed payload sits in data.compr_str. It is decoded with
                            // the same arguments as the Firebase data listener and goes to the
                            // same view method.
                            JSONObject decompressedData = TractorDataHelper.decompressRealtimeJson(response.getJSONObject("data").getString("compr_str"), 25, endTimeStamp);
                            if (getMvpView() != null)
                                getMvpView().updateWithRealtimeData(decompressedData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Errors are ignored, so a failed request leaves the view as it was.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            }, selectedDevicePk, getMvpView()._getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showErrorState(Throwable e) {
        // A network.NetworkError gets the network message and every other throwable the general
        // one. Loading is hidden in both cases.
        if (e instanceof network.NetworkError) {
            getMvpView().onError(StringResourceIds.network_error);
        } else {
            getMvpView().onError(StringResourceIds.general_error_message);
        }
        getMvpView().hideLoading();
    }

    /**
     * Maps steps 1 to 10 to a message, the view getViewById returns for that step, and a raw slide
     * resource, using the "mr" variant when that is the saved language. Any other step returns a
     * PlayOption with nothing set.
     */
    PlayOption buildHomeStepOption(int step) {
        Context ctx = getMvpView().getActivityContext();
        PlayOption option = new PlayOption();
        switch (step) {
            case 1:
                option.setMessage(ctx.getString(StringResourceIds.home_step_one));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_1 : RawResourceIds.home_slide_1);
                break;
            case 2:
                option.setMessage(ctx.getString(StringResourceIds.home_step_two));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_2 : RawResourceIds.home_slide_2);
                break;
            case 3:
                option.setMessage(ctx.getString(StringResourceIds.home_step_three));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_3 : RawResourceIds.home_slide_3);
                break;
            case 4:
                option.setMessage(ctx.getString(StringResourceIds.home_step_four));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_4 : RawResourceIds.home_slide_4);
                break;
            case 5:
                option.setMessage(ctx.getString(StringResourceIds.home_step_five));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_5 : RawResourceIds.home_slide_5);
                break;
            case 6:
                option.setMessage(ctx.getString(StringResourceIds.home_step_six));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_6 : RawResourceIds.home_slide_6);
                break;
            case 7:
                option.setMessage(ctx.getString(StringResourceIds.home_step_seven));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_7 : RawResourceIds.home_slide_7);
                break;
            case 8:
                option.setMessage(ctx.getString(StringResourceIds.home_step_eight));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_8 : RawResourceIds.home_slide_8);
                break;
            case 9:
                option.setMessage(ctx.getString(StringResourceIds.home_step_nine));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_9 : RawResourceIds.home_slide_9);
                break;
            case 10:
                option.setMessage(ctx.getString(StringResourceIds.home_step_ten));
                option.setViewToFocus(getMvpView().getViewById(step));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.home_mr_slide_10 : RawResourceIds.home_slide_10);
                break;
        }
        return option;
    }

    /**
     * Follows the same pattern for the four named flows, anchoring on getFlowAnchorView. An
     * unknown name returns a PlayOption with nothing set.
     */
    PlayOption buildFlowOption(String flowName) {
        Context ctx = getMvpView().getActivityContext();
        PlayOption option = new PlayOption();
        switch (flowName) {
            case "TRIPS_FLOW":
                option.setMessage(ctx.getString(StringResourceIds.trips_step_one));
                option.setViewToFocus(getMvpView().getFlowAnchorView(flowName));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.trips_mr_slide_1 : RawResourceIds.trips_slide_1);
                break;
            case "TRACKING_FLOW":
                option.setMessage(ctx.getString(StringResourceIds.tracking_step_one));
                option.setViewToFocus(getMvpView().getFlowAnchorView(flowName));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.tracking_mr_slide_1 : RawResourceIds.tracking_slide_1);
                break;
            case "GEO_FENCE_FLOW":
                option.setMessage(ctx.getString(StringResourceIds.geo_fence_step_one));
                option.setViewToFocus(getMvpView().getFlowAnchorView(flowName));
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.geo_fencing_mr_slide_1 : RawResourceIds.geo_fencing_slide_1);
                break;
            case "ACCOUNTING_FLOW":
                option.setMessage(ctx.getString(StringResourceIds.accounting_step_one));
                option.setViewToFocus(getMvpView().getFlowAnchorView(flowName));
                option.setResId(RawResourceIds.ac_slide_1);
                option.setResId(LocaleHelper.getSavedLanguage(ctx).equals("mr") ? RawResourceIds.ac_mr_slide_1 : RawResourceIds.ac_slide_1);
                break;
        }
        return option;
    }

    /**
     * Both FAQ extras are always set. A known flow name also picks the target activity and adds an
     * extra whose key and value are the flow name, while an unknown name returns an intent with no
     * target class.
     */
    public Intent createFlowIntent(String flowName, String stepNum) {
        Context ctx = getMvpView().getActivityContext();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_FAQ_FLOW_NAME", flowName);
        intent.putExtra("EXTRA_FLOW_NUMBER", stepNum);
        switch (flowName) {
            case "TRIPS_FLOW":
                intent.setClassName(ctx, TripsActivity.class.getName());
                intent.putExtra("TRIPS_FLOW", "TRIPS_FLOW");
                break;
            case "TRACKING_FLOW":
                intent.setClassName(ctx, RealtimeActivity.class.getName());
                intent.putExtra("TRACKING_FLOW", "TRACKING_FLOW");
                break;
            case "GEO_FENCE_FLOW":
                intent.setClassName(ctx, SettingsActivity.class.getName());
                intent.putExtra("GEO_FENCE_FLOW", "GEO_FENCE_FLOW");
                break;
            case "ACCOUNTING_FLOW":
                intent.setClassName(ctx, PeopleListActivity.class.getName());
                intent.putExtra("ACCOUNTING_FLOW", "ACCOUNTING_FLOW");
                break;

        }
        return intent;
    }

    /**
     * Reads flags from the end of status: the last char, then the third-from-last, then the
     * fourth-from-last. Example: "1101" gives on_job, "0101" on_haulage, "1001" idle, and anything
     * not ending in '1' gives off. Reaching an index before the start throws, so the full check
     * needs at least four chars.
     */
    public String getStatusText(char[] status) {
        if (status[status.length - 1] == '1') {
            if (status[status.length - 3] == '1') {
                if (status[status.length - 4] == '1') {
                    return getMvpView().getString(StringResourceIds.on_job);
                } else {
                    return getMvpView().getString(StringResourceIds.on_haulage);
                }
            }
            return getMvpView().getString(StringResourceIds.idle);
        }
        return getMvpView().getString(StringResourceIds.off);
    }

    /**
     * Builds a new list on each call, pairing step numbers 1 to 10 with layouts: 1 to 3 the trips
     * maps, 4 to 7 the summary tab, and 8 to 10 the bottom tab. The numbers match the cases in
     * buildHomeStepOption.
     */
    public List<Pair<Integer, Integer>> getOnboardingSlides(@NonNull String fromFlow) {
        Pair<Integer, Integer> pair1 = new Pair<>(1, LayoutIds.onboarding_trips_maps);
        Pair<Integer, Integer> pair2 = new Pair<>(2, LayoutIds.onboarding_trips_maps);
        Pair<Integer, Integer> pair3 = new Pair<>(3, LayoutIds.onboarding_trips_maps);
        Pair<Integer, Integer> pair4 = new Pair<>(4, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> pair5 = new Pair<>(5, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> pair6 = new Pair<>(6, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> pair7 = new Pair<>(7, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> pair8 = new Pair<>(8, LayoutIds.onboarding_bottom_tab);
        Pair<Integer, Integer> pair9 = new Pair<>(9, LayoutIds.onboarding_bottom_tab);
        Pair<Integer, Integer> pair10 = new Pair<>(10, LayoutIds.onboarding_bottom_tab);
        List<Pair<Integer, Integer>> slides = new ArrayList<>();
        Collections.addAll(slides, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10);
        return slides;
    }

    public void reportIssue(int deviceId, TicketDetails details) {
        JSONObject json = new JSONObject();

        try {
            // The ticket details are converted to JSON through a Gson string and put under
            // "details", next to the source, the device id and the backend question code.
            JSONObject detailsJsonObject = new JSONObject(new Gson().toJson(details));
            json.put("source", "Customer App");
            json.put("device_id", deviceId);
            json.put("issue", details.getQuestionCodeBackend());
            json.put("details", detailsJsonObject);

        } catch (JSONException exception) {
            // A JSONException is printed and the request is still sent with whatever fields were
            // put before it.
            exception.printStackTrace();
        }


        TraclyticsApi.createIssue(json, getMvpView()._getApplicationContext(), new ApiCallback() {


            // Per-request flag, false until onNext reads a status. If onNext never sets it,
            // onComplete shows the failure message.
            private boolean ok;

            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = (JSONObject) o;

                try {
                    ok = jsonObject.getBoolean("status");
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception's own message is shown as is.
                getMvpView().showMessage(e.getMessage());

            }

            @Override
            public void onComplete() {
                if (ok) {
                    getMvpView().showMessage(StringResourceIds.issue_registered);
                } else {
                    getMvpView().showMessage(StringResourceIds.unable_to_register_issue);
                }
            }
        });
    }

    /**
     * Returns "" when the tractor is missing or its key is null or empty, which
     * attachFirebaseListeners treats as no key. Otherwise it returns the key decrypted with the
     * application context.
     */
    private String resolveFirebaseKey(int deviceId) {
        String key = "";
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(deviceId, getMvpView()._getApplicationContext());
        if (tractor != null && tractor.getFb_key() != null && !tractor.getFb_key().equals("")) {
            String encrypted_key = tractor.getFb_key();
            key = TractorDataHelper.decryptKey(encrypted_key, getMvpView()._getApplicationContext());//the decrypted firebase key
        }
        return key;
    }

    /**
     * Static accessors that take the presenter explicitly, used from anonymous callbacks through
     * HomeScreenPresenter.this.
     */
    static Disposable getSubscription(HomeScreenPresenter presenter) {
        return presenter.subscription;
    }

    static void setSubscription(HomeScreenPresenter presenter, Disposable subscription) {
        presenter.subscription = subscription;
    }
}
