package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class MetaData() : Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset on insert and Room assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Expose
    @SerializedName("action_key")
    var action_key: String? = ""

    @Expose
    @SerializedName("crop")
    var crop: String? = ""

    @Expose
    @SerializedName("type")
    var type: String? = ""

    /**
     * Reads the three strings in write order and keeps nulls as null.
     */
    constructor(parcel: Parcel) : this() {
        action_key = parcel.readString()
        crop = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_key)
        parcel.writeString(crop)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves id out of the comparison, so rows with ids 3 and 7 but the same three strings are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != javaClass)
            return false

        other as MetaData
        if (action_key != other.action_key)
            return false
        if (crop != other.crop)
            return false
        if (type != other.type)
            return false
        return true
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
