/*
 * Sends an offer claim through the shared gaming API interface, along with the SDK header pair.
 */
package com.caltalio.android.sdk.cointech.features.wallet.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.google.gson.JsonObject
import retrofit2.Response

class OfferDetailsRepository(private val context: Context) {
    /**
     * The JSON body is forwarded as given, null included; the result is null when no API interface
     * is returned, otherwise the raw Retrofit response.
     */
    suspend fun postOfferClaim(`object`: JsonObject?): Response<OfferClaimResponse>? {
        return GamingApiManager.getGamingApiInterface(context)?.postOfferClaim(`object`,CointechSdk.headerPair)
    }
}
