package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.BaseResponse
import com.caltalio.lib.traclytics.base.Resource

import kotlinx.coroutines.Job

import logging.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NetworkCall<ResultType : List<*>> {

    fun make(getState: MutableLiveData<Resource<ResultType>> = MutableLiveData()): LiveData<Resource<ResultType>> {

        getState.postValue(Resource.loading(null, "Loading Data"))
        val dbResult = fetchFromDb()
        if (dbResult?.value != null && dbResult.value?.isEmpty() == false) {
            getState.postValue(Resource.success(dbResult?.value, "Fetched from db"))
        }
        apiCall().enqueue(object : Callback<BaseResponse<ResultType>> {
            override fun onFailure(call: Call<BaseResponse<ResultType>>, t: Throwable) {
                Logger.log("api call onFailure- " + t.message)
                getState.postValue(
                    Resource.error(
                        null,
                        MyApplication().appContext.resources.getString(StringResourceIds.network_error)
                    )
                )
            }

            override fun onResponse(
                call: Call<BaseResponse<ResultType>>,
                response: Response<BaseResponse<ResultType>>
            ) {
                try {
                    if (response.isSuccessful && response.body()!!.status) {
                        if (shouldUpdateLocalDb(dbResult?.value, response.body()!!.data)) {
                            val job: Job? = updateDb(response.body()!!.data)
                            if (job != null) {
                                job.invokeOnCompletion {
                                    getState.postValue(
                                        Resource.success(
                                            response.body()!!.data, response.body()?.message
                                        )
                                    )
                                }
                            }
                        } else {
                            // Any thing that we want to perform when there was no any update in network
                            if (dbResult == null) getState.postValue(
                                Resource.success(
                                    response.body()!!.data,
                                    response.body()?.message
                                )
                            )
                        }
                    } else {
                        getState.postValue(
                            Resource.error(
                                null,
                                response.body()?.message.toString()
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log("make api call catch error is $e")
                    getState.postValue(
                        Resource.error(
                            null,
                            MyApplication().appContext.resources.getString(StringResourceIds.network_error)
                        )
                    )
                }
            }
        })
        return getState
    }

    abstract fun fetchFromDb(): LiveData<ResultType?>?

    abstract fun shouldUpdateLocalDb(oldData: ResultType?, newData: ResultType?): Boolean

    abstract fun updateDb(data: ResultType): Job?

    abstract fun apiCall(): Call<BaseResponse<ResultType>>
}
