/*
 * Combines a local store of people-activity records with a remote reminders request for one
 * channel. observeChannel returns the store's LiveData for a channel, filtered from a timestamp
 * taken at call time. loadChannelData starts the remote request only when the network is
 * available. Its callbacks post RequestState updates to results, and on success they parse the
 * JSON, mark each item synced and insert the items into the store. In every case it returns the
 * same kind of LiveData as observeChannel.
 */
package app.channel2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accounting.repository.PeopleActivityDbRepository
import api.DateUtils
import com.caltalio.android.sdk.cointech.utils.NetworkUtils as NetworkUtils2
import app.media.PeopleActivityJson
import app.model.PeopleActivity
import app.model.PeopleActivityRecord
import com.caltalio.lib.traclytics.StringResourceIds
import callbacks.ApiCallback
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import traclytics.api.RequestState
import api.TraclyticsApi
import java.util.Calendar

class ChannelRepository(
    private val context: Context,
    scope: CoroutineScope
) {

    private val repository: PeopleActivityDbRepository = PeopleActivityDbRepository(context, scope)
    val results: MutableLiveData<RequestState> = MutableLiveData()
    private var items: List<PeopleActivity> = ArrayList()

    fun observeChannel(
        channelId: String,
        channelType: String
    ): LiveData<List<PeopleActivityRecord>> {
        // The pattern has no milliseconds field, so after this format-and-parse round trip the
        // cut-off timestamp is at second precision.
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val formattedDate =
            DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd HH:mm:ss", true)
        val formattedMillis = DateUtils.parseMillisUtc(formattedDate)
        return repository.observeActivities(channelId, formattedMillis)
    }

    fun loadChannelData(
        channelId: String,
        channelType: String,
        context: Context
    ): LiveData<List<PeopleActivityRecord>> {
        // Both vars are captured by the callback: onNext writes them and onComplete reads them. If
        // onComplete runs without a prior onNext, status stays false and the state is
        // UNSUCCESSFUL.
        var status = false
        var data = JSONObject()
        if (NetworkUtils2.isNetworkAvailable(context)) {
            TraclyticsApi.getReminders(channelId, context, object : ApiCallback {

                override fun onComplete() {
                    val state: RequestState
                    if (status) {
                        state = RequestState.SUCCESSFUL
                        state.message =
                            context.getString(StringResourceIds.data_received)
                        // The field is replaced by the parsed list, and each entry is flagged as
                        // synced before the insert.
                        items = PeopleActivityJson.parseList(data)
                        for (i in items.indices) {
                            items[i].isSynced = true
                        }
                        repository.insertActivity(items)

                    } else {
                        state = RequestState.UNSUCCESSFUL
                        state.message =
                            context.getString(StringResourceIds.failed_to_fetch_data)
                    }
                    // postValue lets the callback deliver the state from whatever thread it runs
                    // on.
                    results.postValue(state)
                }

                override fun onError(e: Throwable) {
                    val state = RequestState.ERROR
                    state.message =
                        context.getString(StringResourceIds.something_went_wrong)
                    results.postValue(state)
                }

                override fun onNext(obj: Any) {
                    data = obj as JSONObject
                    // The JSON "status" boolean alone decides between SUCCESSFUL and UNSUCCESSFUL
                    // in onComplete.
                    status = data.getBoolean("status")

                }

                override fun onSubscribe(d: Disposable) {
                    // PROGRESS is posted at subscription, before any response arrives.
                    val state = RequestState.PROGRESS
                    state.message =
                        context.getString(StringResourceIds.fetching_data)
                    results.postValue(state)
                }
            })
        }
        // This is reached whether or not the request was started. With no network, callers get
        // only stored records, and results receives nothing.
        return observeChannel(channelId, channelType)
    }


}
