/*
 * Implements the remote security data source by forwarding each request to ApiCalls. It returns
 * the Retrofit Call without executing it, so the caller chooses to run it with execute or enqueue.
 * Each response is wrapped in BaseResponse, and the payload type varies by endpoint.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource
import retrofit2.Call

class SecurityRemoteDataSourceImp(private val apicalls: ApiCalls) : SecurityRemoteDataSource {

    override fun getDeviceSecurityAlerts(body: SecurityAlertsRequestBody): Call<BaseResponse<List<SecurityAlerts>>> =
        apicalls.getDeviceSecurityAlerts(body)

    override fun getAllGeofences(tractorId: String): Call<BaseResponse<List<GeofenceDetails>>> =
        apicalls.getAllGeofences(tractorId)

    override fun updateAlertSettings(body: AlertSettingRequestBody): Call<BaseResponse<Any>> =
        apicalls.updateAlertSettings(body)

    /**
     * The tractor id is passed alongside the geofence body; the reply carries a single
     * GeofenceDetails.
     */
    override fun updateGeofenceInfo(
        geofenceDetails: GeofenceDetails,
        tractorId: String
    ): Call<BaseResponse<GeofenceDetails>> = apicalls.updateGeofenceInfo(geofenceDetails, tractorId)

    /**
     * Sends the user id as a one-entry map under the key "user_id", building a new map on each
     * call.
     */
    override fun getAlertsSummary(userId: Long): Call<BaseResponse<List<DailyTractorSummary>>>     = apicalls.getAlertsSummary(hashMapOf<String, Any>(Pair("user_id",userId)))
}
