/*
 * Keeps reminder activities in step between a local repository and the remote activity API, and
 * reports each stage through one LiveData of ReminderState. Add, edit and delete each post a
 * PROGRESS state, write the change locally first, and call the API only when NetworkUtils2 reports
 * a network. In each API callback, onNext records the reply's status flag, onComplete checks that
 * flag to post an UNSUCCESSFUL state, and onError posts an ERROR state with the exception message.
 * Successful server replies are parsed and written back through the repository. Callers such as
 * ReminderViewModel observe reminderData but cannot replace it.
 */
package app.reminder

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.ActivityApi
import traclytics.api.RequestState
import callbacks.ApiCallback
import com.caltalio.lib.traclytics.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.model.PeopleActivity
import app.model.ReminderDetails
import org.json.JSONArray
import org.json.JSONObject
import app.accounting.repository.PeopleActivityDbRepository
import types.ReminderState
import api.DateUtils
import com.caltalio.android.sdk.cointech.utils.NetworkUtils as NetworkUtils2
import app.media.PeopleActivityJson

class ReminderManager(val context: Context, private val scope: CoroutineScope) {
    private val store: PeopleActivityDbRepository = PeopleActivityDbRepository(context, scope)
    /**
     * This one LiveData serves every operation, and the private setter keeps observers on the same
     * instance. States are sent with postValue, so if several posts land before the main thread
     * runs, only the last one reaches observers.
     */
    var reminderData = MutableLiveData<ReminderState>()
        private set

    /**
     * This runs after a successful delete or edit. The reply must carry a data object or
     * getJSONObject throws JSONException; the single activity parsed from it is wrapped in a list
     * and passed to updateSyncedById.
     */
    private fun storeResponse(response: JSONObject, channelType: String) {
        val data = response.getJSONObject("data")

        val list = listOf(PeopleActivityJson.parseActivity(data))

        store.updateSyncedById(list)
    }

