package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ActivityApi
import api.DateUtils
import app.accounting.repository.PeopleActivityDbRepository
import app.media.BlobUploader
import app.media.PeopleActivityJson
import app.media.PermissionUtils
import app.model.PeopleActivity
import callbacks.ApiCallback
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import org.json.JSONArray
import org.json.JSONObject
import traclytics.api.RequestState
import types.ActivityType

/** Money given to a person ("expense"): stored on the channel's timeline, then sent to the backend. */
open class AddGivenViewModel(application: Application) : AndroidViewModel(application) {
    private val store = PeopleActivityDbRepository(application, viewModelScope)
    val apiStatus = MutableLiveData<RequestState>()
    private var channelId = ""
    private var date = DateUtils.formatNow("yyyy-MM-dd")
    private var dateTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss", true)

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setDateForApi(date: String) {
        this.date = date
    }

    fun setDate(date: String) = setDateForApi(date)

    fun setDateTime(dateTime: String) {
        this.dateTime = dateTime
    }

    fun addGiven(amount: Int, description: String, imageUrl: String) = addEntry("expense", amount, description, imageUrl)

    protected fun addEntry(type: String, amount: Int, description: String, imageUrl: String) {
        val activity = PeopleActivity()
        activity.id = PermissionUtils.buildId(channelId)
        activity.channelId = channelId
        activity.activityType = ActivityType.TRANSACTION.value
        activity.activityTs = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss", true)
        activity.transaction.type = type
        activity.transaction.amount = amount
        activity.transaction.comments = description
        activity.transaction.transactionDate = date
        activity.transaction.transactionTs = dateTime
        activity.transaction.imageUrl = imageUrl
        apiStatus.postValue(RequestState.PROGRESS)
        // Upload the photo first when online and keep the path the blob store answers, as an edited entry does
        if (imageUrl.isNotEmpty() && NetworkUtils.isNetworkAvailable(getApplication()))
            BlobUploader.uploadFile(imageUrl).subscribe({ path ->
                activity.transaction.loadUrl = imageUrl
                activity.transaction.imageUrl = path
                saveEntry(activity)
            }, { e -> apiStatus.postValue(RequestState.ERROR.apply { message = e.message.toString() }) })
        else saveEntry(activity)
    }

    private fun saveEntry(activity: PeopleActivity) {
        store.insertActivity(listOf(activity))
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            apiStatus.postValue(RequestState.SUCCESSFUL)
            return
        }
        ActivityApi.addActivity(JSONArray().put(PeopleActivityJson.toJson2(activity)), getApplication(), object : ApiCallback {
            override fun onNext(response: Any) {
                val answer = response as JSONObject
                if (answer.getBoolean("status")) {
                    store.updateSyncedById(listOf(activity))
                    apiStatus.postValue(RequestState.SUCCESSFUL)
                } else {
                    apiStatus.postValue(RequestState.UNSUCCESSFUL.apply { message = answer.optString("message") })
                }
            }

            override fun onError(e: Throwable) {
                apiStatus.postValue(RequestState.ERROR.apply { message = e.message.toString() })
            }
        })
    }
}
