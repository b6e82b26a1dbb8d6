/*
 * Backs the security screen by exposing a repository's alert and daily-summary state, plus
 * Room-style queries driven by the currently selected request. The constructor's init block first
 * injects the repository and then reads from it, so injection must set it before anything else
 * runs. Each call to updateSelectedRequest pushes a new request, and two switchMap chains swap
 * their database sources: one for the alert list and one for the unseen count. createIssue posts a
 * ticket and reports its result through issueCreationStatus.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary
import com.caltalio.lib.traclytics.base.Resource
import com.caltalio.lib.traclytics.models.Tractor
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails
import com.google.gson.Gson
import callbacks.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.DateUtils
import api.TraclyticsApi
import org.json.JSONException
import org.json.JSONObject

class SecurityViewModel(applicationContext: Application) : AndroidViewModel(applicationContext) {

    lateinit var repository: SecurityRepository
    var applicationContext = applicationContext
    var topSpeed = -1
    var thresholdSpeed: Long = -1

    /**
     * Same object as the repository's mutableDailySummary, so results of getDailyTractorsSummary
     * surface here.
     */
    val stateDailyTractorsSummary: MutableLiveData<Resource<List<DailyTractorSummary>>>

    /**
     * Same object as the repository's stateSecurityAlerts, filled by getAllAlerts.
     */
    val stateSecurityAlerts: MutableLiveData<Resource<List<SecurityAlerts>>>
    var mutableSelectedRequest: MutableLiveData<SecurityAlertsRequestBody>

    var issueCreationStatus: LiveData<String?>
    /**
     * Starts as an empty string; createIssue later sets it to "successful", "unsuccessful" or an
     * error message.
     */
    private val _issueCreationStatus = MutableLiveData<String?>("")
    /**
     * Builds a body with source, device_id, issue and the payload serialised by Gson as details. A
     * JSONException is only logged, so the request is still sent with whatever keys were added
     * before the failure.
     */
    fun createIssue(device_id: Int, payload: TicketDetails?) {
        val pay = JSONObject()
        try {
            val jsonObject = JSONObject(Gson().toJson(payload))
            pay.put("source", "KSK App")
            pay.put("device_id", device_id)
            pay.put("issue", payload!!.questionCodeBackend)
            pay.put("details", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        TraclyticsApi.createIssue(pay, getApplication(), object : ApiCallback {
            // Stays false unless onNext reads a true "status", so a missing or unparsable flag
            // reports "unsuccessful".
            private var complainStatus = false
            override fun onNext(o: Any) {
                val res = o as JSONObject
                try {
                    complainStatus = res.getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                _issueCreationStatus.value = e.message
            }

            override fun onComplete() {
                if (complainStatus) _issueCreationStatus.value =
                    "successful" else _issueCreationStatus.value = "unsuccessful"
            }
        })
    }

    /**
     * Fires the fetch and returns nothing; results arrive through stateSecurityAlerts.
     */
    fun getAllAlerts(deviceId: Long, dateTime: String, offset: Long, limit: Long) {
        repository.getSecurityAlerts(deviceId, dateTime, offset, limit)
    }

    fun getDailyTractorsSummary(deviceId: Long) {
        repository.getAlertSummary(deviceId)
    }

    fun updateAlerts(data: SecurityAlerts) {
        // Runs the repository write on the IO dispatcher, keeping it off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateAlert(data)
        }
    }

    var localSecurityAlerts: LiveData<List<SecurityAlerts>>
    fun updateCurrentRentalTractor(mData: Tractor?) {
        currentRentalTractor.value = mData
    }

    /**
     * Always sets limit, which the switchMap chains force non-null with !!.
     */
    fun updateSelectedRequest(deviceId: Long, day: String, offset: Long, limit: Long) {
        val tmp = SecurityAlertsRequestBody(
            deviceId = deviceId,
            day = day,
            limit = limit,
            offset = offset
        )
        mutableSelectedRequest.value = tmp
    }

    var liveUnCountSeenLiveData: LiveData<Int>
    var currentRentalTractor: MutableLiveData<Tractor?>

    init {
        (applicationContext as MyApplication)
            .appComponent
            ?.injectSecurityViewModel(this)
        // Reads the injected repository, so it fails if injection left it unset.
        stateDailyTractorsSummary = repository.mutableDailySummary
        stateSecurityAlerts = repository.stateSecurityAlerts
        mutableSelectedRequest = MutableLiveData()
        issueCreationStatus = _issueCreationStatus
        // Re-queries on every new request. With a day of "all" it pages through every alert for
        // the device; otherwise the day is parsed as yyyy-MM-dd and only alerts between that day's
        // start and DateUtils' end of day are paged.
        localSecurityAlerts =
            mutableSelectedRequest.switchMap {
                if (it.day == "all") {
                    repository.getAllAlertsFromDB(it.deviceId, it.offset, it.limit!!)
                } else {
                    val time = DateUtils.parseDate("yyyy-MM-dd", it.day)
                    val endTime = DateUtils.getEndOfDay(time)
                    repository.getAlertsByTimeFromDB(
                        it.deviceId,
                        time.time,
                        endTime.time,
                        it.offset,
                        it.limit!!
                    )
                }
            }

        // Uses the same day rule as localSecurityAlerts, so the unseen count matches the alert
        // window being shown.
        liveUnCountSeenLiveData = mutableSelectedRequest.switchMap {
            if (it.day == "all") {
                repository.getUnSeenCount(it.deviceId)
            } else {
                val time = DateUtils.parseDate("yyyy-MM-dd", it.day)
                val endTime = DateUtils.getEndOfDay(time)
                repository.getUnSeenCountForDay(time.time, endTime.time, it.deviceId)
            }
        }

        currentRentalTractor = MutableLiveData<Tractor?>()
    }
}
