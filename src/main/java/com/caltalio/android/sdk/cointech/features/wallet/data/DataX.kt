/*
 * Groups a list of Asset entries with a single RewardX value.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class DataX(
    val assets: List<Asset>,
    val reward: RewardX
)
