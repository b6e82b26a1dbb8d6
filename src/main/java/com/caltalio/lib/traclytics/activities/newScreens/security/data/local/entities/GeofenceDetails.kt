/*
 * Geofence record that Room stores keyed by geoId and Gson fills from JSON, with geo_id and
 * is_default_geofence mapped from snake_case keys. Parcelable carries it between Android
 * components.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class GeofenceDetails (
    @PrimaryKey
    @SerializedName("geo_id")
    var geoId : Int = 0,
    @JvmField var name : String? = null,
    @JvmField var tractor : Int = 0,
    @JvmField var status: Int = 0,
    @JvmField var radius : Float = 0f,
    @JvmField var lat : Float = 0f,
    @JvmField var lng : Float = 0f,
    @JvmField var isLive : Boolean = false,
    @JvmField
    @SerializedName("is_default_geofence")
    var isDefaultGeofence: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the argument order in createFromParcel; booleans travel as the
     * ints 1 or 0 and come back true for any nonzero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(geoId)
        // writeString accepts null and readString returns it as null, so a missing name survives
        // the round trip.
        out.writeString(name)
        out.writeInt(tractor)
        out.writeInt(status)
        out.writeFloat(radius)
        out.writeFloat(lat)
        out.writeFloat(lng)
        out.writeInt(if (isLive) 1 else 0)
        out.writeInt(if (isDefaultGeofence) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GeofenceDetails> {
        override fun createFromParcel(parcel: Parcel): GeofenceDetails {
            return GeofenceDetails(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GeofenceDetails?> {
            return arrayOfNulls(size)
        }
    }

}
