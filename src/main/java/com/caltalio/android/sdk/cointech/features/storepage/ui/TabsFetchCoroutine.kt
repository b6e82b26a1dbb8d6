/*
 * Fetches campaign and tab records from a backend URL in one request and feeds them to the same
 * DataListener types the store page uses for its database data. It implements a suspend function
 * type, so an instance can be passed straight to launch as the block. The response body is read as
 * JSON, and each value under data.live_campaigns and data.live_tabs is parsed by Gson into a
 * BaseCampaignChannel and delivered as one list per group. Failures are reported to onError on
 * both listeners.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class TabsFetchCoroutine(
    private val url: String,
    private val liveCampaignsListener: DataListener<BaseCampaignChannel>?,
    private val liveTabsListener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = ApiManager.apiInterface?.getCampaignsData(url)
            val response = result?.body()

            // If apiInterface is null, result is null and the !! throws, and the catch below
            // reports that to both listeners.
            if (result?.isSuccessful!! && response != null) {
                val campaignsList = ArrayList<BaseCampaignChannel>()
                val tabList = ArrayList<BaseCampaignChannel>()

                val jsonObject = JSONObject(response).getJSONObject("data")
                // A missing or null group is skipped without calling its listener, so one response
                // can notify only one of the two.
                if (!jsonObject.isNull("live_campaigns")) {
                    val obj1 = jsonObject.getJSONObject("live_campaigns")
                    val keys = obj1.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Each value is taken as a JSON string and parsed on its own, so an object
                        // with two keys yields two records in JSONObject key order.
                        val jsonString = obj1.getString(key)
                        campaignsList.add(Gson().fromJson(jsonString, BaseCampaignChannel::class.java))
                    }

                    liveCampaignsListener?.onSuccess(campaignsList)
                }
                if (!jsonObject.isNull("live_tabs")) {
                    val obj1 = jsonObject.getJSONObject("live_tabs")
                    val keys = obj1.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val jsonString = obj1.getString(key)
                        tabList.add(Gson().fromJson(jsonString, BaseCampaignChannel::class.java))
                    }

                    liveTabsListener?.onSuccess(tabList)
                }
            } else {
                liveCampaignsListener?.onError("Failed to fetch campaigns")
                liveTabsListener?.onError("Failed to fetch campaigns")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Both listeners receive the same exception message, or the text null when the
            // exception has no message.
            liveCampaignsListener?.onError(e.message.toString())
            liveTabsListener?.onError(e.message.toString())
        }
    }
}
