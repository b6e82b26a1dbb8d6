/*
 * Waits a configured delay and, if Firebase has still not delivered data, loads the same data from
 * a backend endpoint instead. Invoke suspends for CointechSdk.delayValue, then reads the shared
 * isDataReceived flag. If the flag is not true, it picks a branch by matching the database path
 * against "live_tabs" or "live_campaigns". A branch checks connectivity, requests the user's sync
 * URL on an IO coroutine, and converts the chosen JSON section into a list. That list, or an error
 * text, goes to the optional DataListener.
 */
package com.caltalio.android.sdk.cointech

import android.util.Log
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

/**
 * Waits for the configured delay and, if Firebase has not delivered data by then,
 * falls back to loading the campaigns from the backend.
 */
class FirebaseDbReferenceBackendFallback(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val database: DatabaseReference,
    private val listener: DataListener<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns once the delay and checks are done; the network work continues in coroutines
     * launched inside the connectivity callback, so listener calls arrive later and off the
     * calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the calling scope during this delay stops the fallback before any request is
        // made.
        delay(CointechSdk.delayValue)
        // A null flag counts as not received, so only an explicit true skips the fallback.
        if (isDataReceived.get() != true) {


            // The match is case-insensitive, so a path such as "/Users/42/Live_Tabs" selects this
            // branch.
            if (database.path.toString().contains("live_tabs", true)) {
                // The user ID is appended with no separator, so any slash must already end
                // firebaseBESyncUrl.
                val baseUrl = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling" + baseUrl)

                // The whole request runs inside this callback, so nothing is fetched until
                // connectivity has been reported.
                NetworkUtils.isInternetAvailable { isNetAvailable: Boolean ->
                    if (isNetAvailable) {
                        // This new IO scope is not tied to the scope passed to invoke, so
                        // cancelling that scope does not stop the request.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val getResponse =
                                    ApiManager.getApiInterface()?.getCampaignsData(baseUrl)


                                val resBody = getResponse?.body()
                                val isSuccess = getResponse?.isSuccessful

                                // If getApiInterface returns null, getResponse is null and
                                // isSuccess!! throws; the catch below then reports that exception
                                // through onError.
                                if (isSuccess!! && resBody != null) {
                                    //fetch data
                                    val liveCampaignsList = ArrayList<Any?>()
                                    val liveTabsList = ArrayList<Any?>()
                                    val objectData = JSONObject(resBody!!)
                                    // Throws JSONException when the body has no "data" object,
                                    // which ends up in onError with the exception message.
                                    val ject = objectData.getJSONObject("data")
                                    // Only the tabs are reported to the listener here
                                    if (!ject.isNull("live_campaigns")) {
                                        val campaigns = ject.getJSONObject("live_campaigns")
                                        val iterator = campaigns.keys()
                                        while (iterator.hasNext()) {
                                            val key = iterator.next()
                                            // getString turns each value, nested objects included,
                                            // into text, and Gson parses that text into generic
                                            // maps, lists, strings or doubles.
                                            val campaign = campaigns.getString(key)
                                            val gson = Gson()
                                            val classObject: Any? =
                                                gson.fromJson(campaign, Any::class.java)
                                            liveCampaignsList!!.add(classObject)
                                        }
                                    }
                                    if (!ject.isNull("live_tabs")) {
                                        val tabs = ject.getJSONObject("live_tabs")
                                        val iterator = tabs.keys()
                                        while (iterator.hasNext()) {
                                            val key = iterator.next()
                                            val tab = tabs.getString(key)
                                            val gson = Gson()
                                            val classObject: Any? =
                                                gson.fromJson(tab, Any::class.java)
                                            liveTabsList!!.add(classObject)
                                        }
                                        // Called only when "data" holds a non-null "live_tabs"; an
                                        // empty object yields an empty list, and an absent key
                                        // produces neither onSuccess nor onError.
                                        listener?.onSuccess(liveTabsList!!)
                                    }
                                } else {
                                    // Reached for a non-2xx response or a response without a body.
                                    listener?.onError("Failed to fetch data")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the exception has no message, the listener receives the text
                                // "null".
                                listener?.onError(e.message.toString())
                            }
                        }
                    } else {
                        // No request is made offline; the listener gets this text once for this
                        // branch.
                        listener?.onError("No Internet connection!!")

                    }
                }
            }
            // This check is independent of the one above, so a path containing both words runs
            // both requests and can call the listener twice.
            if (database.path.toString().contains("live_campaigns", true)) {
                val baseUrl = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch", "API Calling" + baseUrl)

                NetworkUtils.isInternetAvailable { isNetAvailable: Boolean ->
                    if (isNetAvailable) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val getResponse =
                                    ApiManager.getApiInterface()?.getCampaignsData(baseUrl)


                                val resBody = getResponse?.body()
                                val isSuccess = getResponse?.isSuccessful

                                if (isSuccess!! && resBody != null) {
                                    //fetch data
                                    val liveCampaignsList = ArrayList<Any?>()
                                    val liveTabsList = ArrayList<Any?>()
                                    val objectData = JSONObject(resBody!!)
                                    val ject = objectData.getJSONObject("data")
                                    // Only the campaigns are reported to the listener here
                                    if (!ject.isNull("live_campaigns")) {
                                        val campaigns = ject.getJSONObject("live_campaigns")
                                        val iterator = campaigns.keys()
                                        while (iterator.hasNext()) {
                                            val key = iterator.next()
                                            val campaign = campaigns.getString(key)
                                            val gson = Gson()
                                            val classObject: Any? =
                                                gson.fromJson(campaign, Any::class.java)
                                            liveCampaignsList!!.add(classObject)
                                        }
                                        // Campaigns are reported only when "live_campaigns" is
                                        // present and non-null, mirroring the tabs branch above.
                                        listener?.onSuccess(liveCampaignsList!!)
                                    }
                                    if (!ject.isNull("live_tabs")) {
                                        val tabs = ject.getJSONObject("live_tabs")
                                        val iterator = tabs.keys()
                                        while (iterator.hasNext()) {
                                            val key = iterator.next()
                                            val tab = tabs.getString(key)
                                            val gson = Gson()
                                            val classObject: Any? =
                                                gson.fromJson(tab, Any::class.java)
                                            liveTabsList!!.add(classObject)
                                        }
                                    }
                                } else {
                                    // Same failure rule as the tabs branch: a non-2xx response or
                                    // a missing body reports this fixed text.
                                    listener?.onError("Failed to fetch data")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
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
