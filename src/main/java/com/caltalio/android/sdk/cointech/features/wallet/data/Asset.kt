/*
 * Holds one asset's type, URL, title, index, Cta and reward-reveal flag; three fields are typed
 * Any.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class Asset(
    val asset_finish_text: Any,
    val asset_id: Any,
    val asset_type: String,
    val asset_url: String,
    val cta: Cta,
    val default_loader: Any,
    val index: Int,
    val reveal_reward: Boolean,
    val title: String
)
