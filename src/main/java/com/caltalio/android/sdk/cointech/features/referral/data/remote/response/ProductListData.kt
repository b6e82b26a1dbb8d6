/*
 * Gson fills this holder from a JSON object: a count, a video link, a reward type, the
 * ReferralHistoryModel entries, optional reminder text and a district flag.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * isDistrictEnabled is false when the JSON lacks is_district_enabled.
 */
data class ProductListData(
    @SerializedName("total")
    val total: Int,
    @SerializedName("demo_video_url")
    val demoVideoUrl: String,
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("referrals")
    val referrals: ArrayList<ReferralHistoryModel>,
    @SerializedName("whatsapp_reminder_text")
    val whatsAppReminderText: String?,
    @SerializedName("is_district_enabled")
    val isDistrictEnabled: Boolean = false,
)
