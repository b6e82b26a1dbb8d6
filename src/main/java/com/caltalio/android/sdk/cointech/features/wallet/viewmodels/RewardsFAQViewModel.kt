/*
 * Fetches rewards FAQ data and exposes the result as LiveData. getRewardsFAQData launches a
 * coroutine in viewModelScope and hands apiCall three blocks, each of which posts a
 * RewardsFAQResponse into _apiResponse; observers read it through apiResponse.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardsFAQResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.FAQsRepository
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.launch

class RewardsFAQViewModel(var applicationContext: Application):
    AndroidViewModel(applicationContext) {

    private val _apiResponse = MutableLiveData<RewardsFAQResponse>()
    var apiResponse : LiveData<RewardsFAQResponse> = _apiResponse

    /**
     * Each call builds a new FAQsRepository and starts a separate request. A null response or null
     * body posts a response made of null, "Try Again" and false. The no-internet block posts the
     * localized string instead, and the exception block posts the exception's text.
     */
    fun getRewardsFAQData() {
        viewModelScope.launch {
            apiCall(
                execute = {
                    val response = FAQsRepository(applicationContext).getRewardsFAQData()
                    if(response?.body() != null) _apiResponse.postValue(response.body())
                    else _apiResponse.postValue(RewardsFAQResponse(null,"Try Again",false))
                },
                onNoInternet = {
                    _apiResponse.postValue(RewardsFAQResponse(null,applicationContext.getString(R.string.no_internet_connection),false))
                },
                onException = {
                    it.printStackTrace()
                    _apiResponse.postValue(RewardsFAQResponse(null,it.toString(),false))
                }
            )
        }

    }

}
