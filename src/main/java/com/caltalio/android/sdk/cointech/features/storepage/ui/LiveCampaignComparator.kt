/*
 * Sorts campaign channels by ascending itemPosition. A null position sorts first, and any element
 * that is not a BaseCampaignChannel throws ClassCastException.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

class LiveCampaignComparator<T>: Comparator<T> {
    override fun compare(arg0: T, arg1: T): Int {
        return compareValues((arg0 as BaseCampaignChannel).itemPosition, (arg1 as BaseCampaignChannel).itemPosition)
    }
}
