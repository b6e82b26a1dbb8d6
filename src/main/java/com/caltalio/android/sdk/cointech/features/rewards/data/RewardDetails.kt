/*
 * Holds a reward and its assets, kept as a Queue in JSON array order.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

import java.util.Queue

data class RewardDetails (

	@SerializedName("assets") val assets : Queue<Asset>,
	@SerializedName("reward") val reward : Reward
)
