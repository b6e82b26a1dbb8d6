/*
 * Holds one referral entry that Gson fills from JSON and that Android can write to and rebuild
 * from a Parcel. writeToParcel and the Parcel constructor go through the fields in the same
 * sequence. CREATOR is how the framework rebuilds instances, and the companion also holds string
 * constants for statuses, reward types and icon tokens.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor gives Gson and the Parcel constructor an instance whose properties
 * all start as null.
 */
class ReferralHistoryModel() : Parcelable {

    @SerializedName("user_referral_id")
    var userReferralId: Int? = null

    @SerializedName("person_name")
    var personName: String? = null

    @SerializedName("person_phone")
    var personPhone: String? = null

    @SerializedName("reward_amount")
    var rewardAmount: Int? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_phone")
    var userPhone: String? = null

    @SerializedName("referral_date")
    var referralDate: String? = null

    @SerializedName("status_message")
    var statusMessage: String? = null

    @SerializedName("person_district")
    var personDistrict: String? = null

    /**
     * Values are read back in the exact order writeToParcel wrote them, so reordering either side
     * shifts data into the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null, and as? Int yields null
        // rather than throwing if the value is not an Int.
        userReferralId = parcel.readValue(Int::class.java.classLoader) as? Int
        personName = parcel.readString()
        personPhone = parcel.readString()
        rewardAmount = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
        userName = parcel.readString()
        userPhone = parcel.readString()
        referralDate = parcel.readString()
        statusMessage = parcel.readString()
    }

    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILURE = "FAILED"
        const val STATUS_PENDING = "PENDING"
        const val LOST_TO_COMPETITION = "LOST_TO_COMPETITION"
        const val REWARD_TYPE_CASH = "CASH"
        const val REWARD_TYPE_COIN = "COIN"
        const val ICON_CANCEL = "%icon_cancel"
        const val ICON_CLOCK = "%icon_clock"
        const val ICON_RUPEE = "%icon_rupee"
        const val ICON_KRISHE_E_COIN = "%icon_krishe_coin"

        @JvmField
        val CREATOR: Parcelable.Creator<ReferralHistoryModel> =
            object : Parcelable.Creator<ReferralHistoryModel> {
                override fun createFromParcel(parcel: Parcel): ReferralHistoryModel {
                    return ReferralHistoryModel(parcel)
                }

                override fun newArray(size: Int): Array<ReferralHistoryModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag, so a null Int comes back as null rather than zero.
        parcel.writeValue(userReferralId)
        parcel.writeString(personName)
        parcel.writeString(personPhone)
        parcel.writeValue(rewardAmount)
        parcel.writeString(status)
        parcel.writeString(userName)
        parcel.writeString(userPhone)
        parcel.writeString(referralDate)
        parcel.writeString(statusMessage)
    }

}