    /**
     * The activity arrives as Any and is cast to PeopleActivity only after the PROGRESS state is
     * posted, so any other type throws ClassCastException with nothing stored.
     */
    fun addReminder(
        any: Any,
        channelType: String,
        context: Context,
        isDateOnly: Boolean = false,
    ) {
        var remindDate = ""
        var remindTime = ""
        // The callback object captures success and response. onNext sets them and onComplete reads
        // success, so a reply whose status is false, or a stream with no onNext at all, ends as
        // UNSUCCESSFUL.
        var success = false
        var response = JSONObject()
        val activities = JSONArray()
        reminderData.postValue(
            ReminderState(
                context.getString(R.string.setting_reminder),
                RequestState.PROGRESS,
            ),
        )
        val act = any as PeopleActivity

        // The stored remindTs uses the yyyy-MM-dd HH:mm:ss pattern, and here it becomes day, short
        // month name and year for the user message.
        remindDate =
            DateUtils.reformatDate(
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy",
                act.reminder.remindTs,
            )
        // The pattern hh.mm aaa gives 12-hour text, so a 14:05 reminder reads 02.05 followed by
        // the am/pm marker and a trailing space.
        remindTime =
            DateUtils.reformatDate(
                "yyyy-MM-dd HH:mm:ss",
                "hh.mm aaa ",
                act.reminder.remindTs,
            )

        // The JSON form is built from the same object that is inserted locally and is sent as the
        // only element of the activities array.
        val json = PeopleActivityJson.toJson2(act)

        // Local insert
        store.insertActivity(listOf(act))

        activities.put(json)

        // Offline, the reminder stays only in the local store and the same success message is
        // posted at once, so the state alone does not show whether the server was reached.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            ActivityApi.addActivity(
                activities,
                context,
                object : ApiCallback {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    }

                    override fun onComplete() {
                        if (!success) {
                            reminderData.postValue(
                                ReminderState(
                                    context.getString(R.string.reminder_not_et),
                                    RequestState.UNSUCCESSFUL,
                                ),
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        reminderData.postValue(
                            ReminderState(
                                e?.message.toString(),
                                RequestState.ERROR,
                            ),
                        )
                    }

                    // getBoolean throws if status is missing or not a boolean. On true, the reply
                    // is parsed as a list, inserted locally with the server's version, then passed
                    // to updateSyncedById, in that order.
                    override fun onNext(item: Any) {
                        response = item as JSONObject
                        success = response.getBoolean("status")

                        if (success) {
                            val list = PeopleActivityJson.parseList(response)

                            store.run {
                                // 1) Insert into local DB
                                insertActivity(list)

                                // 2) Mark synced
                                updateSyncedById(list)
                            }

                            // remindTime is passed before remindDate, so the placeholders in
                            // reminder_added_message must expect time first and date second.
                            reminderData.postValue(
                                ReminderState(
                                    String.format(context.getString(R.string.reminder_added_message), remindTime, remindDate),
                                    RequestState.SUCCESSFUL,
                                ),
                            )
                        }
                    }
                },
            )
        } else {
            reminderData.postValue(
                ReminderState(
                    String.format(context.getString(R.string.reminder_added_message), remindTime, remindDate),
                    RequestState.SUCCESSFUL,
                ),
            )
        }
    }

    /**
     * Success is posted as soon as the job returned by setDeleted completes, before the server is
     * contacted. A later server failure therefore posts UNSUCCESSFUL or ERROR after the success
     * state.
     */
    fun deleteReminder(
        activityId: String,
        channelType: String,
    ) {
        reminderData.postValue(ReminderState(context.getString(R.string.progress), RequestState.PROGRESS))

        // Local delete
        store.setDeleted(activityId)
            .invokeOnCompletion {
                val state =
                    ReminderState(
                        context.getString(R.string.reminder_deleted),
                        RequestState.SUCCESSFUL,
                    )

                reminderData.postValue(state)

                // The network check runs inside the completion handler, so it reflects
                // connectivity at the moment the local delete finished.
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    // The delete request body carries only the activity id.
                    val request = JSONObject()
                    request.put("id", activityId)

                    var response: JSONObject? = null

                    var success = false
                    ActivityApi.deleteActivity(
                        request,
                        context,
                        object : ApiCallback {
                            override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                            }

                            override fun onComplete() {
                                if (!success) {
                                    val servError =
                                        ReminderState(
                                            context.getString(R.string.unable_to_delete_reminder),
                                            RequestState.UNSUCCESSFUL,
                                        )
                                    reminderData.postValue(servError)
                                }
                            }

                            override fun onError(e: Throwable) {
                                val errorState = RequestState.ERROR
                                errorState.message = e?.message.toString()
                                val servError =
                                    ReminderState(
                                        e?.message.toString(),
                                        errorState,
                                    )
                                reminderData.postValue(servError)
                            }

                            // A true status hands the reply to storeResponse, which needs a data
                            // object in it. A false status leaves success unset, so onComplete
                            // posts unable_to_delete_reminder.
                            override fun onNext(item: Any) {
                                response = item as JSONObject
                                success = response!!.getBoolean("status")
                                if (success) {
                                    storeResponse(response!!, channelType)
                                }
                            }
                        },
                    )
                }
            }
    }

    /**
     * The request holds the id plus the given ReminderDetails, serialized by Gson into
     * activity_details. The local update and the SUCCESSFUL state come before any network call;
     * because PROGRESS and SUCCESSFUL are posted back to back, observers may see only the success.
     */
    fun editReminder(
        activityId: String,
        reminder: ReminderDetails,
        channelType: String,
    ) {
        var success = false
        var response: JSONObject? = JSONObject()
        val request = JSONObject()
        request.put("id", activityId)
        request.put("activity_details", JSONObject(Gson().toJson(reminder)))
        reminderData.postValue(ReminderState(context.getString(R.string.progress), RequestState.PROGRESS))

        // Locally update reminder
        store.updateReminder(activityId, reminder)
        Log.d("editActivity", "onNext: $reminder")

        val servError =
            ReminderState(
                context.getString(R.string.reminder_edited),
                RequestState.SUCCESSFUL,
            )
        reminderData.postValue(servError)

        // Offline, nothing further happens after the local update and the success state.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            ActivityApi.editActivity(
                request,
                context,
                object : ApiCallback {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    }

                    override fun onComplete() {
                        if (!success) {
                            val servError =
                                ReminderState(
                                    context.getString(R.string.unable_to_update_reminder),
                                    RequestState.UNSUCCESSFUL,
                                )
                            reminderData.postValue(servError)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorState = RequestState.ERROR
                        errorState.message = e?.message.toString()
                        val servError =
                            ReminderState(
                                e?.message.toString(),
                                errorState,
                            )
                        reminderData.postValue(servError)
                    }

                    // This mirrors delete: a true status stores the returned data through
                    // storeResponse, while false leads onComplete to post
                    // unable_to_update_reminder.
                    override fun onNext(item: Any) {
                        response = item as JSONObject
                        success = response!!.getBoolean("status")
                        if (success) {
                            storeResponse(response!!, channelType)
                        }
                    }
                },
            )
        }
    }
}
