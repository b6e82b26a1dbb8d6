/*
 * Gson reads a product list reply into this holder: a status flag, a message and a list of
 * ProductItem entries.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.caltalio.android.sdk.cointech.features.referral.data.local.ProductItem
import com.google.gson.annotations.SerializedName

data class ProductListResponse(

    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ArrayList<ProductItem>,
)
