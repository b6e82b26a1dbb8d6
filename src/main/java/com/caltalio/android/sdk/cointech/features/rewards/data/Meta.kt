/*
 * Gson model pairing a reward's amount with its Asset.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.google.gson.annotations.SerializedName

data class Meta (

	@SerializedName("amount") val amount : Double,
	@SerializedName("asset") val asset : Asset
)
