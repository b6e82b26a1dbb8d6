/*
 * Click callback for scrolling banners that passes the tapped channel to
 * cointechSdkHandleCampaignType, using the one context as both activity and context.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType

internal class ScrollingBannerClickHandler(private val context: Context): Function1<BaseCampaignChannel, Unit> {
    override fun invoke(sdkDataModeL: BaseCampaignChannel) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        cointechSdkHandleCampaignType(context as FragmentActivity, context ,sdkDataModeL)
    }
}
