/*
 * Gson request body for starting a recharge: tractor, plan, source and recharge type under
 * snake_case keys, kept from shrinking by @Keep.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.remote.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RechargeRequest{
    @SerializedName("tractor_id")
    var tractorId: Long? = null

    @SerializedName("plan_id")
    var planId : Long? = null

    @SerializedName("source")
    var source : String? = null

    /**
     * Defaults to "Immediate" unless the caller sets it; the nullable fields left null are omitted
     * by Gson's default settings.
     */
    @SerializedName("recharge_type")
    var rechargeType : String = "Immediate"
}
