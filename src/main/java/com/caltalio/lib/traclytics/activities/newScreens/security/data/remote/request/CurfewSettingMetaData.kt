/*
 * Curfew window sent as metadata of an alert setting request; the times are unchecked strings.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request

import com.google.gson.annotations.SerializedName

data class CurfewSettingMetaData(
    @SerializedName("curfew_start_time")
    val curfewStartTime: String,
    @SerializedName("curfew_end_time")
    val curfewEndTime: String
)
