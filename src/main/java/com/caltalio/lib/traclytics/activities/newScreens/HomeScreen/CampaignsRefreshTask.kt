/*
 * Requests campaign data from apiUrl and delivers two lists. The data.live_campaigns entries go to
 * campaignListener and the data.live_tabs entries go to finalListener, each entry's value parsed
 * by Gson into a BaseCampaignChannel. The parsing and error handling match CampaignsFetchTask step
 * for step. A failed response, a null body or a thrown exception ends in onError on both
 * listeners.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.google.gson.Gson
import org.json.JSONObject

internal suspend fun CampaignsRefreshTask(
    apiUrl: String,
    campaignListener: DataListener<BaseCampaignChannel>?,
    finalListener: DataListener<BaseCampaignChannel>?
) {
    try {
        // A null apiInterface gives a null response here, so isSuccessful!! throws and the error
        // reaches both listeners through the catch.
        val response = ApiManager.apiInterface?.getCampaignsData(apiUrl)
        val body = response?.body()
        val isSuccessful = response?.isSuccessful
        if (isSuccessful!! && body != null) {
            val errorMessage = JSONObject(body).getJSONObject("data")
            // If the key is absent or null, no callback is made for this list. If its object is
            // empty, onSuccess still runs with an empty list.
            if (!errorMessage.isNull("live_campaigns")) {
                val jObj0 = errorMessage.getJSONObject("live_campaigns")
                val campaignList0: MutableList<BaseCampaignChannel> = ArrayList()
                val keys0 = jObj0.keys()
                while (keys0.hasNext()) {
                    val key0 = keys0.next() as String
                    // The nested object comes back as JSON text for Gson to parse. Keys such as
                    // "x" and "y" give two list items.
                    val jsonObj = jObj0.getString(key0)
                    val baseCampaignChannel =
                        Gson().fromJson(jsonObj, BaseCampaignChannel::class.java)
                    campaignList0.add(baseCampaignChannel)
                }
                campaignListener?.onSuccess(campaignList0)
            }
            // This check does not depend on the one above, so either list, both or neither may be
            // delivered.
            if (!errorMessage.isNull("live_tabs")) {
                val jObj = errorMessage.getJSONObject("live_tabs")
                val campaignList: MutableList<BaseCampaignChannel> = ArrayList()
                val keys = jObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val jsonObj = jObj.getString(key)
                    val baseCampaignChannel =
                        Gson().fromJson(jsonObj, BaseCampaignChannel::class.java)
                    campaignList.add(baseCampaignChannel)
                }
                finalListener?.onSuccess(campaignList)
            }
        } else {
            campaignListener?.onError("Failed to fetch campaigns")
            finalListener?.onError("Failed to fetch campaigns")
        }
    } catch (e: Exception) {
        // A parse failure here can come after campaignListener already received onSuccess, and
        // both listeners are then told of the error.
        e.printStackTrace()
        campaignListener?.onError(e.message.toString())
        finalListener?.onError(e.message.toString())
    }
}
