/*
 * Gson model for a reward; the JSON meta key maps to metaData, holding amount and asset.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

data class Reward (

	@SerializedName("meta") val metaData : Meta,
	@SerializedName("reward_id") val rewardId : Int,
	@SerializedName("reward_type") val rewardType : String
)
