/*
 * Declares the local storage operations for geofences and security alerts. Writes are suspend
 * functions, so they run inside a coroutine. Reads return LiveData that observers watch, filtered
 * by device, alert type, day or a start and end time range.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.domain

import androidx.lifecycle.LiveData
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

interface SecurityLocalDataSource {

    suspend fun insertUpdateGeofence(details: GeofenceDetails)

    fun getGeofences(thingName: String): LiveData<List<GeofenceDetails>>

    suspend fun insertGeofences(geofences: List<GeofenceDetails>)


    suspend fun insert(alerts: List<SecurityAlerts>)

    fun getAllAlerts(): LiveData<List<SecurityAlerts>>

    /**
     * Filters alerts by both alert type and device.
     */
    fun getAlertsByAlertType(alertType: Long, deviceId: Long): LiveData<List<SecurityAlerts>>

    /**
     * Takes the day as a String, together with an offset, rather than as a start and end time
     * pair.
     */
    fun getAlertsByDay(deviceId: Long, offset: Long, day: String): LiveData<List<SecurityAlerts>>

    suspend fun nukeAlerts()

    /**
     * Unlike the other writes, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun updateToDB(alert: SecurityAlerts)

    /**
     * Returns a count rather than the alerts themselves, limited to one device and the given time
     * range.
     */
    fun getUnseenCountForDay(deviceId: Long, startTime: Long, endTime: Long): LiveData<Int>


    fun getUnseenCount(deviceId: Long): LiveData<Int>

    fun getAllFromDB(deviceId: Long, startTime: Long, endTime: Long):LiveData<List<SecurityAlerts>>

    fun getFromDB(deviceId: Long, startTime: Long, endTime: Long, timeOffset: Long, alertType: Long):LiveData<List<SecurityAlerts>>

    fun getTodaysOverSpeedAlert(deviceId: Long, startTime: Long, endTime: Long): LiveData<List<SecurityAlerts>>

}
