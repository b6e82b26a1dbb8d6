/*
 * Holds one alert summary that Gson reads from the server, and converts it into the model the map
 * screen uses.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel
import com.google.gson.annotations.SerializedName

/**
 * latitude and longitude have no SerializedName, so Gson matches them by field name; the other
 * fields use snake_case keys.
 */
data class AlertSummary(
    @SerializedName("alert_id")
    var alertId: Int,
    @SerializedName("alert_count")
    val alertCount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon_img")
    val iconImage: String,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("time_stamp")
    val timeStamp: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("speed_threshold")
    val speedThreshold: Long,
    @SerializedName("health")
    val health: Boolean,
    @SerializedName("health_icon_url")
    val healthIconUrl: String,
    var  latitude: Double,
    var longitude: Double,
    @SerializedName("curfew_start_time")
    var curfewStartTime: String,
    @SerializedName("curfew_end_time")
    var curfewEndTime: String
)

/**
 * Builds a MapDataModel in which title, description, time, position and icon carry over, radius
 * and circle center are 0.0, and count, speed, health and curfew are dropped.
 */
fun AlertSummary.toDTO() = MapDataModel(
    title = title,
    description = description,
    time = timeStamp,
    latitude = latitude,
    longitude = longitude,
    iconUrl = iconImage,
    radius = 0.0,
    centerLatitude = 0.0,
    centerLongitude = 0.0
)
