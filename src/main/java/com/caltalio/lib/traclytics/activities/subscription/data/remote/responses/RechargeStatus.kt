/*
 * Gson model of a recharge's state: order, invoice, payment details, amount and status, with every
 * field nullable. createdAt stays the raw server string, and status is expected to match one of
 * the companion constants.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.remote.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RechargeStatus {
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("customer_location")
    var customerLocation: String? = null

    @SerializedName("invoice_id")
    var invoiceId: String? = null

    @SerializedName("payment_details")
    var paymentDetails: PaymentDetails? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("current_state")
    var currentState: String? = null

    /**
     * Mapped from the "rechargelog_id" key.
     */
    @SerializedName("rechargelog_id")
    var rehargeLogId: Long? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    /**
     * Expected values of status; nothing here enforces them, so any other string from the server
     * is kept as is.
     */
    companion object {

        const val RECHARGE_STATUS_PENDING = "PENDING"
        const val RECHARGE_STATUS_SUCCESSFUL = "SUCCESSFUL"
        const val RECHARGE_STATUS_FAILED = "FAILED"
    }
}
