/*
 * Generic Gson envelope whose status, message and data keys fill isSuccessful, message and a typed
 * payload that stays null when absent.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {

    @SerializedName("status")
    var isSuccessful: Boolean = false

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return "BaseResponse(isSuccessful=$isSuccessful, message=$message, data=$data)"
    }
}
