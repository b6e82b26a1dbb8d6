/*
 * Click callback for a campaign channel whose empty default body makes overriding optional.
 */
package com.caltalio.android.sdk.cointech.helper

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

interface CropChannelClickListener {
   fun onCoinChannelClick(channel: BaseCampaignChannel) {}
}
