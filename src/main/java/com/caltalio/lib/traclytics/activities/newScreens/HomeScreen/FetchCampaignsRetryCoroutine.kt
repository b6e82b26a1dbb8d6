/*
 * Requests campaign data from the API and delivers the live_campaigns entries to listener and the
 * live_tabs entries to listener1, each as its own list. InternetCheckRetryCallback launches it on
 * an IO coroutine once connected.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Fetches live campaign and live tabs data from the API.
 * Parses the response into two separate lists and delivers them
 * via the respective DataListeners.
 */
internal suspend fun fetchCampaignsRetry(
    url: String,
    listener: DataListener<BaseCampaignChannel>?,
    listener1: DataListener<BaseCampaignChannel>?
) {
    try {
        val response = ApiManager.getApiInterface()?.getCampaignsData(url)
        val responseBody = response?.body()

        // If no api interface or response exists, isSuccessful is null and the !! throws into the
        // catch, so both listeners get the exception message.
        if (response?.isSuccessful!! && null != responseBody) {
            val liveCampaignsList = ArrayList<BaseCampaignChannel>()
            val liveTabsList = ArrayList<BaseCampaignChannel>()

            // A body that is not JSON or lacks a data object throws here, also landing in the
            // catch.
            val dataJsonObject = JSONObject(responseBody).getJSONObject("data")

            if (!dataJsonObject.isNull("live_campaigns")) {
                val liveCampaigns = dataJsonObject.getJSONObject("live_campaigns")
                for (key in liveCampaigns.keys()) {
                    val campaignJsonString = liveCampaigns.getString(key)
                    liveCampaignsList.add(
                        Gson().fromJson(campaignJsonString, BaseCampaignChannel::class.java)
                    )
                }
                listener?.onSuccess(liveCampaignsList)
            }

            // A missing or null live_tabs key skips listener1 entirely, with no onError; with two
            // keys under live_tabs it receives a two-item list.
            if (!dataJsonObject.isNull("live_tabs")) {
                val liveTabs = dataJsonObject.getJSONObject("live_tabs")
                for (key in liveTabs.keys()) {
                    val tabJsonString = liveTabs.getString(key)
                    liveTabsList.add(
                        Gson().fromJson(tabJsonString, BaseCampaignChannel::class.java)
                    )
                }
                listener1?.onSuccess(liveTabsList)
            }
        } else {
            listener?.onError("Failed to fetch campaigns")
            listener1?.onError("Failed to fetch campaigns")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // e.message may be null, in which case listeners receive the text "null".
        listener?.onError(e.message.toString())
        listener1?.onError(e.message.toString())
    }
}
