/*
 * Models a parsed rewards FAQ reply made of a status flag, a message and a nullable payload with a
 * contact string, an optional asset and FAQ entries.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

data class RewardsFAQResponse(
    @SerializedName("data") val data: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val asset: Asset?,
        val contact: String,
        val faqs: List<Map<String, List<String>>>
    ) {
        data class Asset(
            val type: String,
            val url: String
        )
    }
}
