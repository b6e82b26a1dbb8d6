/*
 * Drives a map screen that shows one day of tracked activity: stored patches become markers,
 * commutes become polylines, and route details are plotted over them. Calling fetchDaySummary
 * starts a chain: it calls the API, saves and binds the summary, then calls fetchDayRouteDetails,
 * which saves and plots the routes and, when TripsActivity.isEnabled(), calls fetchReplayEvents to
 * refill the shared replay list. subscribeToComputation listens to a Firebase node and restarts
 * that chain for the current day when the server's computation id differs from the stored one. The
 * presenter also saves marker tags, deletes patches, registers issues and builds tutorial steps.
 * It keeps the Firebase listener, two request disposables, the subscribed date id, a marker-click
 * block flag and the last issue status between calls.
 */
package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.util.Pair
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Coordinate
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.CommuteSummary
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.PatchSummary
import com.caltalio.lib.traclytics.base.BasePresenter
import com.caltalio.lib.traclytics.ColorRes
import com.caltalio.lib.traclytics.models.MarkerInformation
import com.caltalio.lib.traclytics.models.PlayOption
import com.caltalio.lib.traclytics.models.ReplayEvents
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.RawResourceIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson

import io.realm.RealmList

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

import api.DateUtils
import api.LocaleHelper
import api.PresenceManager
import api.TractorDataHelper
import api.TraclyticsApi
import api.UiHelper
import api.AppConstants

import org.json.JSONException
import org.json.JSONObject

import callbacks.ApiCallback

import io.reactivex.disposables.Disposable

import com.google.firebase.database.ValueEventListener

import app.event.MapsModel
import app.event.MapsView

import logging.Logger

import com.caltalio.lib.traclytics.UserPreferences

/**
 * Presenter over a view V and an interactor I. Nearly every method reaches the view and interactor
 * through `!!`, so they must be attached before any method runs. Several async callbacks check
 * `mvpView != null` again when the response arrives.
 */
