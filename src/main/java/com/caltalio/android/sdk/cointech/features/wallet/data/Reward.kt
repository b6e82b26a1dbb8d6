/*
 * Pairs a numeric reward_id with its DataX payload.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class Reward(
    val `data`: DataX,
    val reward_id: Int
)
