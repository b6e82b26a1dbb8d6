/*
 * Fetches reward details and reveal results by reward id through GamingApiManager. Each method
 * builds a path from the id and passes CointechSdk.headerPair along, and returns null if no API
 * interface is available.
 */
package com.caltalio.android.sdk.cointech.features.rewards.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import retrofit2.Response

class RewardsRepository(private val context: Context) {

    suspend fun getRewardDetails(id: Long, context: Context): Response<RewardDetailsResponse>? {
        val url = "/rewards/detail/$id"
        return GamingApiManager.getGamingApiInterface(context)?.getRewardDetails(
            url,CointechSdk.headerPair)
    }

    suspend fun getRevealReward(id: Long, context: Context): Response<RewardDetailsResponse>? {
        // Example: id 42 gives /rewards/reveal/42.
        val url = "/rewards/reveal/$id"
        return GamingApiManager.getGamingApiInterface(context)?.getRewardRevel(url,
            CointechSdk.headerPair)
    }

}
