/*
 * Models a parsed offer-claim reply made of a status flag, a message and a nullable payload.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

data class OfferClaimResponse(
    @SerializedName("data") val data: Data?,
    val message: String,
    val status: Boolean
) {
    /**
     * The payload fields keep the snake_case JSON keys as their Kotlin names.
     */
    data class Data(
        val txn_ref: String,
        val updated_balance: Double,
        val payment_via: String,
        val payment_link: String
    )
}
