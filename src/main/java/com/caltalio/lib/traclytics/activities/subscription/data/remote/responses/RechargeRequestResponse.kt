/*
 * Gson model of the recharge reply: the new recharge id and a payment link, both null when absent.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.remote.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RechargeRequestResponse {
    @SerializedName("recharge_id")
    var rechargeId: Long? = null

    @SerializedName("payment_link")
    var paymentLink: String? = null
}
