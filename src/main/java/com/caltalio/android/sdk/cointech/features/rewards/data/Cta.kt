/*
 * Gson model for a call-to-action with its click URL, label, type and UI style; dl_metadata stays
 * null when absent.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.caltalio.android.sdk.cointech.features.data.vo.MetaData
import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("click_url") val clickUrl: String,
    @SerializedName("text") val text: String,
    @SerializedName("type") val type: String,
    @SerializedName("cta_ui_type") val ctaUiType: String,
    @SerializedName("dl_metadata") var dlMetaData: MetaData? = null){
    /**
     * Known ctaUiType values; the field is a plain String, so other values still deserialize.
     */
    companion object{
        const val CTA_UI_BUTTON = "button"
        const val CTA_UI_TEXT = "text"
        const val CTA_UI_TEXT_FULLSCREEN = "text_fullscreen"
    }
}
