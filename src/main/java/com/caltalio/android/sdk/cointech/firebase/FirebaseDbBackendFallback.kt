/*
 * Waits a configured delay and then, if Firebase has not marked its data as received, calls the
 * backend sync endpoint for the current user and passes the result to the listener. The database
 * path chooses the callback: live-tabs paths use TabsFallbackCallback and live-campaigns paths use
 * CampaignsFallbackCallback.
 */
package com.caltalio.android.sdk.cointech.firebase

import android.util.Log

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference

import java.util.concurrent.atomic.AtomicReference


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FirebaseDbBackendFallback(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener: DataListener<Any>?,
    private val type: Class<*>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a coroutine block. The suspending delay lets the Firebase listener set the flag
     * before this check reads it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CointechSdk.delayValue)
        // Falls back to the backend sync when Firebase delivered nothing within the delay
        if (isDataReceived.get() != true) {
            // The match ignores case.
            if (database.path.toString().contains(FirebaseConstants.PATH_LIVE_TABS, true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                NetworkUtils.isInternetAvailable(
                    TabsFallbackCallback(null, listener, url, type)
                )
            }

            // This is a separate if, not an else-if, so a path containing both constants starts
            // both requests.
            if (database.path.toString().contains(FirebaseConstants.PATH_LIVE_CAMPAIGNS, true)) {
                val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$url")
                NetworkUtils.isInternetAvailable(
                    CampaignsFallbackCallback(listener, null, url, type)
                )
            }
        }
    }
}
