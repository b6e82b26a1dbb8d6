package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

// Orders the scrolling banners of a section by their position
class ScrollingTileOrder : Comparator<BaseCampaignChannel> {
    override fun compare(arg0: BaseCampaignChannel, arg1: BaseCampaignChannel): Int {
        return compareValues(arg0.itemPosition, arg1.itemPosition)
    }
}
