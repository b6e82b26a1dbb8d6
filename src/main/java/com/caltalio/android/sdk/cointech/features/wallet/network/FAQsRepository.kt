/*
 * Fetches the rewards FAQ through the shared gaming API interface, sending the SDK header pair
 * with the request.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardsFAQResponse
import retrofit2.Response

class FAQsRepository(private val context: Context) {
    /**
     * The safe call makes the result null when getGamingApiInterface returns null; otherwise the
     * raw Retrofit response comes back unchecked.
     */
    suspend fun getRewardsFAQData(): Response<RewardsFAQResponse>? {
        return GamingApiManager.getGamingApiInterface(context)?.getRewardsFAQData(CointechSdk.headerPair)
    }
}
