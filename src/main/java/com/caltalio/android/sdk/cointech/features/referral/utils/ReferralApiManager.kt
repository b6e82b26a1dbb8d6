/*
 * Builds the referral network stack in order: provideHttpRequest makes an OkHttp client with long
 * timeouts whose interceptor stamps each request with auth and language headers, provideRetrofit
 * binds that client to a base URL with Gson conversion, and provideReferralApi produces the
 * ReferralApi implementation. Nothing is cached, so each call builds new objects.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import com.caltalio.android.sdk.cointech.features.referral.network.ReferralApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ReferralApiManager {

    fun provideReferralApi(retrofit: Retrofit): ReferralApi {
        return retrofit.create(ReferralApi::class.java)
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient).build()
    }

    fun provideHttpRequest(authToken: String, appLanguage: String): OkHttpClient {
        return OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val newRequest = chain.request().newBuilder().apply {
                        header("Authorization", authToken)
                        header("lan", appLanguage)
                    }.build()
                    return chain.proceed(newRequest)
                }
            }).build()
    }

}
