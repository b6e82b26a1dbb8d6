/*
 * Gson-mapped rewards reply: a status flag, a message and a data block that may be null.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("data") val data: Data?, val message: String, val status: Boolean
) {
    /**
     * Holds the coin balance plus the claimed-offer, offer and reward lists the wallet screens
     * show.
     */
    data class Data(
        val balance: Int,
        val claimed_offers: List<ClaimedOffer>,
        val offers: List<Offer>,
        val rewards: List<Reward>
    )
}
