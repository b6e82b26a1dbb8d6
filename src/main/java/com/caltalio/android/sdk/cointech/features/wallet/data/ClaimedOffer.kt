/*
 * Records one claimed offer: its id, coin cost, claim date, status and status text, colours, icon
 * URL and transaction reference.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class ClaimedOffer(
    val asset_url: String,
    val bg_color: String,
    val claim_date: String,
    val coins_required: Int,
    val icon_url: String,
    val offer_id: Int,
    val status: String,
    val status_text: String,
    val text_color: String,
    val txn_ref: String
)
