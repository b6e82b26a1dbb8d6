/*
 * Fetches store-page data from the backend when the realtime database has not answered in time.
 * After waiting CointechSdk.delayValue milliseconds, it checks isDataReceived and, if nothing
 * arrived, chooses a request by database path. A live_tabs path hands the sync URL to
 * TabsRetryConnectionCallback through the internet check. A live_campaigns path fetches and parses
 * the response itself and reports to listener. The two checks are independent, so a path naming
 * both runs both.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class TabsBackendFallback(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CointechSdk.delayValue.toLong())
        // Both null and false count as not received, so the fallback runs unless the flag became
        // true during the delay.
        if (isDataReceived.get() != true) {
            // The match is a case-insensitive substring test on the whole path, so any path
            // containing live_tabs qualifies.
            if (database.path.toString().contains("live_tabs", ignoreCase = true)) {
                val apiUrl = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$apiUrl")


                // Check for internet availability
                NetworkUtils.isInternetAvailable(TabsRetryConnectionCallback(null, listener, apiUrl))
            }


            if (database.path.toString().contains("live_campaigns", ignoreCase = true)) {
                    val apiUrl = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                    Log.d("Fetch", "API Calling$apiUrl")


                    // Check for internet availability
                    NetworkUtils.isInternetAvailable { isConnected ->
                        if (isConnected) {
                            // The request runs in a new IO scope, not the scope given to invoke,
                            // so cancelling that scope does not stop it, and the listener calls
                            // below run on an IO thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val response =
                                        ApiManager.getApiInterface()?.getCampaignsData(apiUrl)
                                    val result = response?.body()

                                    // A null API interface leaves response null, so the !! throws
                                    // and the catch reports it through onError. A failed status or
                                    // a null body reports Failed to fetch data.
                                    if (response!!.isSuccessful && result != null) {
                                        val liveCampaigns = ArrayList<BaseCampaignChannel>()
                                        val liveTabs = ArrayList<BaseCampaignChannel>()
                                        val dataObject = JSONObject(result)
                                        val dataData = dataObject.getJSONObject("data")
                                        // isNull is also true when the key is missing, so a
                                        // response without live_campaigns calls neither onSuccess
                                        // nor onError.
                                        if (!dataData.isNull("live_campaigns")) {

                                            val liveCampaignsObject = dataData.getJSONObject("live_campaigns")
                                            for (key in liveCampaignsObject.keys()) {
                                                // Each entry is read back as a JSON string and
                                                // parsed by Gson, so live_campaigns holding keys a
                                                // and b yields a two-item list in the order keys()
                                                // returns.
                                                val campaignValue = liveCampaignsObject.getString(key)
                                                val liveCampaignModel = Gson().fromJson(campaignValue, BaseCampaignChannel::class.java)
                                                liveCampaigns.add(liveCampaignModel)
                                            }
                                            listener?.onSuccess(liveCampaigns)
                                        }
                                        if (!dataData.isNull("live_tabs")) {

                                            val liveCampaignsObject = dataData.getJSONObject("live_tabs")
                                            for (key in liveCampaignsObject.keys()) {
                                                val tabValue = liveCampaignsObject.getString(key)
                                                val liveCampaignModel = Gson().fromJson(tabValue, BaseCampaignChannel::class.java)
                                                liveTabs.add(liveCampaignModel)
                                            }
                                            // No tabs listener on this path, so the parsed tabs are not delivered
                                        }
                                    } else {
                                        listener?.onError("Failed to fetch data")
                                    }
                                } catch (e: Exception) {
                                    // Handle exceptions
                                    e.printStackTrace()
                                    // A missing data object or malformed JSON ends up here, and an
                                    // exception with no message is reported as the text null.
                                    listener?.onError(e.message.toString())
                                }
                            }
                        } else {
                            listener?.onError("No Internet connection!!")
                        }
                    }
                }
        }
    }
}
