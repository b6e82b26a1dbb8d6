/*
 * Takes a connectivity result and either starts TabsRetryFetchCoroutine on a new main-dispatcher
 * scope or reports the missing connection to each listener that is not null.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabsRetryConnectionCallback(
    private val liveCampaignsListener : DataListener<BaseCampaignChannel>?,
    private val liveTabsListener : DataListener<BaseCampaignChannel>?,
    private val url: String
) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        if (state) {
            // The scope is created per call and held by nobody, so the fetch cannot be cancelled
            // from outside and runs to completion.
            CoroutineScope(Dispatchers.Main).launch(
                block = TabsRetryFetchCoroutine(url, liveCampaignsListener, liveTabsListener)
            )
        } else {
            liveCampaignsListener?.onError("No Internet connection!!")
            liveTabsListener?.onError("No Internet connection!!")
        }
    }

}
