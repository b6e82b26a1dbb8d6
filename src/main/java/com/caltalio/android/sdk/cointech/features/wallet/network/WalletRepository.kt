/*
 * Wallet data source: both calls go through the shared gaming API interface with the SDK header
 * pair. Each returns the raw Retrofit response, or null when that interface is null, so callers
 * must handle both cases.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import retrofit2.Response

class WalletRepository(private val context: Context) {
    /**
     * filter is forwarded to getRewardsData unchanged, null included.
     */
    suspend fun getAllRewards(filter: String?): Response<WalletResponse>? {
        return GamingApiManager.getGamingApiInterface(context)?.getRewardsData(filter,CointechSdk.headerPair)
    }

    /**
     * volleyTag is passed straight through as the history call's argument.
     */
    suspend fun getRewardHistory(volleyTag: String?): Response<RewardHistoryResponse>? {
        return GamingApiManager.getGamingApiInterface(context)?.getRewardsHistoryData(volleyTag,CointechSdk.headerPair)
    }

}
