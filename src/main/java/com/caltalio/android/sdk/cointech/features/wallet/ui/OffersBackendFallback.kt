/*
 * Runs as a suspend block on a coroutine scope. After waiting CointechSdk.delayValue, it reads the
 * shared isDataReceived flag, which this class never sets. If the flag is not true, it looks at
 * the Firebase reference's path to choose a backend sync. Paths naming live_tabs hand off to
 * OffersTabsFetchCoroutine on an IO coroutine. Paths naming live_campaigns go through
 * execute_api_call, which fetches the sync URL, parses the "data" object and sends
 * BaseCampaignChannel lists or error messages to the listeners from an IO thread.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Waits for the configured delay and, if no Firebase data has arrived by then,
 * falls back to loading the tabs or campaigns from the backend.
 */
class OffersBackendFallback(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener: DataListener<BaseCampaignChannel>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The wait is cancellable, so if the caller's coroutine is cancelled during the delay, no
     * fallback runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CointechSdk.delayValue)
        // Comparing with != true treats both null and false as not received, so a flag that was
        // never set still triggers the fallback.
        if (isDataReceived.get() != true) {
            val json: String = database.path.toString()
            // The match is a case-insensitive substring test on the reference's path, so a path
            // containing LIVE_TABS also matches. The two checks are independent, so a path naming
            // both starts both fetches.
            if (json.contains("live_tabs", true)) {
                // The user ID is appended directly to the base sync URL, with no separator added
                // here.
                val sync_url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling$sync_url")
                NetworkUtils.isInternetAvailable { isConnected ->
                    if (isConnected) {
                        // A new IO scope is created for each call, so this request is not tied to
                        // the caller's scope or lifecycle.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = OffersTabsFetchCoroutine(sync_url, null, listener)
                        )
                    } else {
                        // A missing connection is reported once through the listener, with no
                        // retry.
                        listener?.onError("No Internet connection!!")
                    }
                }
            }

            val json_sync: String = database.path.toString()
            if (json_sync.contains("live_campaigns", true)) {
                val sync_campaign_url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                // Campaign results go to listener. With null as the third argument, any live_tabs
                // section in this response is parsed but delivered to no listener.
                execute_api_call(sync_campaign_url, listener, null)
            }
        }
    }
}

/**
 * listener receives the live_campaigns entries and listener_1 receives the live_tabs entries.
 * Either may be null, and every error path sends the same message to both non-null listeners.
 */
private fun execute_api_call(sync_url: String, listener: DataListener<BaseCampaignChannel>?, listener_1: DataListener<BaseCampaignChannel>?) {
    Log.d("Fetch", "API Calling$sync_url")
    NetworkUtils.isInternetAvailable { isConnected ->
        if (isConnected) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val res: Response<String?>? =
                        ApiManager.apiInterface
                            ?.getCampaignsData(sync_url)
                    val callResponse: String? = res?.body()
                    // Both a successful status and a non-null body are required; anything else
                    // falls through to the generic failure message.
                    if (res?.isSuccessful!! && callResponse != null) {
                        val jsonObject = JSONObject(callResponse)
                        // getJSONObject throws if "data" is missing or is not an object, and the
                        // catch below turns that into onError carrying the exception message.
                        val jsonObjectData = jsonObject.getJSONObject("data")

                        // isNull is true both for a missing key and for a JSON null, so either
                        // case skips this section without an error.
                        if (!jsonObjectData.isNull("live_campaigns")) {
                            val jsonObjectlive_campaigns =
                                jsonObjectData.getJSONObject("live_campaigns")
                            val campaignList: MutableList<BaseCampaignChannel> =
                                mutableListOf()
                            // Each value is read with getString, which turns a nested object back
                            // into JSON text for Gson to parse. List order follows the keys()
                            // iteration order.
                            for (key in jsonObjectlive_campaigns.keys()) {
                                val campaign: String =
                                    jsonObjectlive_campaigns.getString(key)
                                val alarmObject: BaseCampaignChannel =
                                    Gson().fromJson(
                                        campaign,
                                        BaseCampaignChannel::class.java
                                    )
                                campaignList.add(alarmObject)
                            }
                            // An empty live_campaigns object produces onSuccess with an empty
                            // list.
                            listener?.onSuccess(campaignList)
                        }

                        if (!jsonObjectData.isNull("live_tabs")) {
                            val jsonObjectlive_tabs =
                                jsonObjectData.getJSONObject("live_tabs")
                            val campaignList_1: MutableList<BaseCampaignChannel> =
                                mutableListOf()
                            for (key in jsonObjectlive_tabs.keys()) {
                                val campaign: String = jsonObjectlive_tabs.getString(key)
                                val campaign_1 = Gson()
                                val alarmObject_1: BaseCampaignChannel = campaign_1.fromJson(
                                    campaign,
                                    BaseCampaignChannel::class.java
                                )
                                campaignList_1.add(alarmObject_1)
                            }
                            listener_1?.onSuccess(campaignList_1)
                        }
                    } else {
                        listener?.onError("Failed to fetch campaigns")
                        listener_1?.onError("Failed to fetch campaigns")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onError("${e.message}")
                    listener_1?.onError("${e.message}")
                }
            }
        } else {
            listener?.onError("No Internet connection!!")
            listener_1?.onError("No Internet connection!!")
        }
    }
}
