package com.caltalio.android.sdk.cointech.network

import com.caltalio.android.sdk.cointech.features.data.vo.CampaignImpression
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiInterface {

    @GET
    suspend fun getCampaignsData(@Url url: String): Response<String?>

    @POST
    suspend fun handShakeCampaign(
        @Url url: String,
        @Body body: JsonObject,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<String?>

    @POST
    suspend fun sendCampaignImpressions(
        @Url url: String,
        @Body campaignImpression: CampaignImpression,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<String?>
}
