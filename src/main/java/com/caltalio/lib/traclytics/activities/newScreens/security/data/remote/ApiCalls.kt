/*
 * Declares the Retrofit endpoints for the security screens: one GET that lists geofences for a
 * tractor and four POSTs for alerts, alert summaries, geofence edits and alert settings. Each
 * method only builds an unexecuted Call of BaseResponse, so the caller chooses when to enqueue it;
 * NetworkCall and NetworkCallPost do this through their apiCall hooks.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiCalls {

    @GET(ApiUrls.GET_ALL_GEOFENCES_FOR_TRACTOR_ID)
    fun getAllGeofences(@Path("tractor_id") tractorId: String): Call<BaseResponse<List<GeofenceDetails>>>

    @POST(ApiUrls.POST_DEVICE_SECURITY_ALERTS)
    fun getDeviceSecurityAlerts(@Body requestBody: SecurityAlertsRequestBody): Call<BaseResponse<List<SecurityAlerts>>>

    @POST(ApiUrls.POST_ALERTS_SUMMARY)
    fun getAlertsSummary(@Body requestBody: HashMap<String, Any>): Call<BaseResponse<List<DailyTractorSummary>>>

    @POST(ApiUrls.POST_GEOFENCE_INFO_TO_BACKEND)
    fun updateGeofenceInfo(@Body geofenceDetails: GeofenceDetails, @Path("tractor_id") tractorId: String): Call<BaseResponse<GeofenceDetails>>

    @POST(ApiUrls.POST_UPDATE_ALERT_SETTING)
    fun updateAlertSettings(@Body requestBody: AlertSettingRequestBody): Call<BaseResponse<Any>>

}
