/*
 * A Room entity and Gson model for one farm crop channel, keyed by channelId, that is also
 * Parcelable so it can be handed between Android components. The Parcel constructor and
 * writeToParcel share one fixed order of sixteen values, so a field added to one must be added at
 * the same place in the other. priorityIndex and isAdvisoryCrop are exposed for reading JSON but
 * not for writing it. The four fields without @Expose are skipped only by a Gson built to honour
 * @Expose.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room names the table after the class and uses channelId, the only non-defaulted key field, as
 * primary key.
 */
@Entity
data class CropChannel(
    @PrimaryKey
    @Expose
    @SerializedName("channel_id")
    val channelId: String,

    @Expose
    @SerializedName("farm_name")
    var farmName: String,

    @Expose
    @SerializedName("crop_name")
    var cropName: String,

    @Expose
    @SerializedName("farm_area")
    var farmArea: Float,

    @Expose
    @SerializedName("area_unit")
    var areaUnit: String,

    var isShimmering: Boolean = false,

    @SerializedName("notification_count")
    var notificationCount: String? = "0",

    @SerializedName("is_synced")
    var isSynced: Boolean = false,

    @Expose
    @SerializedName("other_crop_name")
    var otherCropName: String? = null,

    @Expose
    @SerializedName("adv_version")
    var advVersion: Int = 0,

    @Expose
    @SerializedName("total_income")
    var totalIncome: Int = 0,

    @Expose
    @SerializedName("total_expense")
    var totalExpense: Int = 0,

    var reminderCount: Int = 0,

    @Expose
    @SerializedName("archived")
    var isArchived: Boolean = false,

    @Expose(deserialize = true, serialize = false)
    @SerializedName("index")
    var priorityIndex: Int = 0,

    @Expose(deserialize = true, serialize = false)
    @SerializedName("is_advisory_crop")
    var isAdvisoryCrop: Boolean = false

) : BaseCampaignChannel() {
    /**
     * Rebuilds a channel in the exact order writeToParcel wrote it. Each boolean comes back true
     * for any nonzero byte. A null read for one of the four required strings becomes the text
     * "null" through toString(), while notificationCount and otherCropName keep a null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readFloat(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Writes each boolean as one byte, 1 for true and 0 for false. For example, isArchived = true
     * is stored as 1 and read back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeString(farmName)
        parcel.writeString(cropName)
        parcel.writeFloat(farmArea)
        parcel.writeString(areaUnit)
        parcel.writeByte(if (isShimmering) 1 else 0)
        parcel.writeString(notificationCount)
        parcel.writeByte(if (isSynced) 1 else 0)
        parcel.writeString(otherCropName)
        parcel.writeInt(advVersion)
        parcel.writeInt(totalIncome)
        parcel.writeInt(totalExpense)
        parcel.writeInt(reminderCount)
        parcel.writeByte(if (isArchived) 1 else 0)
        parcel.writeInt(priorityIndex)
        parcel.writeByte(if (isAdvisoryCrop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the companion's CREATOR name when it rebuilds a
     * CropChannel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CropChannel> {
        override fun createFromParcel(parcel: Parcel): CropChannel {
            return CropChannel(parcel)
        }

        /**
         * Returns a typed array of the given size with every slot null, which the caller fills.
         */
        override fun newArray(size: Int): Array<CropChannel?> {
            return arrayOfNulls(size)
        }
    }
}
