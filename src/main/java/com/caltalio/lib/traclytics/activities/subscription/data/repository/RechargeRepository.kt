/*
 * Fetches recharge plans and recharge status for a tractor and submits recharge renewal requests
 * through TraclyticsApi, publishing each outcome as a Resource on one of three LiveData fields.
 * Each method passes an ApiCallback: its onSubscribe posts a loading state, its onNext parses the
 * JSONObject reply with Gson into a BaseResponse and posts success or error according to
 * isSuccessful, and its onError posts an error with no data. Callers read results by observing the
 * matching LiveData field, not from the return value. The three methods share only the context and
 * do not depend on one another's call order.
 */
package com.caltalio.lib.traclytics.activities.subscription.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.TraclyticsApi
import callbacks.ApiCallback
import com.caltalio.android.sdk.cointech.features.data.vo.BaseResponse
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.subscription.data.remote.requests.RechargeRequest
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargePlan
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeRequestResponse
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeStatus
import com.caltalio.lib.traclytics.base.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import io.reactivex.disposables.Disposable

/**
 * The context supplies the loading label text and is also handed to the renewal call.
 */
class RechargeRepository(val context: Context) {

    /**
     * Plans are keyed by the map keys of the response data. An error Resource here can still carry
     * the data parsed from a failed response.
     */
    val rechargePlans = MutableLiveData<Resource<HashMap<String, RechargePlan>>>()
    val rechargeStatus = MutableLiveData<Resource<RechargeStatus>>()
    val rechargeRequestResult = MutableLiveData<Resource<RechargeRequestResponse>>()

    /**
     * getRechargeStatus and requestRecharge repeat this callback shape; only the parsed type and
     * the target LiveData differ.
     */
    suspend fun getRechargePlans(tractorId: Long) {
        TraclyticsApi.getRechargePlans(tractorId, object : ApiCallback {
            override fun onSubscribe(disposable: Disposable) {
                // postValue is used rather than setValue, so these callbacks may run off the main
                // thread. LiveData delivers the value on the main thread, and a later post before
                // delivery replaces this one.
                rechargePlans.postValue(
                    Resource.loading(null, context.getString(R.string.label_loading))
                )
                super.onSubscribe(disposable)
            }

            override fun onNext(res: Any) {
                with(Gson()) {
                    (res as JSONObject).let {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds RechargePlan values inside the map instead of generic maps.
                        val response = fromJson<BaseResponse<HashMap<String, RechargePlan>?>>(
                            it.toString(),
                            object : TypeToken<BaseResponse<HashMap<String, RechargePlan>?>>() {}.type
                        )

                        // Only BaseResponse.isSuccessful chooses the branch. In both branches the
                        // parsed data and message are forwarded unchanged.
                        if (response.isSuccessful) {
                            rechargePlans.postValue(
                                Resource.success(
                                    response.data,
                                    response.message
                                )
                            )
                        } else {
                            // Resource.error needs a non-null String, so a null message becomes
                            // the text "null".
                            rechargePlans.postValue(
                                Resource.error(
                                    response.data,
                                    response.message.toString()
                                )
                            )
                        }
                    }
                }
                super.onNext(res)
            }

            override fun onError(e: Throwable) {
                // Transport failures post no data. A Throwable without a message yields the text
                // "null".
                rechargePlans.postValue(Resource.error(null, e?.message.toString()))
                super.onError(e)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

    /**
     * Replies are parsed as a single nullable RechargeStatus and posted to rechargeStatus.
     */
    suspend fun getRechargeStatus(tractorId: Long) {
        TraclyticsApi.getRechargeStatus(tractorId, object : ApiCallback {
            override fun onSubscribe(disposable: Disposable) {
                rechargeStatus.postValue(
                    Resource.loading(null, context.getString(R.string.label_loading))
                )
                super.onSubscribe(disposable)
            }

            override fun onNext(res: Any) {
                with(Gson()) {
                    (res as JSONObject).let {
                        val response = fromJson<BaseResponse<RechargeStatus?>>(
                            it.toString(),
                            object : TypeToken<BaseResponse<RechargeStatus?>>() {}.type
                        )

                        if (response.isSuccessful) {
                            rechargeStatus.postValue(
                                Resource.success(
                                    response.data,
                                    response.message
                                )
                            )
                        } else {
                            rechargeStatus.postValue(
                                Resource.error(
                                    response.data,
                                    response.message.toString()
                                )
                            )
                        }
                    }
                }
                super.onNext(res)
            }

            override fun onError(e: Throwable) {
                rechargeStatus.postValue(Resource.error(null, e?.message.toString()))
                super.onError(e)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

    /**
     * Outcomes are posted to rechargeRequestResult, with a nullable RechargeRequestResponse as
     * data.
     */
    suspend fun requestRecharge(tractorId: Long, planId: Long) {
        val request = RechargeRequest().apply {
            this.tractorId = tractorId
            this.planId = planId
            // Every request built here is tagged with the fixed source "app".
            source = "app"
        }

        // The body is produced by serializing the request with Gson and reparsing that string as a
        // JSONObject, so only fields Gson serializes are sent.
        TraclyticsApi.requestRechargeRenewal(
            object : ApiCallback {
                override fun onSubscribe(disposable: Disposable) {
                    rechargeRequestResult.postValue(
                        Resource.loading(null, context.getString(R.string.label_loading))
                    )
                    super.onSubscribe(disposable)
                }

                override fun onNext(res: Any) {
                    with(Gson()) {
                        (res as JSONObject).let {
                            val response = fromJson<BaseResponse<RechargeRequestResponse?>>(
                                it.toString(),
                                object : TypeToken<BaseResponse<RechargeRequestResponse?>>() {}.type
                            )

                            if (response.isSuccessful) {
                                rechargeRequestResult.postValue(
                                    Resource.success(
                                        response.data,
                                        response.message
                                    )
                                )
                            } else {
                                rechargeRequestResult.postValue(
                                    Resource.error(
                                        response.data,
                                        response.message.toString()
                                    )
                                )
                            }
                        }
                    }
                    super.onNext(res)
                }

                override fun onError(e: Throwable) {
                    rechargeRequestResult.postValue(Resource.error(null, e?.message.toString()))
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            },
            JSONObject(Gson().toJson(request)),
            context
        )
    }
}