class TripsMapsPresenter<V : MapsView, I : MapsModel> : BasePresenter<V, I>,
    MvpPresenter<V, I> {

    /**
     * Written by registerIssue's onNext from the response "status" and read in its onComplete. It
     * is a field and is never reset, so a response whose status can't be parsed leaves the value
     * from the previous call.
     */
    private var issueRegistered: Boolean = false

    /**
     * Set by subscribeToComputation to the node "computation/<key>" and used by
     * unsubscribeComputation to detach the listener.
     */
    private var databaseReference: DatabaseReference? = null
    /**
     * The listener registered on databaseReference; it must be the same instance when removed,
     * which is why it is kept in a field.
     */
    private var valueListener: ValueEventListener? = null
    /**
     * Date id for today, recorded when subscribeToComputation runs. The Firebase listener acts on
     * computation changes only while the view still shows this date.
     */
    private var currentDateId: String = ""
    /**
     * Captured in onSubscribe of the route-details request so that disposeCalls can cancel it.
     */
    private var detailDisposable: Disposable? = null
    /**
     * Captured in onSubscribe of the day-summary request so that disposeCalls can cancel it.
     */
    private var summaryDisposable: Disposable? = null

    /**
     * Set through setMarkerClickBlocked. While true, the marker click listener swallows taps
     * without changing the UI.
     */
    private var markerClickBlocked: Boolean = false

    constructor(mvpInteractor: I) : super(mvpInteractor)

    /**
     * Markers without a tag are ignored. Any tag present is assumed to be the MarkerInformation
     * attached in loadMarkersAndCommutes.
     */
    override fun onMarkerInfoClicked(marker: Marker) {
        if (marker.tag != null) {
            val markerInformation = marker.tag as MarkerInformation
            mvpView!!.openMarkerTagDialog(markerInformation)
        }
    }

    /**
     * Reads from the local store only. Markers and commutes are drawn every time, but the stored
     * route details are plotted only when the caller reports a network connection.
     */
    override fun loadDayData(currenDateID: String?, isNetworkAvailable: Boolean) {
        loadMarkersAndCommutes(currenDateID)
        if (isNetworkAvailable) {
            this.loadRouteDetails(currenDateID)
        }
    }

    /**
     * Builds the request from the computation id already stored for this date, or 0 when no route
     * details are saved yet. The callback writes its results into one-element arrays and a
     * captured var during onNext, and onComplete reads them.
     */
    override fun fetchDayRouteDetails(deviceId: Int, calendar: Calendar, timeZoneOffSet: Int) {
        val success = booleanArrayOf(false)
        val message = arrayOf("")
        var data: JSONObject? = null
        val dateId = DateUtils.getDateId(calendar, deviceId)
        val dayRoutesDetails = mvpInteractor!!.getDayRouteDetails(dateId)
        val id = dayRoutesDetails?.computationId ?: 0

        if (mvpView != null) {
            val callback = object : ApiCallback {
                override fun onSubscribe(disposable: Disposable) {
                    detailDisposable = disposable
                    mvpView!!.showMessageResource(StringResourceIds.day_summary_call_progress, true)
                }
                override fun onNext(response: Any) {
                    val responseJson = response as JSONObject
                    try {
                        // If "status" parses but a later read throws, success[0] may already be
                        // true while data is still null.
                        success[0] = responseJson.getBoolean("status")
                        message[0] = responseJson.getString("message")
                        // On success the "data" object goes through
                        // TractorDataHelper.decompressData before it is saved. On failure the raw
                        // "data" object is kept only for logging.
                        if (success[0]) {
                            data = TractorDataHelper.decompressData(responseJson.getJSONObject("data"))
                        } else {
                            data = responseJson.getJSONObject("data")
                        }
                        Logger.debug("final data\n%s", data)
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                        // JSON parse failures take the same path as transport errors: status bar
                        // error message, then handleError.
                        onError(exception)
                    }
                }

                override fun onComplete() {
                    if (mvpView != null) {
                        if (success[0]) {
                            // Saving uses the calendar the request was made for. The flag update
                            // and the replot that follow use the view's current date id instead,
                            // so the two differ if the user changed day while the request was
                            // running.
                            mvpInteractor!!.saveDayRouteDetails(calendar, data, timeZoneOffSet)
                            mvpInteractor!!.updateDetailsFlag(mvpView!!.getCurrentDateId(), timeZoneOffSet)
                            // Replay controls are hidden before the routes are replotted.
                            // fetchReplayEvents then refreshes the event list, which the view is
                            // told about through onEventsUpdated.
                            mvpView!!.hideReplayControls()
                            loadRouteDetails(mvpView!!.getCurrentDateId())
                            if (TripsActivity.isEnabled()){
                                fetchReplayEvents(deviceId, calendar, 0)
                            }else {
                                mvpView!!.updateProgressStatus("Fetched All Routes", false)
                            }
                        }else{
                            // A failed status still triggers the replay-event fetch when the
                            // feature is enabled. Only when it is disabled does the server's
                            // message reach the status bar.
                            if (TripsActivity.isEnabled()){
                                fetchReplayEvents(deviceId, calendar, 0)
                            }else {
                                mvpView!!.updateProgressStatus(message[0], false)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.showMessageResource(StringResourceIds.network_error_maps_status_bar, false)
                        handleError(e)
                    }
                }
            }
            // The stored computation id (0 if none) goes to the server along with the device, the
            // date and the offset.
            TraclyticsApi.getDailyDetails(callback, deviceId, calendar, id, mvpView!!._getApplicationContext(), timeZoneOffSet)
        } else {
            Logger.warn("MVP VIEW IS NULL")
        }

    }

    /**
     * Captures the stored computation id and details_flag before the call. If the response
     * succeeds, currentDetailFlag[0] is replaced by the server's details_flag, so later
     * comparisons set the server value against the stored summary.
     */
    override fun fetchDaySummary(deviceId: Int, date: Calendar) {
        val success = booleanArrayOf(false)
        val message = arrayOf("")
        var jsonObject: JSONObject? = null
        val dateId = DateUtils.getDateId(date, deviceId)
        val daySummary = mvpInteractor!!.getDaySummary(dateId)
        var computationId = 0
        val currentDetailFlag = intArrayOf(0)
        if (daySummary != null) {
            computationId = daySummary.computationId
            currentDetailFlag[0] = daySummary.details_flag
        }
        if (mvpView != null) {
            val callback = object : ApiCallback {
                override fun onSubscribe(disposable: Disposable) {
                    summaryDisposable = disposable
                    mvpView!!.showMessageResource(StringResourceIds.day_summary_call_progress, true)
                }

                override fun onNext(response: Any) {
                    val responseJson = response as JSONObject
                    try {
                        success[0] = responseJson.getBoolean("status")
                        message[0] = responseJson.getString("message")
                        jsonObject = responseJson.getJSONObject("data")
                        if (success[0]) {
                            // Only a successful response overwrites the flag. On failure it keeps
                            // the value read from the store, or 0 when no summary was stored.
                            currentDetailFlag[0] = jsonObject!!.getInt("details_flag")
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                        onError(jsonException)
                    }
                }

                override fun onComplete() {
                    if (success[0]) {
                        // The response is saved under the requested date. The summary is then
                        // re-read for the view's current date id, which may be a different day.
                        mvpInteractor!!.saveDaySummary(date, jsonObject)
                        if (mvpView != null) {
                            val daySummary = mvpInteractor!!.getDaySummary(mvpView!!.getCurrentDateId())
                            if (daySummary != null) {
                                // Example: the summary read back has details_flag 2 and the server
                                // sent 3. dayFlagChanged is true, so the stored route details for
                                // the view's date are cleared before they are fetched again.
                                val dayFlagChanged = daySummary.details_flag != currentDetailFlag[0]
                                mvpView!!.bindDaySummary(daySummary)
                                mvpView!!.clearMap()
                                // The second argument to onDaySummaryLoaded is false when the
                                // response carries "computation_id" and true when it does not.
                                if (jsonObject!!.has("computation_id")) {
                                    mvpView!!.onDaySummaryLoaded(daySummary, false)
                                } else {
                                    mvpView!!.onDaySummaryLoaded(daySummary, true)
                                }

                                mvpView!!.updateProgressStatus("Day Summary Fetched", false)
                                if (dayFlagChanged) {
                                    Logger.debug("DATE ID %s ", mvpView!!.getCurrentDateId())
                                    mvpInteractor!!.clearDayRouteDetails(mvpView!!.getCurrentDateId())
                                }
                                // Continues the chain into the route-details request. Note that
                                // currentDetailFlag[0] is passed in the position of the
                                // timeZoneOffSet parameter.
                                fetchDayRouteDetails(deviceId, date, currentDetailFlag[0])

                            } else {
                                // The save produced no summary for the date on screen, so the map
                                // and route view are emptied. The flow then either loads replay
                                // events or shows the not-found message.
                                Logger.log("Day Summary is NULL")
                                mvpView!!.resetRouteView()
                                mvpView!!.clearMap()
                                mvpView!!.hideReplayControls()
                                if (TripsActivity.isEnabled()){
                                    fetchReplayEvents(deviceId, date, 0)
                                }else {
                                    mvpView!!.showMessageResource(StringResourceIds.error_day_details_not_found, false)
                                }
                            }
                        }
                    } else {
                        // An unsuccessful status still starts the replay-event fetch when the
                        // feature is enabled. Otherwise the server's message is shown.
                        if (mvpView != null) {
                            if (TripsActivity.isEnabled()){
                                fetchReplayEvents(deviceId, date, 0)
                            }else {
                                mvpView!!.updateProgressStatus(message[0], false)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.showMessageResource(StringResourceIds.network_error_maps_status_bar, false)
                        handleError(e)
                    }
                }
            }
            // Sends the stored computation id, 0 when no summary is stored yet, with the final
            // flag false.
            TraclyticsApi.getDailySummary(callback, deviceId, date, computationId, mvpView!!._getApplicationContext(), false)
        } else {
            Logger.warn("MVP VIEW IS NULL")
        }

    }

    /**
     * Checks TripsActivity.isEnabled() again so that every caller gets the same fallback: when
     * disabled, only the "Fetched All Routes" status is shown. The request body carries device_id
     * and the date formatted by DateUtils.formatRequestDate.
     */
    private fun fetchReplayEvents(deviceId: Int, calendar: Calendar, timeZoneOffSet: Int){
        if (TripsActivity.isEnabled()) {
            val requestJson = JSONObject()
            try {
                requestJson.put("device_id", deviceId)
                requestJson.put("date", DateUtils.formatRequestDate(calendar))
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }

            mvpView!!.showMessageResource(StringResourceIds.downloading_events_data, true)
            val callback = object : ApiCallback {
                // Kept on the callback object, so each fetch has its own result. A failed cast in
                // onNext leaves it null.
                var replayEvents: ReplayEvents? = null

                override fun onNext(response: Any) {
                    try {
                        replayEvents = response as ReplayEvents
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mvpView!!.showMessageResource(StringResourceIds.network_error_maps_status_bar, false)
                    showToast(e.message, mvpView!!._getActivityContext())
                }

                override fun onComplete() {
                    try {
                        // A null response or a false status leaves the shared TripsActivity list
                        // untouched. The list is cleared and refilled only on a successful
                        // response.
                        val status = replayEvents?.status ?: false
                        if (status) {
                            // The list is cleared in place rather than replaced, so anything
                            // holding a reference to TripsActivity.getReplayEvents() sees the new
                            // events.
                            TripsActivity.getReplayEvents().clear()
                            val list = TripsActivity.getReplayEvents()
                            list.addAll(replayEvents!!.data)
                            mvpView!!.onEventsUpdated()
                            mvpView!!.showMessageResource(StringResourceIds.all_events_data_downloaded, false)
                        }
                    } catch (exception: Exception) {
                        mvpView!!.showMessageResource(StringResourceIds.network_error_maps_status_bar, false)
                        exception.printStackTrace()
                    }

                }
            }
            TraclyticsApi.getReplayEvents(requestJson, mvpView!!._getActivityContext(), callback)
        }else {
            mvpView!!.updateProgressStatus("Fetched All Routes", false)
        }
    }

    /**
     * Records today's date id for device AppConstants.SELECTED_DEVICE_PK, then attaches a
     * ValueEventListener. Firebase calls onDataChange once with the current value and again on
     * every change.
     */
    override fun subscribeToComputation(decryptedKey: String) {
        val calendar = Calendar.getInstance()
        currentDateId = DateUtils.getDateId(calendar, AppConstants.SELECTED_DEVICE_PK)

        mvpView!!.updateProgressStatus("Fetched All Routes", false)
        //Check firebase
        databaseReference = PresenceManager.getDatabase().getReference("computation/$decryptedKey")
        //Wait till computation Id has changed
        valueListener = object : ValueEventListener {
            override fun onCancelled(databaseError: com.google.firebase.database.DatabaseError) {
                Logger.log(
                    "Firebase Database error occured. %s",
                    databaseError.message
                )
            }

            override fun onDataChange(dataSnapshot: com.google.firebase.database.DataSnapshot) {
                // The node holds a computation id. Example: the stored summary for today has
                // computation id 41 and Firebase reports 42, so today's summary is fetched again.
                // If both are 41 and the feature is enabled with an empty replay list, only the
                // events are fetched.
                if (databaseReference != null && dataSnapshot.value != null) {
                    //Check if computation ID has changed
                    val currentDayRouteDetails =
                        mvpInteractor!!.getDaySummary(mvpView!!.getCurrentDateId())

                    // Only reacts while a summary is stored and the view still shows the date
                    // recorded at subscription. Any other day on screen just gets the "No trips
                    // found" status.
                    if (currentDayRouteDetails != null && currentDateId == mvpView!!.getCurrentDateId()) {
                        // The snapshot value is cast to Long and narrowed to Int before it is
                        // compared with the stored computationId.
                        val computationId = (dataSnapshot.value as Long).toInt()
                        if (computationId != currentDayRouteDetails.computationId) {
                            //If Computation ID has changed, fetch day summary for this date
                            fetchDaySummary(AppConstants.SELECTED_DEVICE_PK, Calendar.getInstance())
                        } else if (TripsActivity.isEnabled() && TripsActivity.getReplayEvents().isEmpty()) {
                            fetchReplayEvents(AppConstants.SELECTED_DEVICE_PK, Calendar.getInstance(), 0)
                        } else {
                            mvpView!!.updateProgressStatus("No trips found check after sometime", false)
                        }
                    } else {
                        mvpView!!.updateProgressStatus("No trips found check after sometime", false)
                    }
                } else {
                    Logger.log("Firebase database reference not found")
                    // The node is empty: the current day's summary is fetched when the view is on
                    // the subscribed date.
                    if (currentDateId == mvpView!!.getCurrentDateId() || currentDateId == "") {
                        fetchDaySummary(AppConstants.SELECTED_DEVICE_PK, Calendar.getInstance())
                    }

                }
            }
        }
        // Registration stays active until unsubscribeComputation. Calling subscribeToComputation
        // again overwrites both fields, so only the newest listener can be removed that way.
        databaseReference!!.addValueEventListener(valueListener!!)
    }

    override fun saveMarkerTag(
        marker: Marker?,
        markerInformation: MarkerInformation,
        tag: String?
    ) {
        // Checks connectivity before building the request. Offline, only the no-internet message
        // is shown and nothing is sent.
        if (TractorDataHelper.isNetworkConnected(mvpView!!._getApplicationContext())) {
            val jsonRequest = buildMarkerTagJson(markerInformation.id, tag)
            //Make API call to store tag
            val finalResponse = BooleanArray(1)
            // onNext stores the server status and message here, and onComplete reads them.
            val message = arrayOfNulls<String>(1)
            val callback = object : ApiCallback {
                override fun onSubscribe(disposable: Disposable) {
                    mvpView!!.showTagProgress()
                }

                override fun onNext(response: Any) {
                    val responseJSON = response as JSONObject
                    try {
                        val status = responseJSON.getBoolean("status")
                        finalResponse[0] = status
                        message[0] = responseJSON.getString("message")
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }

                // On a transport error the dialog is dismissed and a message shown. The
                // tag-updated preference is not set on this path.
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                        if (e is network.NetworkError) {
                            mvpView!!.showMessage(StringResourceIds.network_error)
                        } else {
                            mvpView!!.showMessage(StringResourceIds.general_error_message)
                        }
                    }
                }

                override fun onComplete() {
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                        if (finalResponse[0]) {
                            // The local patch is updated only after the server accepts the tag.
                            // The marker's MarkerInformation is changed in place and handed back
                            // to the view only if that local update succeeds.
                            val updateResponse =
                                mvpInteractor!!.updatePatchTag(
                                    mvpView!!.getCurrentDateId(),
                                    markerInformation.id,
                                    tag
                                )
                            if (updateResponse) {
                                markerInformation.tag = tag
                                mvpView!!.setMarkerInformation(marker, markerInformation)
                            } else {
                                Toast.makeText(
                                    mvpView!!._getActivityContext(),
                                    "Unable to save, Please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // onTagSaved receives the new tag whenever the server accepted it,
                            // even if the local save failed. When the server rejected it,
                            // onTagSaved receives an empty string after a toast with the server's
                            // message.
                            mvpView!!.onTagSaved(tag)
                         } else {
                            showToast(message[0], mvpView!!._getActivityContext())
                            mvpView!!.onTagSaved("")
                        }
                        // Runs after any completed response, accepted or not.
                        UserPreferences.setTagUpdated(mvpView!!._getActivityContext(), 1)
                    }
                }
            }
            TraclyticsApi.patchTagStorage(callback, jsonRequest, mvpView!!._getActivityContext())
        } else {
            mvpView!!.showMessage(StringResourceIds.no_internet_snackbar)
        }
    }

    /**
     * Request body for the tag call, with the patch id and the tag. org.json's put with a null
     * value removes the key, so a null tag sends only patch_id.
     */
    private fun buildMarkerTagJson(patchId: Int, tag: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("patch_id", patchId)
            jsonObject.put("tag", tag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject

    }

    private fun toLatLng(latitude: Double, longitude: Double): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Chooses the view's error text by error type; only NetworkError has an error body to log. The
     * loading indicator is hidden in both cases.
     */
    private fun handleError(e: Throwable) {
        if (e is network.NetworkError) {
            mvpView!!.onError(StringResourceIds.network_error)
            Logger.log("%s error body", e.errorBody)
        } else {
            mvpView!!.onError(StringResourceIds.general_error_message)
        }
        mvpView!!.hideLoading()
        Logger.error(e, "OnError occurred. Message %s ", e.message)
    }

    // A marker whose patch has an empty tag has not been tagged yet
    private fun isUntaggedMarker(marker: Marker): Boolean {
        return (marker.tag as MarkerInformation).tag == ""
    }

    // Long toast near the top of the screen with a white background and grey text
    private fun showToast(message: String?, context: Context) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, UiHelper.dpToPx(40, context).toInt())
        toast.view!!.background
            .setColorFilter(context.resources.getColor(ColorRes.color_md_white_1000), PorterDuff.Mode.SRC_IN)
        toast.view!!.findViewById<TextView>(android.R.id.message)
            .setTextColor(context.resources.getColor(ColorRes.color_md_grey_700))
        toast.show()
    }

    /**
     * Passes straight through to the interactor's stored last position.
     */
    override fun getLastUsedLatLng(): LatLng {
        return mvpInteractor!!.getlastUsedLatlngs()
    }

    override fun setMarkerClickBlocked(currentlyViewingIssue: Boolean) {
        this.markerClickBlocked = currentlyViewingIssue
    }

    /**
     * Does nothing if no listener was ever created. The reference and listener fields are left set
     * afterwards.
     */
    override fun unsubscribeComputation() {
        if (valueListener != null) {
            databaseReference!!.removeEventListener(valueListener!!)
        }
    }

    /**
     * Both listeners first reset the same view state: they dismiss open marker info, resume
     * deferred and pending work, and clear the highlight.
     */
    override fun setMapListeners(googleMap: GoogleMap) {
        googleMap.apply {

            // Returning true consumes the click, so Google Maps does not run its default marker
            // behaviour (moving the camera and opening the info window). Taps on untagged markers,
            // or while markerClickBlocked is set, are swallowed this way too.
            setOnMarkerClickListener { marker ->
                if (marker != null && marker.tag != null && !markerClickBlocked) {
                    mvpView!!.dismissMarkerInfoIfShown()
                    mvpView!!.resumeDeferredWork()
                    mvpView!!.resumePendingTasks()
                    mvpView!!.clearHighlight()

                    // The header, marker info and selection are shown 250 ms after the reset
                    // above. The Handler is created on the thread running the listener.
                    Handler().postDelayed({
                        mvpView!!.showScreenHeader()
                        mvpView!!.showMarkerInfo(marker)
                        mvpView!!.onMarkerSelected(marker)

                        // Extra step for untagged markers only. If the patch id, as a string, is
                        // in the stored deleted-patch ids, the marker is just focused; otherwise
                        // its details are opened.
                        if (isUntaggedMarker(marker)) {
                            val markerInformation = marker.tag as MarkerInformation
                            val patchId = markerInformation.id
                            if (UserPreferences.getDeletedPatchIds(mvpView!!._getActivityContext()).contains(patchId.toString())) {
                                mvpView!!.onMarkerFocused(marker)
                            } else {
                                mvpView!!.showMarkerDetails(marker)
                            }
                        }
                    }, 250)
                }
                true
            }

            setOnMapClickListener {
                mvpView!!.dismissMarkerInfoIfShown()
                mvpView!!.resumeDeferredWork()
                mvpView!!.resumePendingTasks()
                mvpView!!.clearHighlight()
                // A map tap also re-enables the delete controls, which a marker tap does not
                // touch.
                mvpView!!.updateDeleteControls(true)
            }
        }
    }

    /**
     * Adds one marker per patch at its centroid, carrying that patch's MarkerInformation as data.
     * Then it draws one route per commute, keyed by the commute id. With no stored summary the
     * view shows its no-data message and nothing is drawn.
     */
    private fun loadMarkersAndCommutes(CURRENT_DATE_ID: String?) {
        Logger.debug("Loading markers and commutes")
        val daySummary = mvpInteractor!!.getDaySummary(CURRENT_DATE_ID)
        if (daySummary != null) {
            val mapsSummaryList = daySummary.patches
            for (patchSummary in mapsSummaryList) {
                Logger.debug("Adding marker on Screen for patch summary %s", patchSummary)
                mvpView!!.addMarker(
                    toLatLng(patchSummary.centroid_lat, patchSummary.centroid_lon),
                    buildMarkerInformation(patchSummary)
                )
            }

            Logger.debug("Plotting Commutes")
            val commuteSummaryList = daySummary.commutes
            for (commuteSummary in commuteSummaryList) {
                val points = buildCommutePoints(commuteSummary)
                mvpView!!.drawRoute(points, commuteSummary.id)
            }
        } else {
            Logger.debug("DAY SUMMARY IS NULL %s", CURRENT_DATE_ID)
            mvpView!!.showNoDataMessage()
        }
    }

    /**
     * Silent when no route details are stored. The route view is reset first so that a second call
     * does not plot the same routes twice.
     */
    private fun loadRouteDetails(CURRENT_DATE_ID: String?) {
        val dayRouteDetails = mvpInteractor!!.getDayRouteDetails(CURRENT_DATE_ID)
        if (dayRouteDetails != null) {
            mvpView!!.resetRouteView()
            mvpView!!.plotDayRoute(dayRouteDetails)
        }
    }

    /**
     * Copies area, duration, fuel, id, radius and the patch tag into the marker data. A null patch
     * yields a default MarkerInformation.
     */
    private fun buildMarkerInformation(patchSummary: PatchSummary?): MarkerInformation {
        return if (patchSummary != null) {
            MarkerInformation().apply {
                setArea(patchSummary.area)
                setDuration(patchSummary.duration)
                setFuel(patchSummary.fuel)
                setId(patchSummary.id)
                setRadius(patchSummary.radius)
                tag = patchSummary.patch_tag
            }

        } else MarkerInformation()
    }

    /**
     * Builds up to six points in fixed order: start, p20, p40, p60, p80, end. Each coordinate list
     * is read as index 0 = latitude and index 1 = longitude. A missing coordinate is skipped, so a
     * commute with only start and end gives a two-point line. A null commute gives an empty list.
     */
    private fun buildCommutePoints(commuteSummary: CommuteSummary?): ArrayList<LatLng> {
        val latLngPoints = ArrayList<LatLng>()
        if (commuteSummary == null) {
            return latLngPoints
        }
        val start = getCoordinateList(commuteSummary.start)
        if (start != null) {
            val markerLatLng = toLatLng(start[0], start[1])
            latLngPoints.add(markerLatLng)
        }


        val p1 = getCoordinateList(commuteSummary.p20)
        if (p1 != null) {
            val markerLatLng = toLatLng(p1[0], p1[1])
            latLngPoints.add(markerLatLng)
        }


        val p2 = getCoordinateList(commuteSummary.p40)
        if (p2 != null) {
            val markerLatLng = toLatLng(p2[0], p2[1])
            latLngPoints.add(markerLatLng)
        }


        val p3 = getCoordinateList(commuteSummary.p60)
        if (p3 != null) {
            val markerLatLng = toLatLng(p3[0], p3[1])
            latLngPoints.add(markerLatLng)
        }


        val p4 = getCoordinateList(commuteSummary.p80)
        if (p4 != null) {
            val markerLatLng = toLatLng(p4[0], p4[1])
            latLngPoints.add(markerLatLng)
        }


        val end = getCoordinateList(commuteSummary.end)
        if (end != null) {
            val markerLatLng = toLatLng(end[0], end[1])
            latLngPoints.add(markerLatLng)
        }


        return latLngPoints

    }

    /**
     * Null-safe access: a missing Coordinate gives null, which buildCommutePoints treats as "skip
     * this point".
     */
    private fun getCoordinateList(coordinate: Coordinate?): RealmList<Double>? {
        return coordinate?.coordinate
    }

    /**
     * Cancels only the summary and route-details requests, and only those not already disposed.
     * Replay, tag, delete and issue calls are not tracked here.
     */
    override fun disposeCalls() {
        if (summaryDisposable != null){
            if (!summaryDisposable!!.isDisposed) {
                summaryDisposable!!.dispose()
                Logger.debug("Summary call disposed")
            }
        }
        if (detailDisposable != null){
            if (!detailDisposable!!.isDisposed) {
                detailDisposable!!.dispose()
                Logger.debug("Detail Call disposed")
            }
        }
    }


    /**
     * Sends the delete request. When it completes the view shows its delete warning, and an
     * error's message is shown as is. Neither the local store nor the deleted-ids preference is
     * changed here.
     */
    fun deleteThePatch(patchId:Int) {
        Logger.log("deleteThePatch() called with: patchId = [" + patchId + "]")

        var callback = object : ApiCallback{
            override fun onError(e: Throwable) {
                mvpView!!.showMessage(e.message)
                e.printStackTrace()
            }
            override fun onComplete() {
                mvpView!!.showDeleteWarning()
            }
        }
        TraclyticsApi.deletePatch(callback, patchId, mvpView!!._getActivityContext())

    }

    /**
     * Binds the stored summary when there is one. Otherwise the first whitespace-separated token
     * of the id becomes the selected date; for example "D 12" selects "D".
     */
    override fun selectDay(dateId: String) {
        val daySummary = mvpInteractor!!.getDaySummary(dateId)
        if (daySummary != null) {
            mvpView!!.bindDaySummary(daySummary)
        } else {
            val split =
                dateId.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            mvpView!!.setSelectedDate(split[0])
        }
    }

    /**
     * Looks up the summary stored under "<date id> <computation id>". Example: currentDateID "D"
     * with computationId 5 gives the key "D 5"; a null date id gives "null 5". When nothing is
     * found, the date is selected and the map and route view are emptied.
     */
    override fun showDayForComputation(currentDateID: String?, computationId: Int) {
        val daySummary = mvpInteractor!!.getDaySummary("$currentDateID $computationId")
        if (daySummary != null) {
            mvpView!!.bindDaySummary(daySummary)
            mvpView!!.onDaySummaryLoaded(daySummary, true)
        } else {
            mvpView!!.setSelectedDate(currentDateID)
            mvpView!!.resetRouteView()
            mvpView!!.clearMap()
            mvpView!!.hideReplayControls()
        }
    }

    /**
     * Returns (step number, layout id) pairs. The step numbers are the cases getTutorialOption
     * handles. Flows give these steps: ONE gives 1, 2, 3, 4, 5; TWO gives 3, 6, 7; THREE gives 3,
     * 6, 7, 8; FOUR gives 3, 9. Any other flow name returns an empty list.
     */
    fun getTutorialSteps(flowNumber: String): List<Pair<Int, Int>> {

        val bottomTabId = LayoutIds.onboarding_bottom_tab
        val tripsTabId = LayoutIds.onboarding_trips_maps
        val summaryTabId = LayoutIds.onboarding_summary_tab

        val bottomTabStep1 = Pair(1,bottomTabId)
        val bottomTabStep2 = Pair(2,bottomTabId)
        val tripsTabStep1 = Pair(3,tripsTabId)

        val summaryTabStep1 = Pair(4,summaryTabId)
        val summaryTabStep2 = Pair(5,summaryTabId)

        val tripsTabStep2 = Pair(6,tripsTabId)
        // Step 7 is paired with the summary-tab layout even though the variable is named for the
        // trips tab.
        val tripsTabStep3 = Pair(7,summaryTabId)
        val tripsTabStep4 = Pair(8, tripsTabId)

        val bottomTabStep5 = Pair(9, bottomTabId)
        val tutorialSteps = ArrayList<Pair<Int,Int>>()

        when (flowNumber){
            "TRIPS_FLOW_THREE" ->{
                Collections.addAll(tutorialSteps,tripsTabStep1,tripsTabStep2,tripsTabStep3,tripsTabStep4)
            }
            "TRIPS_FLOW_ONE" ->{
                Collections.addAll(tutorialSteps,bottomTabStep1,bottomTabStep2,tripsTabStep1,summaryTabStep1,summaryTabStep2)
            }
            "TRIPS_FLOW_TWO" ->{
                Collections.addAll(tutorialSteps,tripsTabStep1,tripsTabStep2,tripsTabStep3)
            }
            "TRIPS_FLOW_FOUR" ->{
                Collections.addAll(tutorialSteps, tripsTabStep1, bottomTabStep5)
            }
        }

        return tutorialSteps

    }

    /**
     * Step n gets the trips_step text and slide numbered n + 1. For example, step 3 gets
     * trips_step_four and slide 4. The view is asked which view to focus for that step. An unknown
     * step number returns a PlayOption with its defaults untouched.
     */
    fun getTutorialOption(stepNumber: Int): PlayOption {

        val context = mvpView!!._getActivityContext()
        val playOption = PlayOption()

        // Marathi users get the "mr" slides
        when(stepNumber){
            1 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_two)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_2 else RawResourceIds.trips_slide_2
            }

            2 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_three)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_3 else RawResourceIds.trips_slide_3
            }

            3 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_four)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_4 else RawResourceIds.trips_slide_4
            }

            4 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_five)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_5 else RawResourceIds.trips_slide_5
            }

            5 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_six)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_6 else RawResourceIds.trips_slide_6
            }

            6 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_seven)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_7 else RawResourceIds.trips_slide_7
            }

            7 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_eight)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_8 else RawResourceIds.trips_slide_8
            }

            8 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_nine)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_9 else RawResourceIds.trips_slide_9
            }

            9 ->{
                playOption.message = context.getString(StringResourceIds.trips_step_ten)
                playOption.viewToFocus = mvpView!!.getViewForStep(stepNumber)
                playOption.resId = if (LocaleHelper.getLanguage(context) == "mr") RawResourceIds.trips_mr_slide_10 else RawResourceIds.trips_slide_10
            }
        }
        return playOption

    }

    /**
     * The body holds the source label, the device id from s, the backend question code and the
     * whole TicketDetails serialized by Gson and parsed back as a JSONObject. If building the body
     * throws, the partly filled object is sent anyway.
     */
    override fun registerIssue(s: Int, ticketDetails: TicketDetails) {
        var obj = JSONObject()
        try {
            val ticket = JSONObject(Gson().toJson(ticketDetails))
            obj.put("source", "Customer App")
            obj.put("device_id", s)
            obj.put("issue", ticketDetails.questionCodeBackend)
            obj.put("details", ticket)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        TraclyticsApi.createIssue(obj, mvpView!!._getActivityContext(), object : ApiCallback {
            override fun onNext(o: Any) {
                val jsonObject = o as JSONObject
                try {
                    issueRegistered = jsonObject.getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun onError(e: Throwable) {
                mvpView!!.showIssueMessage(e.message)
            }
            override fun onComplete() {
                // issueRegistered is a field, so the message reflects the last status that parsed
                // successfully, not necessarily this response's.
                if (issueRegistered) {
                    mvpView!!.showIssueMessage(mvpView!!._getActivityContext().getString(StringResourceIds.issue_registered))
                } else {
                    mvpView!!.showIssueMessage(mvpView!!._getActivityContext().getString(StringResourceIds.unable_to_register_issue))
                }
            }
        })
    }

}
