/*
 * Declares the network calls for security data: fetching alerts, daily summaries and geofences,
 * and updating a geofence or the alert settings. Each call returns a Retrofit Call wrapping a
 * BaseResponse. The caller then chooses to execute it directly or to enqueue it.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.domain

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary
import retrofit2.Call
import retrofit2.http.Body

interface SecurityRemoteDataSource {


    fun getDeviceSecurityAlerts(@Body securityAlertsRequestBody: SecurityAlertsRequestBody): Call<BaseResponse<List<SecurityAlerts>>>

    /**
     * Returns a list of daily summaries for a single device id.
     */
    fun getAlertsSummary(deviceId: Long): Call<BaseResponse<List<DailyTractorSummary>>>

    /**
     * Passes the fence id separately from the geofence details, and the response carries the
     * updated GeofenceDetails.
     */
    fun updateGeofenceInfo(geofence: GeofenceDetails, fenceId: String): Call<BaseResponse<GeofenceDetails>>

    fun getAllGeofences(thingName: String): Call<BaseResponse<List<GeofenceDetails>>>

    /**
     * The payload type is Any, so callers get only the BaseResponse wrapper with no typed result.
     */
    fun updateAlertSettings(alertSettingsRequestBody: AlertSettingRequestBody): Call<BaseResponse<Any>>
}
