/*
 * Edits and deletes activities local-first: the change is written to the local store and
 * SUCCESSFUL is posted to progressLiveData before any server call. Only when the network is
 * available is the server then contacted. After a true status from the server, the local row is
 * updated again from the server's copy. A caller can therefore see SUCCESSFUL followed by
 * UNSUCCESSFUL or ERROR for the same operation. editActivity can upload an image first, suspending
 * a coroutine until the uploader calls back, and only then saves. prepareImage supplies a blob
 * path for the image when the upload is not done or fails. All status updates use postValue, so
 * they may come from any thread.
 */
package app.activities

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.accounting.repository.PeopleActivityDbRepository
import app.media.BlobUploader
import com.caltalio.android.sdk.cointech.utils.NetworkUtils as NetworkUtils2
import app.media.PeopleActivityJson
import app.media.PreferenceStore
import app.model.TransactionDetails
import com.caltalio.lib.traclytics.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import callbacks.ApiCallback
import org.json.JSONObject
import io.reactivex.SingleObserver
import traclytics.api.RequestState
import api.TraclyticsApi
import java.io.File

class EditPeopleRepository(val context: Context, private val scope: CoroutineScope) {

    var progressLiveData = MutableLiveData<RequestState>()
    private val activityStore = PeopleActivityDbRepository(context, scope)

