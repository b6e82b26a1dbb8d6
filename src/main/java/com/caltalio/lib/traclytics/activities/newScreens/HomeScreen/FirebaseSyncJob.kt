/*
 * Runs as a suspend block on a coroutine scope. It waits CointechSdk.delayValue and then, unless
 * skipSync2 holds true, starts a campaign fetch chosen by the database reference's path. Both path
 * cases call the same URL, built from NetworkURL.firebaseBESyncUrl plus CointechSdk.userID. They
 * put syncCampaignListener in different listener slots, so a live_tabs path delivers only the
 * live_tabs list and a live_campaigns path delivers only the live_campaigns list. The request is
 * made only if NetworkUtils.isInternetAvailable reports a connection; otherwise the listener gets
 * an offline error.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits for the configured delay and, unless skipped, fetches the campaigns or tabs
 * matching the database path from the backend.
 */
class FirebaseSyncJob(
    private val skipSync2: AtomicReference<Boolean?>,
    private val firebaseDatabase: DatabaseReference,
    private val syncCampaignListener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(CointechSdk.delayValue)
        // The flag is read once, after the delay. Null and false both let the sync go ahead, and
        // only true skips it.
        if (skipSync2.get() != true) {
            val tab = firebaseDatabase.path.toString()
            // The path string is matched ignoring case.
            if (tab.equals("live_tabs", true)) {
                val apiUrl = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                // This stays null, so the live_campaigns part of the response is parsed but
                // reported to no one. The synced listener gets only the live_tabs list or errors.
                var campaignListener: DataListener<BaseCampaignChannel>? = null
                val finalListener = syncCampaignListener
                Log.d("Fetch", "API Calling$apiUrl")
                NetworkUtils.isInternetAvailable { isConnected: Boolean ->
                    if (isConnected) {
                        // This is a new scope on Dispatchers.IO, not the scope passed to invoke,
                        // so cancelling that scope does not stop the request. Listener callbacks
                        // then run on an IO thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            CampaignsFetchTask(
                                apiUrl, campaignListener, finalListener
                            )
                        }
                    } else {
                        // campaignListener is null, so only finalListener receives the offline
                        // message.
                        campaignListener?.onError("No Internet connection!!")
                        finalListener?.onError("No Internet connection!!")
                    }
                }
            }
            // The path is read again, and at most one of the two comparisons can match.
            val tab2 = firebaseDatabase.path.toString()
            if (tab2.equals("live_campaigns", true)) {
                val apiUrl2 = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                // Here the slots are swapped: the synced listener gets the live_campaigns list,
                // and the live_tabs list goes to no one.
                var campaignListener2: DataListener<BaseCampaignChannel>? = syncCampaignListener
                val finalListener2: DataListener<BaseCampaignChannel>? = null
                Log.d("Fetch", "API Calling$apiUrl2")
                NetworkUtils.isInternetAvailable { isConnected: Boolean ->
                    if (isConnected) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // CampaignsRefreshTask parses in the same way as CampaignsFetchTask,
                            // so the two branches differ only in which listener slot is filled.
                            CampaignsRefreshTask(
                                apiUrl2, campaignListener2, finalListener2
                            )
                        }
                    } else {
                        campaignListener2?.onError("No Internet connection!!")
                        finalListener2?.onError("No Internet connection!!")
                    }
                }
            }
        }
    }
}
