package com.caltalio.android.sdk.cointech.features.gaming.network

import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ProductListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardsFAQResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import com.caltalio.android.sdk.cointech.utils.Constants
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// The rewards backend (NetworkURL.REWARD_Final_URL)
interface GamingApiInterface {

    @GET
    suspend fun getRewardDetails(@Url url: String, @HeaderMap headers: HashMap<String, Any>): Response<RewardDetailsResponse>

    @GET
    suspend fun getRewardRevel(@Url url: String, @HeaderMap headers: HashMap<String, Any>): Response<RewardDetailsResponse>

    @POST(Constants.POST_REWARDS_DATA)
    suspend fun getRewardsData(@Path("user_id") userId: String?, @HeaderMap headers: HashMap<String, Any>): Response<WalletResponse>

    @GET(Constants.GET_REWARDS_HISTORY_DATA)
    suspend fun getRewardsHistoryData(@Path("user_id") userId: String?, @HeaderMap headers: HashMap<String, Any>): Response<RewardHistoryResponse>

    @GET(Constants.GET_REWARDS_FAQ_DATA)
    suspend fun getRewardsFAQData(@HeaderMap headers: HashMap<String, Any>): Response<RewardsFAQResponse>

    @POST(Constants.POST_OFFER_CLAIM)
    suspend fun postOfferClaim(@Body body: JsonObject?, @HeaderMap headers: HashMap<String, Any>): Response<OfferClaimResponse>

    @GET("/getProdReferList")
    suspend fun getProdReferList(): Response<ProductListResponse>

    @POST("/referral/list")
    suspend fun getReferralList(@Body request: ReferralListRequest): Response<ReferralListResponse>

    @POST("/referral/submit")
    suspend fun getSubmitReferrals(@Body referralSubmitRequest: ReferralSubmitRequest): Response<ReferralSubmitResponse>

    @GET("/referral/faqs")
    suspend fun getReferralFaq(@Query("referral_id") referralId: Int): Response<ReferralFAQResponse>
}
