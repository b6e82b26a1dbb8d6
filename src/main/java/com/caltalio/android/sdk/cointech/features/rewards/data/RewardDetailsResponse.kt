/*
 * Top-level response wrapper: the data key holds RewardDetails, alongside a message and boolean
 * status flag.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

data class RewardDetailsResponse(
    @SerializedName("data") val rewardDetails: RewardDetails,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
