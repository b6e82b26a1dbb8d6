package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback that checks internet connectivity before fetching campaign data via API.
 * Used as a fallback when Firebase sync does not complete in time.
 */
internal class InternetCheckCallback(
    private val listener: DataListener<BaseCampaignChannel>?,
    private val listener1: DataListener<BaseCampaignChannel>?,
    private val url: String
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            // The fresh scope is not cancelled with any screen, and listeners are called from this
            // IO coroutine, not the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                fetchCampaigns(url, listener, listener1)
            }
        } else {
            // Both listeners get the same error, and a null one is skipped.
            listener?.onError("No Internet connection!!")
            listener1?.onError("No Internet connection!!")
        }
    }
}
