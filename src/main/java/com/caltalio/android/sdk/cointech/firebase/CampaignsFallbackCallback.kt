/*
 * Fetches campaign data over HTTP when invoked with a connectivity flag, and hands the parsed
 * results to two optional listeners. invoke either reports an offline error at once or starts a
 * background fetch. fetchCampaignsData then reads the response's "data" object. It turns each
 * entry under "live_campaigns" and "live_tabs" into an instance of type using Gson, and gives each
 * list to its own listener. Any failure, from a bad status to a parse error, sends the same
 * message to both listeners.
 */
package com.caltalio.android.sdk.cointech.firebase

import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Used as a plain (Boolean) -> Unit callback; type is the class that every entry in both lists is
 * deserialized into.
 */
class CampaignsFallbackCallback(val liveCampaignsListener: DataListener<Any>?, val liveTabsListener: DataListener<Any>?, val url: String, val type: Class<*>): (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            // Each call creates a new IO scope, so listeners are called on a background thread,
            // not the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                fetchCampaignsData()
            }

        } else {
            liveCampaignsListener?.onError("No Internet connection!!")
            liveTabsListener?.onError("No Internet connection!!")
        }
    }

    private suspend fun fetchCampaignsData() {
        try {
            val response = ApiManager.getApiInterface()?.getCampaignsData(url)
            val body = response?.body()
            // If getApiInterface returns null, the !! throws, and the catch below reports that
            // exception's message to both listeners.
            if (response?.isSuccessful!! && body != null) {
                val liveCampaigns = arrayListOf<Any>()
                val liveTabs = arrayListOf<Any>()

                // A body without a "data" object throws JSONException, which also ends up in the
                // catch.
                val jObject = JSONObject(body).getJSONObject("data")
                if (!jObject.isNull("live_campaigns")) {
                    val liveCampaignss = jObject.getJSONObject("live_campaigns")
                    val keys: Iterator<String> = liveCampaignss.keys()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        // getString gives the nested value as JSON text for Gson. For example,
                        // {"a":{...},"b":{...}} yields a two-item list, and an empty object yields
                        // an empty list.
                        val dataObject = liveCampaignss.getString(key)
                        val gson = Gson()
                        val dataModel = gson.fromJson(dataObject, type)
                        liveCampaigns.add(dataModel)
                    }
                    liveCampaignsListener?.onSuccess(liveCampaigns)
                }

                // A null or absent key skips its listener entirely, so one listener may get
                // success while the other hears nothing.
                if (!jObject.isNull("live_tabs")) {
                    val liveTabss = jObject.getJSONObject("live_tabs")
                    val keys: Iterator<String> = liveTabss.keys()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        val dataObject = liveTabss.getString(key)
                        val gson = Gson()
                        val dataModel = gson.fromJson(dataObject, type)
                        liveTabs.add(dataModel)
                    }
                    liveTabsListener?.onSuccess(liveTabs)
                }
            } else {
                liveCampaignsListener?.onError("Failed to fetch campaigns")
                liveTabsListener?.onError("Failed to fetch campaigns")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes the text "null".
            liveCampaignsListener?.onError(e.message.toString())
            liveTabsListener?.onError(e.message.toString())
        }
    }
}
