/*
 * Saves new people channels to the local database, adds two activity records per channel, then
 * sends the channels to the server and marks them synced when it accepts them. Progress and
 * results go out through statusLiveData. The server callback shares peopleList and hasSucceeded
 * with the rest of the class: onNext fills them, and onComplete reads them. addPeople and
 * loadPeople reset that state first.
 */
package app.activities

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accounting.repository.PeopleActivityDbRepository
import app.accounting.repository.PeopleDbRepository
import traclytics.api.RequestState
import app.api.ServerApi
import callbacks.ApiCallback
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import app.media.PermissionUtils
import app.media.PreferenceStore
import app.model.PeopleChannel
import app.users.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PeopleRepository(private val context: Context, private val scope: CoroutineScope) {
    private val channelRepository = PeopleDbRepository(context, scope)
    private val localRepository = PeopleActivityDbRepository(context, scope)
    /**
     * Holds the channels the server returned for the current add; onComplete hands this list to
     * updateSynced.
     */
    private val peopleList = ArrayList<PeopleChannel>()
    /**
     * Set only from the server's "status" field; staying false means a request without onNext is
     * reported as unsuccessful.
     */
    private var hasSucceeded = false
    val statusLiveData = MutableLiveData<RequestState>()

    private val userSource = UserRepository(context, scope)
    val userLiveData = userSource.observeState()

    private fun insertPeopleList(people: ArrayList<PeopleChannel>) {
        scope.launch(Dispatchers.IO) {
            channelRepository.insertPeople(people)
        }.invokeOnCompletion {
            scope.launch {
                people.forEach {
                    val channelId = it.channelId
                    // Activity ids are built from the channel id, so channel "c7" gets "c7_type_1"
                    // and "c7_type_2".
                    val activity1 = PermissionUtils.buildActivity(
                        channelId = channelId,
                        activityId = "${channelId}_type_1"
                    )
                    // Suspends between the two activities, so each channel adds at least 100 ms to
                    // the loop.
                    delay(100)

                    val activity2 = PermissionUtils.buildActivity(
                        channelId = channelId,
                        activityId = "${channelId}_type_2"
                    )
                    localRepository.insertActivity(mutableListOf(activity1, activity2))
                }
            }
        }
    }

    private fun sendPeopleToServer(people: ArrayList<PeopleChannel>) {
        // Without a network nothing is sent, so statusLiveData keeps the statuses addPeople
        // already posted.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val jsonObject = JSONObject().apply {
                put("user_id", PreferenceStore.instance.getCurrentUserId())
                put("channel_type", "people")
                // Gson output is parsed into a JSONArray so the channels nest as an array rather
                // than as a quoted string.
                put("channel_metadata", JSONArray(Gson().toJson(people)))
            }
            ServerApi.addChannel(jsonObject, context, object : ApiCallback {
                override fun onComplete() {
                    // Relies on onNext having run first to set hasSucceeded.
                    if (hasSucceeded) {
                        people.forEach {
                            it.isSynced = true
                        }
                        channelRepository.updateSynced(peopleList)

                    } else {
                        val requestState = RequestState.UNSUCCESSFUL
                        requestState.message = "Unable to add person"
                        statusLiveData.postValue(requestState)
                    }
                }

                override fun onError(e: Throwable) {
                    val requestState = RequestState.ERROR
                    requestState.message = e?.message.toString()
                    statusLiveData.postValue(requestState)
                }

                override fun onNext(t: Any) {
                    val result = (t as JSONObject)
                    // org.json getBoolean throws if "status" is missing or not a boolean.
                    hasSucceeded = result.getBoolean("status")
                    if (hasSucceeded) {
                        val jsonArray =
                            result.getJSONObject("data").getJSONArray("channel_metadata")
                                .toString()
                        val parsedChannels =
                            Gson().fromJson(jsonArray, Array<PeopleChannel>::class.java)
                        peopleList.addAll(parsedChannels)
                    }
                }

            })
        }
    }

    /**
     * The local insert is launched asynchronously, so SUCCESSFUL is posted and the upload starts
     * without waiting for the insert to finish.
     */
    fun addPeople(people: ArrayList<PeopleChannel>) {
        peopleList.clear()
        hasSucceeded = false
        val requestState = RequestState.PROGRESS
        requestState.message = "Adding Person"
        statusLiveData.postValue(requestState)
        insertPeopleList(people)
        val successRequest = RequestState.SUCCESSFUL
        successRequest.message = "Person Added"
        statusLiveData.postValue(successRequest)
        sendPeopleToServer(people)
    }

    fun subscribeToAllUsers() {
        ServerApi.logEvent(context, "accounting_alluser_screen", object : ApiCallback {})
    }

    /**
     * Clears any leftover upload state before returning the database's live list of people.
     */
    fun loadPeople() : LiveData<List<PeopleChannel>> {
        peopleList.clear()
        hasSucceeded = false
        return channelRepository.observePeople()
    }

    fun addChannel(channel: PeopleChannel) {
        channelRepository.updateNotificationCount(listOf(channel))
    }
}
