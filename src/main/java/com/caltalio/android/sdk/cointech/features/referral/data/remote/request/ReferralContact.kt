package com.caltalio.android.sdk.cointech.features.referral.data.remote.request

import com.google.gson.annotations.SerializedName

data class ReferralContact(
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile_no")
    val mobileNo: String,
    @SerializedName("district")
    val district: String?,
)
