/*
 * Requests the campaign payload from ApiManager and splits its "data" object into live_campaigns
 * and live_tabs lists of BaseCampaignChannel, each delivered to its own listener. Both listeners
 * get onError on any failure: a non-successful response, a missing body, or a thrown exception. A
 * listener gets onSuccess only when its section exists.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

class TabsRetryFetchCoroutine(
    private val url: String,
    private val liveCampaignsListener: DataListener<BaseCampaignChannel>?,
    private val liveTabsListener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val apiInterface = ApiManager.apiInterface
            val response = apiInterface?.getCampaignsData(url)
            val responseData = response?.body()

            // A null apiInterface leaves response null, so the !! throws and control goes to the
            // catch.
            if (response!!.isSuccessful && responseData != null) {

                val liveCampaigns = ArrayList<BaseCampaignChannel>()
                val liveTabs = ArrayList<BaseCampaignChannel>()

                val jsonObject = JSONObject(responseData)
                // If "data" is absent, this throws JSONException, which ends in onError on both
                // listeners.
                val dataObject = jsonObject.getJSONObject("data")

                // A missing or JSON-null section is skipped silently; an empty object gives
                // onSuccess with an empty list.
                if (!dataObject.isNull("live_campaigns")) {
                    val liveCampaignObject = dataObject.getJSONObject("live_campaigns")
                    val iterator = liveCampaignObject.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // Object values come back from getString as JSON text, so {"x":{…}} parses
                        // into a single channel.
                        val singleObject = liveCampaignObject.getString(key)
                        val baseCampaignChannel =
                            Gson().fromJson(singleObject, BaseCampaignChannel::class.java)
                        liveCampaigns.add(baseCampaignChannel)
                    }
                    liveCampaignsListener?.onSuccess(liveCampaigns)
                }
                if (!dataObject.isNull("live_tabs")) {
                    val liveTabsObject = dataObject.getJSONObject("live_tabs")
                    val iterator = liveTabsObject.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val singleObject = liveTabsObject.getString(key)
                        val baseCampaignChannel =
                            Gson().fromJson(singleObject, BaseCampaignChannel::class.java)
                        liveTabs.add(baseCampaignChannel)
                    }
                    // Tabs are delivered only after campaigns, when both sections exist.
                    liveTabsListener?.onSuccess(liveTabs)
                }
            } else {
                liveCampaignsListener?.onError("Failed to fetch campaigns")
                liveTabsListener?.onError("Failed to fetch campaigns")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // If the exception has no message, the text sent is "null".
            liveCampaignsListener?.onError(exception.message.toString())
            liveTabsListener?.onError(exception.message.toString())
        }
    }
}
