/*
 * Gives the security screens one place to read and write alerts, alert settings, daily alert
 * summaries and geofences by pairing a remote data source with a local one. Most reads build an
 * anonymous NetworkCall that supplies the API request, a local LiveData query, a rule for when the
 * fetched data should overwrite the cache, and a coroutine that stores it. Writes use
 * NetworkCallPost in the same way without a local read. Several methods hand a MutableLiveData
 * field to make, so that holder is kept on the repository and reused across calls. Geofences left
 * in Realm can also be moved once into the newer local store.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltalio.lib.traclytics.DBModels.GeoFenceTable
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.NetworkCall
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.NetworkCallPost
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.CurfewSettingMetaData
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource
import com.caltalio.lib.traclytics.base.Resource
import com.caltalio.lib.traclytics.models.Tractor

import api.AppConstants
import api.DateUtils
import api.isSameList

import mapper.toGeofenceDetails

import io.realm.Realm

import retrofit2.Call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no cache of its own; the public MutableLiveData fields are the only state kept between
 * calls.
 */
class SecurityRepository(
    private val context: Context,
    private val securityRemoteDataSource: SecurityRemoteDataSource,
    internal val securityLocalDataSource: SecurityLocalDataSource
) {
    /**
     * Passed to make by getAlertSummary on every call, so repeated requests reuse this one holder.
     */
    var mutableDailySummary: MutableLiveData<Resource<List<DailyTractorSummary>>> = MutableLiveData()
    /**
     * Remote-only read: there is no local query, the cache is never updated and no store job is
     * started, so the result depends on the API call alone.
     */
    fun getAlertSummary(userId: Long): LiveData<Resource<List<DailyTractorSummary>>> {
        return object : NetworkCall<List<DailyTractorSummary>>(context) {
            override fun apiCall(): Call<BaseResponse<List<DailyTractorSummary>>> {
                return securityRemoteDataSource.getAlertsSummary(userId)
            }

            override fun fetchFromDb(): LiveData<List<DailyTractorSummary>>? {
                return null
            }

            override fun shouldUpdateLocalDb(
                dbData: List<DailyTractorSummary>?,
                apiData: List<DailyTractorSummary>?
            ): Boolean {
                return false
            }

            override fun updateDb(data: List<DailyTractorSummary>?): Job? {
                return null
            }
        }.make(mutableDailySummary)
    }

    /**
     * The default day is worked out on each call, so a call made just after midnight asks for the
     * new date.
     */
    fun getAlertsByType(
        type: Long, deviceId: Long,
        day: String = DateUtils.formatToday("yyyy-MM-dd")
    ): LiveData<Resource<List<SecurityAlerts>>> {
        return object : NetworkCall<List<SecurityAlerts>>(context) {
            override fun apiCall() = securityRemoteDataSource.getDeviceSecurityAlerts(
                SecurityAlertsRequestBody(
                    deviceId = deviceId, day = day, alertId = type
                )
            )

            /**
             * Reads cached alerts for the same type, device and day that were sent to the API.
             */
            override fun fetchFromDb() = securityLocalDataSource.getAlertsByDay(type, deviceId, day)

            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                // Compares the API list with the cached list. If there is no cached list, the safe
                // call gives null, which is not true, so the cache is written. If the API returned
                // null, true is returned as well.
                if (apiData != null) {
                    return dbData?.isSameList(apiData) != true
                }
                return true
            }

            /**
             * Runs on the IO dispatcher and returns its Job. A null list skips the insert, but the
             * job still completes.
             */
            override fun updateDb(data: List<SecurityAlerts>?) = CoroutineScope(Dispatchers.IO).launch {
                data?.let { securityLocalDataSource.insert(it) }
            }
        }.make()
    }

    /**
     * State to SecurityAlert object, to be exposed to UI
     */
    var stateSecurityAlerts: MutableLiveData<Resource<List<SecurityAlerts>>> = MutableLiveData()

    /**
     * Internal logic to call API, this will fetch the result & update DB directly.
     * NOTE: Do not observe this directly, as the response is joined by API & DB both
     */
    fun getSecurityAlerts(
        deviceId: Long, day: String,
        offset: Long, limit: Long
    ): LiveData<Resource<List<SecurityAlerts>>> {
        // Uses paged parameters (offset and limit) with no alert type, unlike getAlertsByType.
        return object : NetworkCall<List<SecurityAlerts>>(context) {
            override fun apiCall() = securityRemoteDataSource.getDeviceSecurityAlerts(
                SecurityAlertsRequestBody(
                    deviceId = deviceId, day = day, limit = limit, offset = offset
                )
            )

            /**
             * The local page query takes its arguments in the order offset, deviceId, limit, which
             * differs from the order of this method's parameters.
             */
            override fun fetchFromDb() = securityLocalDataSource.getAllFromDB(offset, deviceId, limit)

            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                // Same rule as the other reads: the cache is rewritten unless the cached list is
                // non-null and isSameList reports a match.
                if (apiData != null) {
                    return dbData?.isSameList(apiData) != true
                }
                return true
            }

            /**
             * The store block is built from the fetched data and this repository, so it can reach
             * securityLocalDataSource.
             */
            override fun updateDb(data: List<SecurityAlerts>?) = CoroutineScope(Dispatchers.IO).launch(
                block = StoreSecurityAlerts(data, this@SecurityRepository)
            )
        }.make(stateSecurityAlerts)

    }

    /**
     * Clear alerts table
     */
    fun nukeAlerts() = CoroutineScope(Dispatchers.IO).launch { securityLocalDataSource.nukeAlerts() }

    /**
     * Passes the arguments to the local source in the order dateTime, endTime, deviceId, offset,
     * limit, not in this method's parameter order.
     */
    fun getAlertsByTimeFromDB(deviceId: Long, dateTime: Long, endTime: Long, offset: Long, limit: Long) : LiveData<List<SecurityAlerts>> {
        return securityLocalDataSource.getFromDB(dateTime,endTime,deviceId, offset, limit)
    }

    /**
     * Reads straight from the local store without any API call, using the same paging query as
     * getSecurityAlerts.
     */
    fun getAllAlertsFromDB(deviceId: Long, offset: Long, limit: Long) : LiveData<List<SecurityAlerts>> {
        return securityLocalDataSource.getAllFromDB(offset, deviceId, limit)
    }

    /**
     * POST alert setting to server
     */
    fun postAlertSetting(
        type: Long,
        deviceId: Long,
        enable: Boolean,
        startTime: String? = null,
        endTime: String? = null
    ): LiveData<Resource<Any>> {
        // The result goes to stateAlertSetting, which is declared below. That is fine because it
        // is only read when this method runs.
        return object : NetworkCallPost<Any>(context) {
            override fun apiCall() = securityRemoteDataSource.updateAlertSettings(
                AlertSettingRequestBody(
                    deviceId = deviceId,
                    alertId = type,
                    enableSetting = enable
                ).apply {
                    // Curfew metadata is attached only when both times are given. If just one of
                    // them is passed, it is dropped and the request carries no metaData.
                    if (startTime != null && endTime != null) metaData = CurfewSettingMetaData(startTime, endTime)
                })

            /**
             * The POST response body is passed to IgnoreAlertSettingResponse. No local data source
             * call is made here.
             */
            override fun updateDb(data: Any?) = CoroutineScope(Dispatchers.IO).launch(
                block = IgnoreAlertSettingResponse(data)
            )
        }.make(stateAlertSetting)
    }

    /**
     * State to alert settings object, to be exposed to UI
     */
    var stateAlertSetting: MutableLiveData<Resource<Any>> = MutableLiveData()

    var getAllGeofencesState: MutableLiveData<Resource<List<GeofenceDetails>>> = MutableLiveData()
    /**
     * Uses a tractor id String, while the alert methods use Long device ids.
     */
    fun getAllGeofences(tractorId: String): LiveData<Resource<List<GeofenceDetails>>> {
        return object : NetworkCall<List<GeofenceDetails>>(context) {
            override fun apiCall() = securityRemoteDataSource.getAllGeofences(tractorId)

            override fun fetchFromDb() = securityLocalDataSource.getGeofences(tractorId)

            override fun shouldUpdateLocalDb(
                dbData: List<GeofenceDetails>?,
                apiData: List<GeofenceDetails>?
            ): Boolean {
                if (apiData != null) {
                    return dbData?.isSameList(apiData) != true
                }
                return true
            }

            override fun updateDb(data: List<GeofenceDetails>?) = CoroutineScope(Dispatchers.IO).launch(
                block = StoreGeofences(data, this@SecurityRepository)
            )
        }.make(getAllGeofencesState)
    }

    /**
     * POST geofence entity to server
     *
     * @param geofenceDetails Object to be posted remotely & locally
     */
    var saveGeofenceState: MutableLiveData<Resource<GeofenceDetails>> = MutableLiveData()
    /**
     * Posts one geofence for the tractor, then passes the server's returned GeofenceDetails to
     * StoreGeofenceDetails on the IO dispatcher. The outcome goes to saveGeofenceState.
     */
    fun postGeofenceDetails(geofenceDetails: GeofenceDetails, tractorId: String): LiveData<Resource<GeofenceDetails>> {
        return object : NetworkCallPost<GeofenceDetails>(context) {
            override fun apiCall() = securityRemoteDataSource.updateGeofenceInfo(geofenceDetails, tractorId)

            override fun updateDb(data: GeofenceDetails?) =
                CoroutineScope(Dispatchers.IO).launch(
                    block = StoreGeofenceDetails(data, this@SecurityRepository)
                )
        }.make(saveGeofenceState)
    }
    /**
     * Get All geofence from realm that was saved in 4G, now erased
     *
     * @param tractorList Tractor list for which we want the old data
     */
    fun migrate4gData(tractorList: ArrayList<Tractor>) {
        // Gathers detached copies of all matching rows first, so the deletes in the next loop do
        // not affect the objects being converted.
        val geofence = ArrayList<GeoFenceTable>()
        for (tractor in tractorList) {
            // use closes each Realm instance after its query, which is why the results must be
            // copied before the block ends.
            Realm.getDefaultInstance().use { realm ->
                val list =
                    realm.where(GeoFenceTable::class.java).equalTo("tractor", tractor.id).findAll()
                // copyFromRealm turns the managed results into unmanaged objects that stay
                // readable after the Realm is closed.
                geofence.addAll(realm.copyFromRealm(list) as ArrayList<GeoFenceTable>)
            }
        }

        val newGeofence = ArrayList<GeofenceDetails>()
        // Each row is deleted from Realm by its geo_id, in its own transaction, before the
        // converted object is added. By the time the insert coroutine starts, the Realm rows are
        // already gone.
        for (geo in geofence) {
            // Delete it right away
            Realm.getDefaultInstance().executeTransaction { realm ->
                realm.where(GeoFenceTable::class.java).equalTo("geo_id", geo.geo_id).findAll().deleteAllFromRealm()
            }
            // Converts the detached row into the newer entity with the toGeofenceDetails mapper.
            newGeofence.add(geo.toGeofenceDetails())
        }

        // Store into new local DB
        CoroutineScope(Dispatchers.IO).launch {
            // MarkSecurityDataMigrated runs when this job finishes, whether the insert succeeded
            // or threw. With an empty tractor list, an empty list is inserted and the handler
            // still runs.
            securityLocalDataSource.insertGeofences(newGeofence)
        }.invokeOnCompletion(MarkSecurityDataMigrated)
    }

    /**
     * Passes straight through to the local source. The type of the count holder is whatever that
     * source returns.
     */
    fun getUnSeenCount(deviceId: Long) = securityLocalDataSource.getUnseenCount(deviceId)

    fun getUnSeenCountForDay(deviceId: Long, dateTime: Long, endTime: Long) = securityLocalDataSource.getUnseenCountForDay(deviceId, dateTime, endTime)

    /**
     * Runs synchronously on the caller's thread, unlike the other writes, which launch on the IO
     * dispatcher.
     */
    fun updateAlert(data : SecurityAlerts) {
        securityLocalDataSource.updateToDB(data)
    }

    //overspeed logic
    //Overspeed alert
    var mutableOverSpeedSecurityAlerts: MutableLiveData<Resource<List<SecurityAlerts>>> =
        MutableLiveData()

    /**
     * Gets today's over-speed alerts. The API is always asked for the current date with
     * OVER_SPEED_ALERT_ID, whatever date the caller may have in view.
     */
    fun getOverSpeedSecurityAlerts(deviceId: Long):
            LiveData<Resource<List<SecurityAlerts>>> {
        return object : NetworkCall<List<SecurityAlerts>>(context) {
            override fun fetchFromDb(): LiveData<List<SecurityAlerts>>? {
                // Formats today with the yyyy-MM-dd pattern and parses the result back, which
                // drops the time of day. endOfDay then gives the upper bound, so the query covers
                // the whole current day in epoch milliseconds.
                val currentDate = DateUtils.parseDate(
                    "yyyy-MM-dd",
                    DateUtils.formatToday("yyyy-MM-dd")
                )
                val endTime = DateUtils.endOfDay(currentDate)
                return securityLocalDataSource.getTodaysOverSpeedAlert(deviceId, currentDate.time, endTime.time)
            }

            override fun apiCall(): Call<BaseResponse<List<SecurityAlerts>>> {
                return securityRemoteDataSource.getDeviceSecurityAlerts(
                    SecurityAlertsRequestBody(
                        deviceId = deviceId, day = DateUtils.formatToday(
                            "yyyy-MM-dd"
                        ), alertId = AppConstants.OVER_SPEED_ALERT_ID
                    )
                )
            }

            /**
             * Always returns true, so every API response is passed to StoreOverSpeedAlerts, even
             * one identical to what is cached.
             */
            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                return true
            }

            /**
             * Declares a non-null Job, whereas the other updateDb overrides leave the return type
             * to be inferred or allow null.
             */
            override fun updateDb(data: List<SecurityAlerts>?): Job {
                return CoroutineScope(Dispatchers.IO).launch(
                    block = StoreOverSpeedAlerts(data, this@SecurityRepository)
                )
            }
        }.make(mutableOverSpeedSecurityAlerts)
    }
}
