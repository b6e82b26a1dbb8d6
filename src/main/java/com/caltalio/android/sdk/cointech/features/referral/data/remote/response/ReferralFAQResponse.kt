/*
 * Holds a parsed FAQ reply: a status flag, a message and nullable data whose faqs map each key to
 * a list of strings.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralFAQResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
) {
    data class Data(
        @SerializedName("faqs") val faqs: Map<String, List<String>>
    )
}
