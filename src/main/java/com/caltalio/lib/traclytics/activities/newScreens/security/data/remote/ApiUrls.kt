/*
 * Builds each endpoint as a compile-time constant from one shared base address; {tractor_id}
 * segments are placeholders that ApiCalls fills from its @Path arguments.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote

object ApiUrls {

    /**
     * Because these URLs are absolute, Retrofit ignores any base URL set on its builder.
     */
    private const val BASE_URL = "https://api.farm-telemetry.example/"

    /** GET **/
    const val GET_ALL_GEOFENCES_FOR_TRACTOR_ID = BASE_URL + "tractor/get_all_geofences/{tractor_id}/"

    /** POST **/
    const val POST_GEOFENCE_INFO_TO_BACKEND = BASE_URL + "tractor/edit_geofence/{tractor_id}/"
    const val POST_DEVICE_SECURITY_ALERTS = BASE_URL + "data/filtered_summary/"
    const val POST_ALERTS_SUMMARY = BASE_URL + "data/alerts_summary/"
    const val POST_UPDATE_ALERT_SETTING = BASE_URL + "data/update_alert_setting/"

}
