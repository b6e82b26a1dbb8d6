/*
 * A call-to-action model that maps the same snake_case keys for Gson and, through PropertyName on
 * each getter and setter, for Firebase Realtime Database. The no-argument constructor and defaults
 * on every property let both libraries create an empty object and then set fields. @Ignore keeps
 * each property out of Room columns. The object travels in a Parcel as six strings followed by a
 * nested MetaData, and equals compares all seven properties.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.firebase.database.PropertyName as PropertyKey

/**
 * The primary no-argument constructor is the one the Parcel constructor delegates to before
 * overwriting each field.
 */
class Cta() : Parcelable {
    @Expose
    @SerializedName("click_url")
    @get:PropertyKey("click_url")
    @set:PropertyKey(value = "click_url")
    @Ignore
    var clickUrl: String = ""

    @Expose
    @SerializedName("text")
    @get:PropertyKey("text")
    @set:PropertyKey(value = "text")
    @Ignore
    var text: String = ""

    @Expose
    @SerializedName("type")
    @Ignore
    @get:PropertyKey("type")
    @set:PropertyKey(value = "type")
    var type: String = ""

    @Expose
    @SerializedName("view_type")
    @get:PropertyKey("view_type")
    @set:PropertyKey(value = "view_type")
    @Ignore
    var viewType: String = ""

    @Expose
    @SerializedName("analytics_event")
    @get:PropertyKey("analytics_event")
    @set:PropertyKey(value = "analytics_event")
    @Ignore
    var analyticsEvent: String = ""

    @Expose
    @SerializedName("image_url")
    @get:PropertyKey("image_url")
    @set:PropertyKey(value = "image_url")
    @Ignore
    var imageUrl: String? = ""

    /**
     * Starts as an empty MetaData rather than null, so callers reading the nested fields of a
     * fresh Cta get blank values.
     */
    @Expose
    @SerializedName("dl_metadata")
    @get:PropertyKey("dl_metadata")
    @set:PropertyKey(value = "dl_metadata")
    @Ignore
    var metaData: MetaData? = MetaData()

    /**
     * Reads in the same order writeToParcel writes. A null string turns into the text "null"
     * through toString(), imageUrl included, even though imageUrl is nullable.
     */
    constructor(parcel: Parcel) : this() {
        clickUrl = parcel.readString().toString()
        text = parcel.readString().toString()
        type = parcel.readString().toString()
        viewType = parcel.readString().toString()
        analyticsEvent = parcel.readString().toString()
        imageUrl = parcel.readString().toString()
        // The MetaData class loader lets the nested parcelable be found. The result is null when a
        // null metaData was written.
        metaData = parcel.readParcelable(MetaData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clickUrl)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(viewType)
        parcel.writeString(analyticsEvent)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(metaData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two Ctas are equal when all seven properties match. The metaData comparison uses
     * MetaData.equals, which ignores its id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != javaClass)
            return false

        other as Cta
        if (clickUrl != other.clickUrl)
            return false
        if (text != other.text)
            return false
        if (type != other.type)
            return false
        if (viewType != other.viewType)
            return false
        if (analyticsEvent != other.analyticsEvent)
            return false
        if (imageUrl != other.imageUrl)
            return false
        if (metaData != other.metaData)
            return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<Cta> {
        override fun createFromParcel(parcel: Parcel): Cta {
            return Cta(parcel)
        }

        override fun newArray(size: Int): Array<Cta?> {
            return arrayOfNulls(size)
        }
    }
}
