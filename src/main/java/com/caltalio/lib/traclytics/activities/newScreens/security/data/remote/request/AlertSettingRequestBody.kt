/*
 * Gson request body that turns one alert on or off for a device, with optional curfew times as
 * metadata.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request

import com.google.gson.annotations.SerializedName

data class AlertSettingRequestBody(
    @SerializedName("device_id")
    val deviceId: Long,
    @SerializedName("alert_id")
    val alertId: Long,
    @SerializedName("enable")
    val enableSetting: Boolean,
    @SerializedName("metadata")
    var metaData: CurfewSettingMetaData? = null,
)
