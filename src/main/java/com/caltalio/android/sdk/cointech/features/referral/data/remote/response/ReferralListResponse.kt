/*
 * Gson fills this top-level referral list reply: a status flag, a message and the ReferralListData
 * payload.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralListResponse (

    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ReferralListData,
)
