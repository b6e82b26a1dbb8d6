/*
 * Holds one device's daily alert summary as Gson maps it from JSON. It also offers helpers that
 * total the alerts across the four alert categories and read the overspeed speed threshold.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response

import com.google.gson.annotations.SerializedName

data class DailyTractorSummary(

        @SerializedName("device_id")
        var deviceId: Long? = null,

        @SerializedName("health")
        var health: Boolean? = null,

        @SerializedName("health_icon_url")
        var healthIconUrl: String? = null,

        @SerializedName("overspeeding_alert")
        var overSpeedSummary: AlertSummary,

        @SerializedName("curfew_alert")
        var nightCurfewSummary: AlertSummary,

        @SerializedName("device_unplugged")
        var deviceTamperedSummary: AlertSummary? = null,

        @SerializedName("geofence_alert")
        var geofenceSummary: AlertSummary,

        @SerializedName("walkthrough_video_url")
        var walkthroughVideoUrl: String = ""

) {

    /**
     * A null summary or a null alertCount counts as 0. For example, curfew 2, overspeed 3,
     * geofence null and unplugged 1 gives 2 + 3 + 0 + 1 = 6.
     */
    fun getAlertsCounts() : Int {
        return (nightCurfewSummary?.alertCount
                ?: 0) + (overSpeedSummary?.alertCount?:0) + (geofenceSummary?.alertCount?:0) +
                (deviceTamperedSummary?.alertCount?: 0)
    }

    /**
     * Falls back to 0 when the overspeed summary or its speedThreshold is absent.
     */
    fun getThresholdSpeed() : Long {
        return overSpeedSummary?.speedThreshold ?: 0
    }
}
