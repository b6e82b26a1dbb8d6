/*
 * Drives the realtime tracking screen, sitting between a RealtimeView and a RealtimeSource.
 * startTracking subscribes to PresenceManager's connection stream. When the given tractor has a
 * decryptable key, it also attaches Firebase listeners on devices/<key> and references/<key>.
 * Status snapshots go to the view and reference coordinates go into AppConstants, and stopTracking
 * removes both listeners and clears the subscriptions. Other calls fetch and decompress device
 * tracking data, place the initial marker, turn status characters into text, build onboarding
 * slides and steps, and submit issue tickets. devicesRef, referencesRef, the listeners and
 * issueRegistered are state shared across these calls.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.RawResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.base.BasePresenter;
import com.caltalio.lib.traclytics.models.PlayOption;
import com.caltalio.lib.traclytics.models.Tractor;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import callbacks.ApiCallback;
import i2.EventObserverHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.AppConstants;
import api.LocaleHelper;
import api.PresenceManager;
import api.TraclyticsApi;
import api.TractorDataHelper;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import z2.RealtimeSource;
import z2.RealtimePresenterContract;
import z2.RealtimeView;

/*Presenter is the broker that bridge communication between the source and the view.
*/
public class RealtimePresenter<V extends RealtimeView, I extends RealtimeSource>
        extends BasePresenter<V, I>
        implements RealtimePresenterContract<V, I> {

    /**
     * Holds the connection-status subscription from startTracking. stopTracking empties it with
     * clear(), which leaves the container usable so tracking can start again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Firebase node devices/<key> for the tracked tractor; it stays null until startTracking finds
     * a non-empty key.
     */
    private DatabaseReference devicesRef;
    /**
     * Firebase node references/<key>, whose lat and lon children feed the AppConstants reference
     * coordinates.
     */
    private DatabaseReference referencesRef;
    // Referenced in stopTracking method
    private ValueEventListener statusListener;
    /**
     * Attached to referencesRef and kept so stopTracking can detach that same instance.
     */
    private ValueEventListener locationListener;
    /**
     * Built by createReceiver. registerReceiver and unregisterReceiver use whatever instance is
     * stored here, so createReceiver must run before registering.
     */
    private BroadcastReceiver connectivityReceiver;
    /**
     * Outcome of the latest createIssue response. onNext writes it and onComplete reads it to pick
     * the message shown.
     */
    private boolean issueRegistered = false;

    /**
     * The source is passed to the BasePresenter constructor; no other setup happens here.
     */
    RealtimePresenter(I source) {
        super(source);

    }

    /**
     * Runs when AppConstants.tractorNames is null. It reloads the tractor list from the
     * USER_DETAILS shared preferences (mode 0, private) and logs a handled exception, so the
     * recovery is recorded without crashing.
     */
    private void restoreUserDetails(Context context) {
        if (AppConstants.tractorNames == null) {
            // !!!! HANDLES BUG #374 !!!!
            SharedPreferences prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
            LoginActivity.loadTractorsFromPreferences(prefs);
            Exception exception = new Exception("Handled Issue #374, which would otherwise have crashed");
            Logger.logException(exception);
        }
    }

    /**
     * Returns the tractor's Firebase key decrypted with the application context. It returns an
     * empty string when the tractor is null or its key is null or empty, and startTracking treats
     * that as no key.
     */
    private String resolveTractorId(Tractor tractor) {
        if (tractor != null && tractor.getFb_key() != null && !tractor.getFb_key().equals("")) {
            return TractorDataHelper.decryptKey(tractor.getFb_key(), getView()._getApplicationContext());
        } else {
            return "";
        }
    }

    /**
     * Forwards a connection change to the view; null values from the connection stream are
     * ignored.
     */
    private void handleDeviceStatus(Boolean status) throws Exception {
        if (status != null) {
            getView().onConnectionChanged(status);
        }
    }

    // A section of methods fired from the view

    @Override
    public void updateSpeed(int tractorId, double speedKmph) {
        // Pure pass-through: the source stores the speed for this tractor id unchanged.
        getSource().updateSpeed(tractorId, speedKmph);
    }

    @Override
    public void updateLocation(int tractorId, double lon, double lat, double speedKmph, String ts) {
        getSource().updateLocation(tractorId, lon, lat, speedKmph, ts);
    }

    /**
     * Places the first map marker at the selected tractor's last saved position.
     * getTractorLocation returns strings with latitude at index 0 and longitude at index 1, so
     * ["12.5", "76.25"] becomes LatLng(12.5, 76.25). A non-numeric entry throws
     * NumberFormatException. The position is also kept in the static RealtimeActivity.lastLatLng.
     */
    @Override
    public void showInitialMarker() {
        Context context = getView()._getApplicationContext();
        // Runs first so the tractor list is loaded before the selected tractor is saved and looked
        // up.
        restoreUserDetails(context);

        // Save the selected tractor before reading its last known location
        TractorDataHelper.saveSelectedTractor(context);

        ArrayList<String> userLocation = TractorDataHelper.getTractorLocation(getView().getSelectedTractorId(), context);
        double lastLat = Double.parseDouble(userLocation.get(0));
        double lastLon = Double.parseDouble(userLocation.get(1));
        RealtimeActivity.lastLatLng = new LatLng(lastLat, lastLon);
        getView().addMarker(new MarkerOptions().position(RealtimeActivity.lastLatLng).icon(RealtimeActivity.markerIcon));
    }


    /**
     * Requests the tracking record for reporter and decompresses its compr_str field with the
     * fixed arguments 25 and 20190101000000L, passing the resulting JSON to the view. A response
     * whose status is false produces no view call. A JSON error or a request error hands null to
     * the view.
     */
    @Override
    public void fetchDecompressedData(int reporter) {
        TraclyticsApi.getDeviceTracking(new ApiCallback() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                JSONObject response = (JSONObject) o;
                try {
                    if (response.getBoolean("status")) {
                        JSONObject data = response.getJSONObject("data");
                        String comprStr = data.getString("compr_str");
                        JSONObject decompData = TractorDataHelper.decompressRealtimeJson(
                                comprStr,
                                25,
                                20190101000000L
                        );
                        getView().onRealtimeData(decompData);
                    }

                } catch (JSONException error) {
                    error.printStackTrace();
                    getView().onRealtimeData(null);
                }
            }

            @Override
            public void onError(Throwable ex) {
                getView().onRealtimeData(null);
            }

            @Override
            public void onComplete() {

            }
        }, reporter, getView()._getApplicationContext());
    }

    /**
     * The subscription is added even when no Firebase key is found, so the view still hears
     * connection changes. It is observed on the main thread because the handler calls into the
     * view.
     */
    @Override
    public void startTracking(Tractor tractor) {

        //Tracker for connectivity
        disposables.add(PresenceManager
                .connectionSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    handleDeviceStatus(status);
                }));

        String decryptedKey = resolveTractorId(tractor);
        // An empty key (null tractor or missing fb_key) means no Firebase listeners are attached
        // on this call.
        if (decryptedKey != null && !decryptedKey.equals("")) {
            FirebaseDatabase database = PresenceManager.getDatabase();

            devicesRef = database.getReference("devices/" + decryptedKey);
            referencesRef = database.getReference("references/" + decryptedKey);

            // Loops over the children of references/<key> and copies any child named lat or lon
            // into the static AppConstants reference coordinates. Other children are ignored, and
            // cancellation does nothing.
            locationListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Log.d("", "onDataChange: valueEventListenerLatLng " + dataSnapshot);
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        DataSnapshot latitudeSnapshot = child;
                        if (latitudeSnapshot.getKey().equals("lat")) {
                            AppConstants.REFERENCE_LATITUDE = (Double) latitudeSnapshot.getValue();
                        }
                        DataSnapshot longitudeSnapshot = child;
                        if (longitudeSnapshot.getKey().equals("lon")) {
                            AppConstants.REFERENCE_LONGITUDE = (Double) longitudeSnapshot.getValue();
                        }
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            };

            // Forwards each non-empty snapshot of devices/<key> to the view; an empty node is only
            // logged.
            statusListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (devicesRef != null && dataSnapshot.getValue() != null) {
                        // Calling view's method to handle data
                        getView().onStatusData(dataSnapshot);
                    } else {
                        Logger.error("Firebase database reference not found");
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Logger.error("Firebase Database error occurred. %s", databaseError.getMessage());
                }
            };
            // Both listeners are kept in fields so stopTracking can remove exactly these
            // instances.
            if (referencesRef != null) referencesRef.addValueEventListener(locationListener);
            devicesRef.addValueEventListener(statusListener);
        }
    }

    /**
     * Detaches the two Firebase listeners and clears the connection subscription. It is meant to
     * pair with a preceding startTracking call.
     */
    @Override
    public void stopTracking() {
        if (devicesRef != null && statusListener != null) {
            devicesRef.removeEventListener(statusListener);
        }
        if (locationListener != null) {
            referencesRef.removeEventListener(locationListener);
        }
        disposables.clear();
    }

    /**
     * Derives the status label from the last and third-from-last characters. A last '1' with a
     * third-from-last '1' gives the on label, a last '1' otherwise gives idle, and anything else
     * gives off. For example, {'1','0','1'} yields on, {'0','0','1'} yields idle and {'1','1','0'}
     * yields off. The array must be non-empty and, when its last char is '1', hold at least three
     * chars. The text is also saved to the source for the selected tractor before being returned.
     */
    @Override
    public String getStatusText(char[] statusChars) {
        String text = "";
        char alive = statusChars[statusChars.length - 1];
        if (alive == '1') {
            if (statusChars[statusChars.length - 3] == '1') {
                text = getView().getString(StringResourceIds.tractor_on_status_short);
            } else {
                text = getView().getString(StringResourceIds.idle);
            }
        } else {
            text = getView().getString(StringResourceIds.off);
        }
        // Pass the status text on to the source
        getSource().updateStatus(getView().getSelectedTractorId(), text);
        return text;

    }

    @Override
    public void checkInternet(Context ctxt) {
        TraclyticsApi.checkInternetRealtime(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = (JSONObject) o;
            }

            @Override
            public void onError(Throwable throwable) {}

            @Override
            public void onComplete() {}
        }, ctxt);
    }

    @Override
    public void createReceiver() {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Builds the onboarding slide for position pos. Positions 1 to 7 map to tracking steps two to
     * eight, each with its message, the view returned for pos, and a raw resource chosen by saved
     * language, where "mr" selects the tracking_mr_slide variant. For example, pos 3 gives
     * tracking_step_four with tracking_slide_4 or tracking_mr_slide_4. Any other pos returns a
     * PlayOption with nothing set.
     */
    @Override
    public PlayOption getTrackingSlide(int pos) {
        PlayOption playOption;
        Context context = getView().getActivityContext();
        playOption = new PlayOption();
        switch (pos) {
            case 1:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_two));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_2 : RawResourceIds.tracking_slide_2);
                break;
            case 2:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_three));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_3 : RawResourceIds.tracking_slide_3);
                break;
            case 3:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_four));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_4 : RawResourceIds.tracking_slide_4);
                break;
            case 4:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_five));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_5 : RawResourceIds.tracking_slide_5);
                break;
            case 5:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_six));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_6 : RawResourceIds.tracking_slide_6);
                break;
            case 6:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_seven));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_7 : RawResourceIds.tracking_slide_7);
                break;
            case 7:
                playOption.setMessage(context.getString(StringResourceIds.tracking_step_eight));
                playOption.setViewToFocus(getView().getViewToFocus(pos));
                playOption.setResId(LocaleHelper.getSavedLanguage(context).equals("mr") ? RawResourceIds.tracking_mr_slide_8 : RawResourceIds.tracking_slide_8);
                break;
        }
        return playOption;
    }

    /**
     * Maps a flow name to its ordered (step number, layout id) pairs. FLOW_ONE gives step 1,
     * FLOW_TWO steps 3 then 2, FLOW_THREE steps 1 and 4, and FLOW_FOUR steps 1 and 6. An unknown
     * name gives an empty list, and a null name throws NullPointerException from the string
     * switch.
     */
    @Override
    public List<Pair<Integer, Integer>> getOnboardingSteps(String flow) {
        Pair<Integer, Integer> stepMaps = new Pair<>(1, LayoutIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepTabs = new Pair<>(2, LayoutIds.onboarding_bottom_tab);
        Pair<Integer, Integer> stepSummary = new Pair<>(3, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepEstimate = new Pair<>(4, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepFit = new Pair<>(5, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepAlive = new Pair<>(6, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepEngineLoad = new Pair<>(7, LayoutIds.onboarding_summary_tab);

        List<Pair<Integer, Integer>> onboardingSteps = new ArrayList<>();
        switch (flow) {
            case "TRACKING_FLOW_ONE":
                Collections.addAll(onboardingSteps, stepMaps);
                break;
            case "TRACKING_FLOW_TWO":
                // The list follows argument order, so the summary step comes before the tabs step
                // here.
                Collections.addAll(onboardingSteps, stepSummary, stepTabs);
                break;
            case "TRACKING_FLOW_THREE":
                Collections.addAll(onboardingSteps, stepMaps, stepEstimate);
                break;
            case "TRACKING_FLOW_FOUR":
                Collections.addAll(onboardingSteps, stepMaps, stepAlive);
                break;
        }
        return onboardingSteps;
    }

    /**
     * Sends a ticket built from ticketDetails, holding the source label, reporter as device_id,
     * the backend question code as issue, and the full Gson-serialized details. If building the
     * JSON fails, the stack trace is printed and the request is still sent with the fields put so
     * far.
     */
    @Override
    public void submitIssue(int reporter, TicketDetails ticketDetails) {
        // Create the json object
        JSONObject request = new JSONObject();
        try {
            JSONObject requestJson = new JSONObject(new Gson().toJson(ticketDetails));
            request.put("source", "Customer App");
            request.put("device_id", reporter);
            request.put("issue", ticketDetails.getQuestionCodeBackend());
            request.put("details", requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TraclyticsApi.createIssue(request, getView().getActivityContext(),
                new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        EventObserverHelper.attach(this, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject response = (JSONObject) o;
                        try {
                            // If status cannot be read, issueRegistered keeps whatever value it
                            // held before.
                            issueRegistered = response.getBoolean("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Chooses the message from issueRegistered as onNext set it for this
                        // request.
                        if (issueRegistered) {
                            getView().showMessage(getView().getActivityContext().getString(StringResourceIds.issue_registered));
                        } else {
                            getView().showMessage(getView().getActivityContext().getString(StringResourceIds.unable_to_register_issue));
                        }
                    }
                });
    }

    /**
     * Listens for Wi-Fi state and connectivity change broadcasts with the receiver from
     * createReceiver, which must have run first.
     */
    @Override
    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Must follow an earlier registerReceiver for the same receiver; Android throws
     * IllegalArgumentException when asked to unregister a receiver that is not registered.
     */
    @Override
    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(connectivityReceiver);
    }


}
