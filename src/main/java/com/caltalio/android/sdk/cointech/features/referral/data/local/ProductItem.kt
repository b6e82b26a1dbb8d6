package com.caltalio.android.sdk.cointech.features.referral.data.local

// One product a user can refer, as the referral product list sends it
data class ProductItem(
    val referral_id: Int,
    val referral_image_url: String?,
)
