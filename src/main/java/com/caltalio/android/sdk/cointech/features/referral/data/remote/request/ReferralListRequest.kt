package com.caltalio.android.sdk.cointech.features.referral.data.remote.request

import com.google.gson.annotations.SerializedName

data class ReferralListRequest(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("referral_id")
    val referralId: Int,
)
