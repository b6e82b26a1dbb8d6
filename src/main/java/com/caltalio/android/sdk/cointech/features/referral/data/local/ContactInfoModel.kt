package com.caltalio.android.sdk.cointech.features.referral.data.local

// A phone-book or typed-in contact that can be referred
data class ContactInfoModel(
    val name: String,
    val mobileNo: String,
    var district: String? = null,
    var isSelected: Boolean = false,
)
