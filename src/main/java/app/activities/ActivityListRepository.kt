/*
 * Requests a page of up to 20 activities for a channel from the server when the network is
 * available. On a successful response it marks the parsed activities as synced and writes them
 * into the local store. Whatever happens to the request, the caller gets the store's observer for
 * that channel. Request progress and outcome go to statusLiveData. Within one request, onNext
 * records the response in the success and activityList fields, and onComplete then reads them to
 * choose the reported state and decide whether to write to the database.
 */
package app.activities

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accounting.repository.PeopleActivityDbRepository
import com.caltalio.android.sdk.cointech.utils.NetworkUtils as NetworkUtils2
import app.media.PeopleActivityJson
import app.model.PeopleActivity
import com.caltalio.lib.traclytics.R
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import callbacks.ApiCallback
import org.json.JSONObject
import traclytics.api.RequestState
import api.TraclyticsApi

class ActivityListRepository(val context: Context, scope: CoroutineScope) {

    private val store: PeopleActivityDbRepository = PeopleActivityDbRepository(context, scope)
    /**
     * Assigned only in onNext when the status is true, and read in onComplete only when success is
     * true, so the read follows the assignment from the same response.
     */
    private lateinit var activityList: List<PeopleActivity>
    var statusLiveData = MutableLiveData<RequestState>()
    /**
     * Shared between onNext and onComplete across calls; false until a response arrives, then
     * holds the most recent response's status flag.
     */
    private var success: Boolean = false

    fun fetchActivities(
        channelId: String,
        lastActivityId: String?
    ): LiveData<List<PeopleActivity>>? {

        val jsonObject = JSONObject()
        jsonObject.put("channel_id", channelId)

        // When no id is given, the key is left out of the request body rather than sent as null.
        if (lastActivityId != null) {
            jsonObject.put("activity_id", lastActivityId)
        }
        // Fixed page size; the caller cannot change it.
        jsonObject.put("n_activities", 20)

        // When offline, no request is made and nothing is posted to statusLiveData; only the
        // database observer is returned.
        if (NetworkUtils2.isNetworkAvailable(context))
            TraclyticsApi.getActivityList(jsonObject, context, object : ApiCallback {

                override fun onComplete() {

                    var state: RequestState
                    if (success) {

                        state = RequestState.SUCCESSFUL
                        state.message = context.getString(R.string.successful)

                        // An empty successful page skips the database write; otherwise every
                        // activity is flagged synced before the insert.
                        if (activityList.isNotEmpty()) {
                            activityList.forEach { it.isSynced = true }
                            store.insertActivity(activityList)
                        }
                    } else {
                        state = RequestState.UNSUCCESSFUL
                        state.message = context.getString(R.string.unsuccessful)
                    }
                    statusLiveData.value = state
                }

                override fun onError(e: Throwable) {
                    statusLiveData.value = RequestState.ERROR.apply {
                        message = e?.message.toString()
                    }
                }

                override fun onNext(t: Any) {
                    val jsonObject1 = t as JSONObject
                    // This flag decides both whether the body is parsed here and which state
                    // onComplete reports.
                    success = jsonObject1.getBoolean("status")
                    if (success) {
                        activityList = PeopleActivityJson.parseList(jsonObject1)
                        Logger.log("activities list ${activityList.size}")
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    statusLiveData.value = RequestState.PROGRESS.apply {
                        message = context.getString(R.string.getting_your_activities)
                    }
                }
            })

        // Returned immediately and independently of the request; new server data reaches the
        // caller only through what the store exposes.
        return store.observePeopleByChannel(channelId)
    }
}
