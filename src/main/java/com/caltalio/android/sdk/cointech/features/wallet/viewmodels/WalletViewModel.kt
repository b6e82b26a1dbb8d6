/*
 * Fetches a user's rewards and reward history through WalletRepository and publishes each outcome
 * as LiveData for observers. Each public method launches a coroutine in viewModelScope, so the
 * work is cancelled when the ViewModel is cleared. It passes apiCall three lambdas: a request
 * block, a handler that posts the no-internet message and an exception handler. Every branch posts
 * a value, so observers always receive a response object.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.WalletRepository
import com.caltalio.android.sdk.cointech.utils.apiCall

import kotlinx.coroutines.launch

class WalletViewModel(var applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    /**
     * Only this class writes to it, and screens observe it through the read-only apiResponse.
     */
    private val _apiResponse = MutableLiveData<WalletResponse>()
    var apiResponse: LiveData<WalletResponse> = _apiResponse

    private val _apiResponseRewardHistory = MutableLiveData<RewardHistoryResponse>()
    var apiResponseRewardHistory: LiveData<RewardHistoryResponse> = _apiResponseRewardHistory

    fun getAllRewards(userId: String){
        // postValue can be called from any thread, but if several values are posted before the
        // main thread runs, observers see only the last.
        viewModelScope.launch {
            apiCall(
                suspend {
                    val response = WalletRepository(applicationContext).getAllRewards(userId)
                    val data = response?.body()
                    // A null response or null body posts a response holding null, "Try Again" and
                    // false, so the observer still gets a value.
                    if (data != null) {
                        _apiResponse.postValue(data!!)
                    }else{
                        _apiResponse.postValue(WalletResponse(null,"Try Again",false))
                    }
                },
                {
                    _apiResponse.postValue(WalletResponse(null,applicationContext.getString(R.string.no_internet_connection),false))
                },
                { exception ->
                    exception.printStackTrace()
                    // A null exception message becomes the text "null" through toString.
                    _apiResponse.postValue(WalletResponse(null,exception.message.toString(),false))
                }
            )
        }
    }

    fun getRewardsHistory(userId: String){
        viewModelScope.launch {
            apiCall(
                suspend {
                    // This follows the same flow as getAllRewards, but the result goes to
                    // apiResponseRewardHistory.
                    val response = WalletRepository(applicationContext).getRewardHistory(userId)
                    val data = response?.body()
                    if (data != null) {
                        _apiResponseRewardHistory.postValue(data!!)
                    }else{
                        _apiResponseRewardHistory.postValue(RewardHistoryResponse(null,"Try Again",false))
                    }
                },
                {
                    _apiResponseRewardHistory.postValue(RewardHistoryResponse(null,applicationContext.getString(R.string.no_internet_connection),false))
                },
                { exception ->
                    exception.printStackTrace()
                    _apiResponseRewardHistory.postValue(RewardHistoryResponse(null,exception.message.toString(),false))
                }
            )
        }
    }
}
