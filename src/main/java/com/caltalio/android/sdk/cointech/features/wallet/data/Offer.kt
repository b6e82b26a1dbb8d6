/*
 * Describes one offer with its coin cost, enabled flag, details, detail URL and terms text; it
 * implements java.io.Serializable, so it can be written into a Bundle or Intent extra.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

import java.io.Serializable

data class Offer(
    val asset_url: String,
    val coins_required: Int,
    val is_enabled: Boolean,
    val name: String,
    val offer_id: Int,
    val offer_details: String,
    val asset_detail_url: String,
    val tnc: String
) : Serializable
