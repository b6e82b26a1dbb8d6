/*
 * Alert record that Gson fills from JSON through the SerializedName keys, that Room stores as a
 * table keyed by id, and that Parcelable carries between components. The no-argument constructor
 * leaves defaults for Room and Gson to overwrite. The Parcel constructor reads fields back in the
 * exact order writeToParcel writes them. timeStampInLong and day are not parceled, since their
 * getters rebuild them from timeStamp. Extension functions map an alert onto the domain models.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import api.DateUtils
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.CurfewAlertModel
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel
import com.google.gson.annotations.SerializedName

@Entity
class SecurityAlerts() : Parcelable {

    @SerializedName("id")
    @PrimaryKey
    var id = 0L

    @SerializedName("alert_id")
    var alertId = 0L

    @SerializedName("time_stamp")
    var timeStamp = ""

    // Stored column, but always derived from timeStamp when read
    var timeStampInLong : Long = -1L
        get() = DateUtils.parseDate(timeStamp).time

    // Stored column, but always derived from timeStamp when read
    var day: String = ""
        get() = DateUtils.convertFormat(timeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")

    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    /**
     * These may be null, which is why they are parceled with writeValue and mapped to 0.0 in
     * toMapDTO.
     */
    @SerializedName("center_latitude")
    var centerLatitude: Double? = 0.0

    @SerializedName("center_longitude")
    var centerLongitude: Double? = 0.0

    @SerializedName("radius")
    var radius: Double? = 0.0

    @SerializedName("speed")
    var speed = 0L

    @SerializedName("alert_icon_url")
    var alertIconUrl = ""

    /**
     * SecurityAlertsDao's column-by-column update does not write this field, so refreshing an
     * alert from the server keeps this flag.
     */
    var isSeen = false

    @SerializedName("device_id")
    var deviceId = 0L

    @SerializedName("is_enabled")
    var isEnabled = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        alertId = parcel.readLong()
        timeStamp = parcel.readString().toString()
        title = parcel.readString().toString()
        description = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        // readValue pairs with writeValue, which tags the value so that a null Double comes back
        // as null rather than 0.0.
        centerLatitude = parcel.readValue(Double::class.java.classLoader) as? Double
        centerLongitude = parcel.readValue(Double::class.java.classLoader) as? Double
        radius = parcel.readValue(Double::class.java.classLoader) as? Double
        speed = parcel.readLong()
        alertIconUrl = parcel.readString().toString()
        isSeen = parcel.readByte() != 0.toByte()
        deviceId = parcel.readLong()
        isEnabled = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the server fields but not radius, isSeen or the derived columns. Because it is an
     * overload rather than an override of Any.equals, it runs only when called by name, never from
     * == or collections.
     */
    fun equals(alerts: SecurityAlerts?): Boolean {
        return (alerts != null
                && id == alerts.id
                && alertId == alerts.alertId
                && timeStamp == alerts.timeStamp
                && title == alerts.title
                && description == alerts.description
                && latitude == alerts.latitude
                && longitude == alerts.longitude
                && speed == alerts.speed
                && alertIconUrl == alerts.alertIconUrl
                && deviceId == alerts.deviceId
                && isEnabled == alerts.isEnabled
                && centerLatitude == alerts.centerLatitude
                && centerLongitude == alerts.centerLongitude)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(alertId)
        parcel.writeString(timeStamp)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeValue(centerLatitude)
        parcel.writeValue(centerLongitude)
        parcel.writeValue(radius)
        parcel.writeLong(speed)
        parcel.writeString(alertIconUrl)
        parcel.writeByte(if (isSeen) 1 else 0)
        parcel.writeLong(deviceId)
        parcel.writeByte(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SecurityAlerts> {
        override fun createFromParcel(parcel: Parcel): SecurityAlerts {
            return SecurityAlerts(parcel)
        }

        override fun newArray(size: Int): Array<SecurityAlerts?> {
            return arrayOfNulls(size)
        }
    }
}

fun SecurityAlerts.toCurfewAlertModel() = CurfewAlertModel(this.speed.toString(), this.timeStamp, this.alertIconUrl, this.title, this.description.toString())

/**
 * Null radius and center coordinates become 0.0, so MapDataModel always gets plain numbers.
 */
fun SecurityAlerts.toMapDTO() = MapDataModel(this.title, this.description.toString(), this.timeStamp, this.latitude, this.longitude, this.alertIconUrl, this.radius ?: 0.0, this.centerLatitude ?: 0.0, this.centerLongitude ?: 0.0)

/**
 * timeStampInLong is reparsed from timeStamp at this call, and position is passed through
 * unchanged.
 */
fun SecurityAlerts.toOverSpeedingModel(position: Int) = OverSpeedingModel(position, this.speed.toString(), this.timeStampInLong, this.latitude, this.longitude, this.alertIconUrl)
