/*
 * Fetches campaign data from url through ApiManager as a suspend block launched in a
 * CoroutineScope. It reads the live_campaigns and live_tabs maps under "data", turns each value
 * into a BaseCampaignChannel, and passes each list to its own listener. Any failure is reported to
 * both listeners.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class OffersTabsFetchCoroutine(
    private val url: String,
    private val liveCampaignsListener: DataListener<BaseCampaignChannel>?,
    private val liveTabsListener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiManager.getApiInterface()?.getCampaignsData(url)

            // A null response or null API interface makes the !! throw NullPointerException. The
            // catch below then reports it to both listeners.
            if (response?.isSuccessful!! && response.body() != null) {
                val campaignChannelList = arrayListOf<BaseCampaignChannel>()
                val campaignTabsList = arrayListOf<BaseCampaignChannel>()
                // The body is parsed as JSON text. A missing "data" object throws JSONException,
                // which is also caught below.
                val jObject = JSONObject(response.body()!!).getJSONObject("data")
                // isNull is true both for an absent key and for JSON null. In either case this
                // listener gets neither onSuccess nor onError.
                if (!jObject.isNull("live_campaigns")) {
                    val liveCampaigns = jObject.getJSONObject("live_campaigns")
                    // Each value is read back as its JSON text and parsed by Gson. For example,
                    // {"a":{...},"b":{...}} yields two channels, in the order that keys() returns
                    // them.
                    liveCampaigns.keys().forEach { key ->
                        val strCampaignCampaign = liveCampaigns.getString(key)
                        val campaignCampaign = Gson().fromJson(
                            strCampaignCampaign,
                            BaseCampaignChannel::class.java
                        )
                        campaignChannelList.add(campaignCampaign)
                    }
                    liveCampaignsListener?.onSuccess(campaignChannelList)
                }
                if (!jObject.isNull("live_tabs")) {
                    val liveTabs = jObject.getJSONObject("live_tabs")
                    liveTabs.keys()
                        .forEach { key ->
                            val strCampaignTab = liveTabs.getString(key)
                            val campaignTabItem = Gson().fromJson(
                                strCampaignTab,
                                BaseCampaignChannel::class.java
                            )
                            campaignTabsList.add(campaignTabItem)
                        }
                    liveTabsListener?.onSuccess(campaignTabsList)
                }
            } else {
                // An unsuccessful HTTP status or a null body sends the same message to both
                // listeners.
                liveCampaignsListener?.onError("Failed to fetch campaigns")
                liveTabsListener?.onError("Failed to fetch campaigns")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception without a message sends the string "null".
            liveCampaignsListener?.onError(e.message.toString())
            liveTabsListener?.onError(e.message.toString())
        }
    }
}
