/*
 * Gson model for how a payment was made, nested in RechargeStatus; both fields stay null when
 * absent.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.remote.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PaymentDetails {
    @SerializedName("method")
    var method: String?= null

    @SerializedName("payment_via")
    var paymentVia: String? = null
}
