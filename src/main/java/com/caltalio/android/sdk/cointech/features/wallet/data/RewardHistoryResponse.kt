/*
 * Models a parsed reward-history reply made of a status flag, a message and a nullable payload
 * holding an Int total and a nullable transaction list.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

data class RewardHistoryResponse(
    @SerializedName("data") val data: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val total: Int,
        val data: List<TransactionData>?
    ) {
        /**
         * SerializedName maps the snake_case JSON keys to camelCase properties; amount is a Float
         * here, while the offer claim's balance is a Double.
         */
        data class TransactionData(
            val amount: Float,
            @SerializedName("txn_date") val txnDate: String,
            @SerializedName("txn_ref") val txnRef: String,
            @SerializedName("txn_type") val txnType: String,
            val status: String,
            val source: String
        )
    }
}
