/*
 * Waits CointechSdk.delayValue and, if no Firebase result has set the synced flag to true, fetches
 * campaign data from the API instead. Which listener slot the listener fills depends on the
 * database path, so it receives only the matching section of the response.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import android.util.Log

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If the Firebase channel list was not yet synced within [CointechSdk.delayValue],
 * this triggers a fallback API call to fetch campaign data.
 */
internal class DelayedCampaignSync(
    private val synced: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CointechSdk.delayValue)
        // Null and false both count as not synced.
        if (synced.get() != true) {
            if (database.path.toString().contains("live_tabs", ignoreCase = true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                // listener fills the second slot, so it gets only the live_tabs list.
                NetworkUtils.isInternetAvailable(InternetCheckCallback(null, listener, url))
            }

            // A path naming both sections runs both requests.
            if (database.path.toString().contains("live_campaigns", ignoreCase = true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                // Here listener is first, so it gets only the live_campaigns list.
                NetworkUtils.isInternetAvailable(InternetCheckRetryCallback(listener, null, url))
            }
        }
    }
}
