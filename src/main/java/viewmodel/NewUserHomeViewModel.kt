package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.TraclyticsApi
import callbacks.ApiCallback
import org.json.JSONObject
import traclytics.api.RequestState

/** The new-user home's app rating: sends the stars and the text typed, and tells the screen how it went. */
class NewUserHomeViewModel : ViewModel() {

    private val feedbackStatus = MutableLiveData<RequestState>()

    fun getFeedbackStatus(): LiveData<RequestState> = feedbackStatus

    fun sendFeedback(context: Context, rating: Int, feedback: String) {
        feedbackStatus.value = RequestState.PROGRESS
        val body = JSONObject().put("rating", rating).put("feedback", feedback)
        TraclyticsApi.postCustomerFeedback(object : ApiCallback {
            override fun onNext(response: Any) {
                val json = response as JSONObject
                val state = if (json.optBoolean("status")) RequestState.SUCCESSFUL else RequestState.UNSUCCESSFUL
                state.message = json.optString("message")
                feedbackStatus.value = state
            }

            override fun onError(e: Throwable) {
                RequestState.ERROR.message = e.message ?: ""
                feedbackStatus.value = RequestState.ERROR
            }
        }, body, context)
    }
}
