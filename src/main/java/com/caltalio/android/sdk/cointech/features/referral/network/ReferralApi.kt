/*
 * Retrofit contract for the referral endpoints: one GET for the FAQs and two POSTs that send a
 * JSON request body. Each suspend call returns a Response, so HTTP error codes come back as values
 * to check rather than as thrown exceptions.
 */
package com.caltalio.android.sdk.cointech.features.referral.network

import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import retrofit2.Response

interface ReferralApi {

    /**
     * The leading slash resolves the path from the host root, ignoring any path segment in the
     * base URL.
     */
    @GET("/referral/faqs")
    suspend fun getReferralFaq(): Response<ReferralFAQResponse>

    @POST("/referral/submit")
    suspend fun submitReferral(
        @Body request: ReferralSubmitRequest
    ): Response<ReferralSubmitResponse>

    @POST("/referral/list")
    suspend fun getReferralList(
        @Body request: ReferralListRequest
    ): Response<ReferralListResponse>

}