    /**
     * Gson output is parsed back into a JSONObject so activity_details nests as an object in the
     * payload, not as a quoted string.
     */
    private fun saveActivity(activityId: String, transaction: TransactionDetails) {
        var response = JSONObject()
        var jsonObjectMain = JSONObject()
        jsonObjectMain.put("id", activityId)
        jsonObjectMain.put("activity_details", JSONObject(Gson().toJson(transaction)))

        // Captured by the callback: onNext sets it and onComplete reads it. If completion arrives
        // with no response it stays false, and UNSUCCESSFUL is reported.
        var status = false
        progressLiveData.postValue(RequestState.PROGRESS.apply { message = context.getString(R.string.progress) })

        // Save the edited object locally to the database
        activityStore.updateByActivityId(activityId, transaction)

        // Posted before the network check, so the local save is reported as successful even when
        // the server is never contacted.
        progressLiveData.postValue(
            RequestState.SUCCESSFUL.apply {
                message = context.getString(R.string.activity_updated)
            }
        )

        // Offline, only the local edit remains; this method sends nothing later.
        if (NetworkUtils2.isNetworkAvailable(context))
            TraclyticsApi.editActivity(jsonObjectMain, context, object : ApiCallback {
                override fun onComplete() {
                    if (!status) {
                        progressLiveData.postValue(
                            RequestState.UNSUCCESSFUL.apply {
                                message = context.getString(R.string.unsuccessful)
                            }
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    progressLiveData.postValue(
                        RequestState.ERROR.apply {
                            message = e?.message.toString()
                        }
                    )
                }

                override fun onNext(t: Any) {
                    response = t as JSONObject
                    status = response.getBoolean("status")
                    if (status) {
                        // Server responds with an update object, update the corresponding local object with the server values
                        val edittedActivity = PeopleActivityJson.parseActivity(response.getJSONObject("data"))
                        // The server's parsed copy is handed to the store, and its image url is
                        // then written by id in a separate call.
                        activityStore.updateSyncedById(listOf(edittedActivity))
                        activityStore.updateImageUrl(edittedActivity.id, edittedActivity.transaction.imageUrl)
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }
            })
    }

    /**
     * Example: imageUrl "/data/pics/a.jpg" with current user id 7 gives loadUrl "/data/pics/a.jpg"
     * and imageUrl "prod/7/a.jpg". With uploadImage false or an empty imageUrl, nothing changes.
     */
    private fun prepareImage(transaction: TransactionDetails, uploadImage: Boolean) {
        // Point imageUrl at its blob storage path, keeping the local path in loadUrl
        if (transaction.imageUrl.isNotEmpty() && uploadImage) {
            transaction.loadUrl = transaction.imageUrl
            transaction.imageUrl = "prod/" + PreferenceStore.instance.getCurrentUserId() + "/" + File(transaction.imageUrl).name
        }
    }

    /**
     * Same sequence as saveActivity: mark deleted locally, post PROGRESS then SUCCESSFUL, then
     * tell the server if online, with a delete-specific failure message.
     */
    fun deleteActivity(activityId: String) {
        var response = JSONObject()
        var jsonObjectMain = JSONObject()
        jsonObjectMain.put("id", activityId)

        // Set only by onNext; a completion without a true status posts UNSUCCESSFUL.
        var status = false
        progressLiveData.postValue(RequestState.PROGRESS.apply { message = context.getString(R.string.progress) })
        activityStore.setDeleted(activityId)
        progressLiveData.postValue(
            RequestState.SUCCESSFUL.apply {
                message = context.getString(R.string.activity_updated)
            }
        )

        if (NetworkUtils2.isNetworkAvailable(context))
            TraclyticsApi.deleteActivity(jsonObjectMain, context, object : ApiCallback {
                override fun onComplete() {
                    if (!status) {
                        progressLiveData.postValue(
                            RequestState.UNSUCCESSFUL.apply {
                                message = context.getString(R.string.unable_to_delete_activity)
                            }
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    progressLiveData.postValue(
                        RequestState.ERROR.apply {
                            message = e?.message.toString()
                        }
                    )
                }

                override fun onNext(t: Any) {
                    response = t as JSONObject
                    status = response.getBoolean("status")
                    if (status) {
                        // Server responds with an update object, update the corresponding local object with the server values
                        val edittedActivity = PeopleActivityJson.parseActivity(response.getJSONObject("data"))
                        // Unlike the edit path, no separate image url write follows.
                        activityStore.updateSyncedById(listOf(edittedActivity))
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }
            })
    }

    /**
     * The upload runs only when it is requested and the device is online; every other case goes
     * through prepareImage and saves at once. With uploadImage false, the transaction is saved
     * exactly as given.
     */
    fun editActivity(activityId: String, transaction: TransactionDetails, uploadImage: Boolean) {
        // Upload the image first when online, then save the activity
        if (uploadImage && NetworkUtils2.isNetworkAvailable(context))
            // invokeOnCompletion runs saveActivity whenever the launched coroutine finishes,
            // whether it completes normally, fails or is cancelled.
            scope.launch {

                // The blob store answers later, from the backend's callback: the launch ends (and saves) once it has
                suspendCoroutine<Unit> { uploaded ->
                BlobUploader.uploadFile(transaction.imageUrl).subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        progressLiveData.postValue(
                            RequestState.PROGRESS.apply {
                                message = context.getString(R.string.updating_your_image)
                            }
                        )
                    }

                    // Keeps the local path in loadUrl, stores the uploader's returned string as
                    // imageUrl, then resumes so the save can run.
                    override fun onSuccess(t: String) {
                        progressLiveData.postValue(
                            RequestState.PROGRESS.apply {
                                message = context.getString(R.string.image_added)
                            }
                        )
                        Logger.log("EditActivityRepository onSuccess: $t")
                        transaction.loadUrl = transaction.imageUrl
                        transaction.imageUrl = t
                        uploaded.resume(Unit)
                    }

                    // On upload failure, the url is still rewritten to the computed blob path and
                    // the save goes ahead. Both outcomes resume the continuation, and the save is
                    // reached only after one of them fires.
                    override fun onError(e: Throwable) {
                        prepareImage(transaction, true)
                        Logger.log("EditActivityRepository onError: ${e.message}")
                        uploaded.resume(Unit)
                    }
                })
                }
            }.invokeOnCompletion {
                saveActivity(activityId, transaction)
            }
        else {
            // Reached when no upload was requested, or when it was requested but the device is
            // offline.
            prepareImage(transaction, uploadImage)
            saveActivity(activityId, transaction)
        }
    }
}
