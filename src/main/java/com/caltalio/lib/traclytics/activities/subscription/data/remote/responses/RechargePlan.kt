/*
 * Gson model of one recharge plan, Serializable so it can travel in a Bundle. Its setters are
 * private, so only deserialization fills it.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.remote.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RechargePlan: Serializable {

    /**
     * Gson writes this field by reflection, so 1 remains only when the key is missing.
     */
    @SerializedName("plan_id")
    val planId: Long = 1L

    @SerializedName("validity_days")
    var validityDays: Int = 0
        private set

    @SerializedName("offer")
    var offerPrice: Long = 0
        private set

    /**
     * The key contains a space and must match the JSON exactly.
     */
    @SerializedName("original price")
    var originalPrice: Long = 0
        private set
}
