/*
 * Carries three nullable strings that Gson maps from the JSON keys action_key, crop and type, that
 * Room skips through @Ignore, and that Android moves between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.caltalio.android.sdk.cointech.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaData() :
    Parcelable {


    @Expose
    @SerializedName("action_key")
    @Ignore
    var action_key: String? = ""

    @Expose
    @SerializedName("crop")
    @Ignore
    var crop: String? = ""

    @Expose
    @SerializedName("type")
    @Ignore
    var type: String? = ""

    /**
     * Reads in the order writeToParcel writes, so reordering either side silently swaps field
     * values.
     */
    constructor(parcel: Parcel) : this() {
        action_key = parcel.readString()
        crop = parcel.readString()
        type = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields false here, since its javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as MetaData

        if (action_key != other.action_key) return false
        if (crop != other.crop) return false
        if (type != other.type) return false

        return true
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_key)
        parcel.writeString(crop)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }
}
