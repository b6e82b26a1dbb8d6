package app.media

import android.util.Base64
import api.TraclyticsApi
import callbacks.ApiCallback
import io.reactivex.Single
import org.json.JSONObject
import java.io.File

/** Puts a ledger photo into the backend's blob store under prod/<user>/<file>, answering the path it is stored at. */
object BlobUploader {
    @JvmStatic
    fun uploadFile(localPath: String): Single<String> = Single.create { emitter ->
        val file = File(localPath)
        val path = "prod/" + PreferenceStore.instance.getCurrentUserId() + "/" + file.name
        val body = JSONObject().put("path", path).put("data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        TraclyticsApi.call("uploadBlob", body, null, object : ApiCallback {
            override fun onNext(response: Any) {
                val answer = response as JSONObject
                if (answer.getBoolean("status")) emitter.onSuccess(answer.getString("data"))
                else emitter.onError(IllegalStateException(answer.optString("message")))
            }

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        })
    }
}
