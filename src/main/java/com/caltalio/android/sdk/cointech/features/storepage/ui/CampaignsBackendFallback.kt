/*
 * Waits CointechSdk.delayValue, then checks a flag shared with a Firebase listener such as
 * TabsValueListener. If the flag was never set to true, it picks a backend request from the
 * database path and hands a connection callback to NetworkUtils.isInternetAvailable. The flag is
 * the only link between the two routes, so both sides must hold the same AtomicReference instance.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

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

class CampaignsBackendFallback(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener : DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        delay(CointechSdk.delayValue)
        // Nothing arrived from Firebase within the delay, so load the data from the backend instead
        if (isDataReceived.get() != true) {
            var statement = database.path.toString()
            // The two path checks are independent, so a path containing both segments issues two
            // requests to the same URL.
            if (statement.contains("live_tabs", true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                // The caller's listener fills the tabs slot and the campaigns slot is null, so
                // only that listener hears about the result.
                NetworkUtils.isInternetAvailable(TabsConnectionCallback(null, listener, url))
            }
            statement = database.path.toString()
            if (statement.contains("live_campaigns", true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                // Here the listener fills the campaigns slot instead, so the same DataListener
                // type serves either section.
                NetworkUtils.isInternetAvailable(CampaignsConnectionCallback(listener, null, url))
            }
        }
    }

}
