/*
 * Fetches live campaigns and tabs from the backend, and posts click and impression events for a
 * campaign. All three entry points first call NetworkUtils.isInternetAvailable and do their work
 * only inside its callback. On a true result they launch a coroutine on Dispatchers.IO. The fetch
 * reports both parsed lists through two optional DataListeners, while the two posting calls report
 * nothing back. They all read shared SDK state: CointechSdk.userID, CointechSdk.headerPair,
 * ApiManager.apiInterface and NetworkURL.BASE_URL.
 */
package com.caltalio.android.sdk.cointech.network

import android.content.Context
import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.CampaignImpression
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.apiCall
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

class ExecuteApiCall {

    companion object{
        /**
         * Inline and reified so that T::class.java can be handed to Gson. The function returns
         * once the connectivity check is started, and results arrive later through the listeners
         * from the IO coroutine.
         */
        suspend inline fun <reified T> getCampaignsDataFromBE(
            url: String,
            liveCampaignsListener: DataListener<T>?,
            liveTabsListener: DataListener<T>?
        ) {
            Log.d("Fetch", "API Calling$url")

            NetworkUtils.isInternetAvailable {
                if (it) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val call = ApiManager.apiInterface?.getCampaignsData(url)
                            val bodyString: String? = call?.body()
                            // a missing response fails here and is reported through onError
                            if (call?.isSuccessful!! && bodyString != null) {
                                // Campaigns and tabs are collected into separate lists so that
                                // each listener receives only its own section.
                                val holderList = ArrayList<T>()
                                val tabList = ArrayList<T>()
                                val json = JSONObject(bodyString)
                                // A body without a "data" object throws here, and the catch below
                                // reports the exception message to both listeners.
                                val data = json.getJSONObject("data")
                                // isNull is true for a missing key or a JSON null; in that case
                                // this listener gets neither onSuccess nor onError. For example,
                                // {"data":{"live_campaigns":{"a":{},"b":{}}}} gives
                                // liveCampaignsListener a list of two T, and liveTabsListener is
                                // never called.
                                if (!data.isNull("live_campaigns")) {
                                    val liveCampaigns = data.getJSONObject("live_campaigns")
                                    val keyList = liveCampaigns.keys()
                                    while (keyList.hasNext()) {
                                        val key = keyList.next()
                                        // Each entry is read as text and re-parsed by Gson into T,
                                        // so the map keys themselves are dropped.
                                        val value = liveCampaigns.getString(key)
                                        val createOneCampaign = Gson().fromJson(value, T::class.java)
                                        holderList.add(createOneCampaign)
                                    }
                                    liveCampaignsListener?.onSuccess(holderList)
                                }

                                if (!data.isNull("live_tabs")) {
                                    val liveTabs = data.getJSONObject("live_tabs")
                                    val keyList = liveTabs.keys()
                                    while (keyList.hasNext()) {
                                        val key = keyList.next()
                                        val value = liveTabs.getString(key)
                                        val createOneTab = Gson().fromJson(value, T::class.java)
                                        tabList.add(createOneTab)
                                    }
                                    liveTabsListener?.onSuccess(tabList)
                                }
                            } else {
                                // Both listeners receive the same message, even the one for tabs.
                                liveCampaignsListener?.onError("Failed to fetch campaigns")
                                liveTabsListener?.onError("Failed to fetch campaigns")
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A null exception message becomes the literal text "null" through
                            // toString.
                            liveCampaignsListener?.onError(e.message.toString())
                            liveTabsListener?.onError(e.message.toString())
                        }
                    }
                } else {
                    // When offline, both listeners get an error and no coroutine is launched.
                    liveCampaignsListener?.onError("No Internet connection!!")
                    liveTabsListener?.onError("No Internet connection!!")
                }
            }
        }

        /**
         * Posts a click event. When offline it does nothing and reports nothing. The same
         * package-name test chooses both the metadata key and the URL path, so "event_metadata"
         * always goes to /handshake/ and "campaign_metadata" to /campaign/.
         */
        fun handShakeCampaign(context: Context, coinChannel: BaseCampaignChannel) {
            NetworkUtils.isInternetAvailable {
                if (it) {
                    // Only fields marked with @Expose on the channel are serialized into the
                    // metadata.
                    val gson = GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                    val obj = JSONObject()
                    try {
                        obj.put("event_type", "click")
                        obj.put("user_id", CointechSdk.userID)
                        if (context.packageName.contains("krishefield", true)) {
                            obj.put("event_metadata", JSONObject(gson.toJson(coinChannel)))
                        } else {
                            obj.put("campaign_metadata", JSONObject(gson.toJson(coinChannel)))
                        }
                        Logger.debug("handShakeCampaign  $obj")
                        Logger.debug("valuePair  ${CointechSdk.headerPair}")
                        val parser = JsonParser()
                        // Converts the org.json object into a Gson JsonObject, which is the body
                        // type passed to the API interface.
                        val jsonToCallout = parser.parse(obj.toString()) as JsonObject
                        val url = (NetworkURL.BASE_URL
                                + (if (context.packageName.contains("krishefield", true))
                            "/logs/events/handshake/"
                        else
                            "/logs/events/campaign/"))
                        CoroutineScope(Dispatchers.IO).launch {
                            // The second lambda only logs a "no internet" warning and the third
                            // logs its argument as an error; neither reaches any caller.
                            apiCall({
                                ApiManager.apiInterface?.handShakeCampaign(
                                    url,
                                    jsonToCallout,
                                    CointechSdk.headerPair
                                )
                            }, {
                                Logger.warn("no internet")
                            }, {
                                Logger.error(it)
                            })
                        }
                    } catch (e: Exception) {
                        // This catch covers only building the request; exceptions inside the
                        // launched coroutine are not caught here, because launch returns
                        // immediately.
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Posts an impression event without any listener, so an offline check or a failed send is
         * silent to the caller.
         */
        fun sendCampaignImpressions(campaign: BaseCampaignChannel){
            NetworkUtils.isInternetAvailable {
                if (it) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val url =
                                NetworkURL.BASE_URL +
                                        "/logs/events/campaign_impression/"
                            // If the API interface has not been created, the coroutine ends
                            // without sending anything.
                            val apiInterface = ApiManager.apiInterface ?: return@launch

                            // The request body carries the current SDK user id and the whole
                            // campaign object.
                            val campaignImpressions = CampaignImpression()
                            campaignImpressions.userId = (CointechSdk.userID)
                            campaignImpressions.campaignMetadata = (campaign)
                            apiInterface.sendCampaignImpressions(
                                url,
                                campaignImpressions,
                                CointechSdk.headerPair
                            )

                        } catch (e: Exception) {
                            // Failures are only printed and the impression is not retried.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }


    }

}
