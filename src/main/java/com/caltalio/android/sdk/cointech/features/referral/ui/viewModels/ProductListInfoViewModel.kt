/*
 * Loads the referral product list on an IO coroutine and publishes the result through two LiveData
 * streams: the response itself and an ApiStatus that moves from PROGRESS to SUCCESSFUL,
 * UNSUCCESSFUL or ERROR. Failure text is written onto the status value before it is posted, so
 * observers read the message from the status they receive.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.gaming.network.GamingApiInterface
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ProductListResponse
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.utils.apiCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListInfoViewModel(context: Application) : AndroidViewModel(context) {


    private var context: Application

    init {
        this.context = context
    }

    fun getContext(): Application = context

    fun setContext(context: Application) {
        this.context = context
    }

    private val _apiStatus = MutableLiveData<ApiStatus>()
    val apiStatus: LiveData<ApiStatus> get() = _apiStatus

    private val _prodListResponse = MutableLiveData<ProductListResponse>()
    val prodListResponse: LiveData<ProductListResponse> get() = _prodListResponse


    /**
     * Built from the constructor's Application and may be null, in which case the call below gets
     * a null response and posts ERROR.
     */
    private val prodListApi: GamingApiInterface? = GamingApiManager.getGamingApiInterface(context)


    fun getRefProdList(context: Context) {
        // Values are sent with postValue because this block runs on a background IO thread, where
        // setValue is not allowed.
        viewModelScope.launch(Dispatchers.IO) {
            apiCall({
                _apiStatus.postValue(ApiStatus.PROGRESS)
                val response = prodListApi?.getProdReferList()

                if (response != null && response.isSuccessful) {
                    val prodListResponse = response.body()
                    // A body counts as success only when its status flag is true; a successful
                    // HTTP response whose status is false posts UNSUCCESSFUL with the body's
                    // message.
                    if (prodListResponse != null && prodListResponse.status) {
                        _prodListResponse.postValue(prodListResponse!!)
                        _apiStatus.postValue(ApiStatus.SUCCESSFUL)
                    } else {
                        ApiStatus.UNSUCCESSFUL.message = prodListResponse?.message.toString()
                        _apiStatus.postValue(ApiStatus.UNSUCCESSFUL)
                    }
                } else {
                    ApiStatus.ERROR.message = response?.message().toString()
                    _apiStatus.postValue(ApiStatus.ERROR)
                }

            }, {

                // This handler posts the localized no-internet text as the ERROR message; the next
                // handler uses the exception's message instead.
                ApiStatus.ERROR.message = context.getString(R.string.no_internet_connection)
                _apiStatus.postValue(ApiStatus.ERROR)
            }, { e ->

                ApiStatus.ERROR.message = e.message.toString()
                _apiStatus.postValue(ApiStatus.ERROR)
            })
        }
    }


}
