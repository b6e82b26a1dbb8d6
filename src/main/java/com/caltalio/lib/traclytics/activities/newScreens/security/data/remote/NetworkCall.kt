/*
 * Loads a list cache-first and then from the network, reporting each stage as a Resource on one
 * LiveData. make posts loading, then posts the cached list from fetchFromDb if it is non-empty,
 * then enqueues apiCall. On a successful response, shouldUpdateLocalDb compares the cached list
 * with the fresh one; if it returns true, success is posted only after updateDb's Job completes.
 * Transport failures, unsuccessful statuses and thrown exceptions each post an error Resource.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import android.content.Context
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.base.Resource

import kotlinx.coroutines.Job

import logging.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ResultType is bounded to List so that the cached value can be checked for emptiness.
 */
abstract class NetworkCall<ResultType : List<*>>(private val context: Context) {

    /**
     * Passing in an existing getState lets a caller reuse one LiveData across calls; postValue is
     * used throughout because it works from any thread.
     */
    fun make(getState: MutableLiveData<Resource<ResultType>> = MutableLiveData()): LiveData<Resource<ResultType>> {

        getState.postValue(Resource.loading(null, "Loading Data"))
        val dbResult = fetchFromDb()
        // Only the value fetchFromDb holds right now is read, since the LiveData is never observed
        // here; a source that fills in later adds nothing to this check or to shouldUpdateLocalDb.
        if (dbResult?.value != null && dbResult.value?.isEmpty() == false) {
            getState.postValue(Resource.success(dbResult?.value, "Fetched from db"))
        }
        apiCall().enqueue(object : Callback<BaseResponse<ResultType>> {
            override fun onFailure(call: Call<BaseResponse<ResultType>>, t: Throwable) {
                Logger.log("api call onFailure- " + t.message)
                getState.postValue(
                    Resource.error(
                        null,
                        context.resources.getString(StringResourceIds.network_error)
                    )
                )
            }

            override fun onResponse(
                call: Call<BaseResponse<ResultType>>,
                response: Response<BaseResponse<ResultType>>
            ) {
                try {
                    // An empty body makes body()!! throw, which the catch below turns into the
                    // generic network error.
                    if (response.isSuccessful && response.body()!!.getStatus()) {
                        // When no update is needed, the network data is posted only if the cache
                        // was null or empty (isEmpty() != false covers both); otherwise the cached
                        // list already posted stays current.
                        if (shouldUpdateLocalDb(dbResult?.value, response.body()!!.getData())) {
                            val job: Job? = updateDb(response.body()!!.getData())
                            // If updateDb returns null, no success is posted and observers keep
                            // the loading or cached value.
                            if (job != null) {
                                job.invokeOnCompletion {
                                    getState.postValue(
                                        Resource.success(
                                            response.body()!!.getData(), response.body()?.getMessage()
                                        )
                                    )
                                }
                            }
                        } else {
                            // Any thing that we want to perform when there was no any update in network
                            if (dbResult?.value?.isEmpty() != false) getState.postValue(
                                Resource.success(
                                    response.body()!!.getData(),
                                    response.body()?.getMessage()
                                )
                            )
                        }
                    } else {
                        // The server's message, not the generic network string, is shown for an
                        // HTTP error or a false status.
                        getState.postValue(
                            Resource.error(
                                null,
                                response.body()?.getMessage().toString()
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log("make api call catch error is $e")
                    getState.postValue(
                        Resource.error(
                            null,
                            context.resources.getString(StringResourceIds.network_error)
                        )
                    )
                }
            }
        })
        // Returns at once; later states arrive through the LiveData as the callback runs.
        return getState
    }

    /**
     * May return null or hold a null value; both count as no cache.
     */
    abstract fun fetchFromDb(): LiveData<out ResultType?>?

    abstract fun shouldUpdateLocalDb(oldData: ResultType?, newData: ResultType?): Boolean

    abstract fun updateDb(data: ResultType?): Job?

    abstract fun apiCall(): Call<BaseResponse<ResultType>>
}
