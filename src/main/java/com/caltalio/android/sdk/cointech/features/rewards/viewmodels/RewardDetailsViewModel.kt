/*
 * Holds a reward details screen's state as LiveData for views to observe. getRewardDetails fetches
 * the reward through RewardsRepository, publishes its first asset as currentAsset and keeps the
 * rest in a queue. performCta then steps through that queue, keeping the asset it replaced in
 * lastAsset. revealReward calls the reveal endpoint and flags success, and the two should* checks
 * read the revealReward flag of the current or last asset. Each network path posts a loading flag,
 * clears it on success, failure, no connection or exception, and posts any message to error.
 */
package com.caltalio.android.sdk.cointech.features.rewards.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.rewards.data.Asset
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import com.caltalio.android.sdk.cointech.features.rewards.network.RewardsRepository
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.apiCall

import java.util.Queue

import kotlinx.coroutines.launch

class RewardDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val _rewardDetailsResponse = MutableLiveData<RewardDetailsResponse?>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String?>()
    private val _assetQueue = MutableLiveData<Queue<Asset>?>()
    private val _isRewardRevealed = MutableLiveData<Boolean>()
    private val _currentAsset = MutableLiveData<Asset?>()
    /**
     * Public and mutable, but in this class it is only written by performCta, so it holds the
     * asset shown before the latest step.
     */
    var lastAsset = MutableLiveData<Asset?>()


    val assetQueue: LiveData<Queue<Asset>?>
        get() = _assetQueue

    val currentAsset: LiveData<Asset?>
        get() = _currentAsset

    val error: LiveData<String?>
        get() = _error

    val rewardDetailsResponse: LiveData<RewardDetailsResponse?>
        get() = _rewardDetailsResponse

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val isRewardRevealed: LiveData<Boolean>
        get() = _isRewardRevealed

    /**
     * Results arrive through postValue from the coroutine, so observers see them on the main
     * thread some time after this returns.
     */
    fun getRewardDetails(gameId: Long,context: Context) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            apiCall(execute = {
                val baseUrl = if (context.packageName.equals("debug", true))
                    NetworkURL.REWARD_STAGING_URL
                else NetworkURL.REWARD_PROD_URL
                CointechSdk.headerPair.put("Authorization", "Bearer YOUR_API_TOKEN")

                val rewardsRepository = RewardsRepository(context)

                val rewardsDetails = rewardsRepository.getRewardDetails(gameId,context)
                if (rewardsDetails?.isSuccessful == true) {
                    // An HTTP success can still carry status false; then the body's message
                    // becomes the error and no asset is published.
                    if (rewardsDetails.body()?.status == true) {
                        _rewardDetailsResponse.postValue(rewardsDetails.body())
                        // poll removes the head from the same queue that the next line posts, so
                        // assets [A, B, C] yield currentAsset A and assetQueue [B, C].
                        _currentAsset.postValue(rewardsDetails.body()?.rewardDetails?.assets?.poll())
                        _assetQueue.postValue(rewardsDetails.body()?.rewardDetails?.assets)
                    } else {
                        _error.postValue(rewardsDetails.body()?.message)
                    }
                   _isLoading.postValue(false)
                } else {
                   // A response that is not successful reports its HTTP message; a null response
                   // posts a null error.
                   _error.postValue(rewardsDetails?.message())
                   _isLoading.postValue(false)
                }
            },
                onNoInternet = {
                   _error.postValue(context.getString(R.string.no_internet_connection))
                   _isLoading.postValue(false)
                },
                onException = {
                   _error.postValue(it.message.toString())
                   _isLoading.postValue(false)
                })

        }
    }

    /**
     * Advances one asset: with queue [B, C] and current A, one call gives lastAsset A, current B,
     * queue [C]. With an empty or null queue, nothing changes. It writes values directly, so it
     * must run on the main thread.
     */
    fun performCta() {
        val response: RewardDetailsResponse? = rewardDetailsResponse.value
        val assets = assetQueue.value
        if (assets != null && !assets.isEmpty()) {
            lastAsset.value = _currentAsset.value
            _currentAsset.value = assetQueue.value?.poll()
        }
    }

    fun revealReward(rewardId: Long,context: Context) {
        viewModelScope.launch {
            // Here the loading flag is posted inside the execute block, whereas getRewardDetails
            // posts it before apiCall.
            apiCall(execute = {
                _isLoading.postValue(true)
                val rewardsRepository = RewardsRepository(context)
                val rewardsDetails = rewardsRepository.getRevealReward(rewardId,context)
                if (rewardsDetails?.isSuccessful == true) {
                    if (rewardsDetails.body()?.status == true) {
                        // This flag is only ever set to true in this class and is never reset.
                        _isRewardRevealed.postValue(true)
                    } else {
                        _error.postValue(rewardsDetails.body()?.message)
                    }
                    _isLoading.postValue(false)
                } else {
                    _error.postValue(rewardsDetails?.message())
                    _isLoading.postValue(false)
                }
            },
                onNoInternet = {
                    _error.postValue(context.getString(R.string.no_internet_connection))
                    _isLoading.postValue(false)
                },
                onException = {
                    _error.postValue(it.message.toString())
                    _isLoading.postValue(false)
                })
        }
    }

    /**
     * True only when the asset now shown has revealReward set; null counts as false.
     */
    fun shouldCallRevealRewardApi(): Boolean {
        return (currentAssetValue != null && currentAssetValue?.revealReward == true)
    }

    /**
     * Same check applied to the asset that performCta replaced.
     */
    fun shouldRevealReward(): Boolean {
        return (lastAssetValue != null && lastAssetValue?.revealReward == true)
    }

    private val currentAssetValue: Asset?
        get() = currentAsset.value


    val lastAssetValue: Asset?
        get() = lastAsset.value

}
