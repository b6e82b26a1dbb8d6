/*
 * Query body for a device's security alerts, paged by limit and offset.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * day is sent under its own name and defaults to "all".
 */
data class SecurityAlertsRequestBody(
    @SerializedName("device_id")
    val deviceId: Long,
    val day: String = "all",
    @SerializedName("alert_id")
    val alertId: Long? = null,
    @SerializedName("limit")
    val limit: Long? = null,
    @SerializedName("offset")
    val offset: Long = 0,
)
