/*
 * Models a JSON response that Gson maps into objects: a status flag, a message and a list of event
 * records carrying timing, coordinates and display settings.
 */
package com.caltalio.lib.traclytics.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection without calling this constructor, so a key missing from the JSON
 * leaves a non-null property holding null.
 */
data class ReplayEvents(
    @SerializedName("data")
    val `data`: List<ReplayEventInfo>,
    val message: String,
    val status: Boolean
){
    data class ReplayEventInfo(
        val id: Int,
        val device_fk_id: Int,
        val day: String,
        @SerializedName("event_id")
        val eventId: Int,
        @SerializedName("event_name")
        val eventName: String,
        @SerializedName("time_stamp")
        val timeStamp: String,
        val latitude: Double,
        val longitude: Double,
        @SerializedName("show_user")
        val showUser: Boolean,
        @SerializedName("created_at")
        val createdAt:  String,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("color")
        val eventColor : String,
        @SerializedName("event_title")
        val eventTitle: String,
        @SerializedName("event_video")
        val eventVideo: String,
        @SerializedName("event_icon_image")
        val eventIconImage: String,
        @SerializedName("event_description")
        val eventDescription: String,
        val succ_alert_window_mins: Int,
        @SerializedName("show_icon")
        val showIcon:Boolean,
        val status: Int,
        val speed : Int

    )
}
