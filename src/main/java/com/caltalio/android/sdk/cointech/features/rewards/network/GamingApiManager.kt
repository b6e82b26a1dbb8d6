/*
 * Builds the Retrofit client for reward and gaming calls against NetworkURL.REWARD_Final_URL. An
 * OkHttp network interceptor adds the current Authorization and lan headers from CointechSdk to
 * each outgoing request. Callers use getGamingApiInterface, which builds the interface, stores it
 * in apiInterface and returns it.
 */
package com.caltalio.android.sdk.cointech.features.rewards.network

import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.gaming.network.GamingApiInterface
import com.caltalio.android.sdk.cointech.network.NetworkURL
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object GamingApiManager {

    private var apiInterface: GamingApiInterface? = null


    private fun createApiInterface(context: Context) {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

        // Scalars is added before Gson, and Retrofit tries converters in the order they were
        // added. Plain strings and primitives therefore skip JSON parsing, and Gson handles every
        // other body type.
        apiInterface = Retrofit.Builder().baseUrl(NetworkURL.REWARD_Final_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(provideHttpRequest(context))
            .build()
            .create(GamingApiInterface::class.java)
    }

    /**
     * A new Retrofit instance is built on every call instead of reusing the stored one.
     */
    fun getGamingApiInterface(context: Context): GamingApiInterface? {
        createApiInterface(context)
        return apiInterface
    }


    fun provideHttpRequest(context: Context): OkHttpClient {
        return OkHttpClient.Builder().connectTimeout(
            300,
            TimeUnit.SECONDS
        ).readTimeout(
            300,
            TimeUnit.SECONDS
        ).writeTimeout(
            300,
            TimeUnit.SECONDS
        ).addNetworkInterceptor(object : Interceptor {
            // The headers are read from CointechSdk when each request is sent. Later changes to
            // those maps apply to the next request without rebuilding the client.
            override fun intercept(chain: Interceptor.Chain): Response {

                val newRequest = chain.request().newBuilder()


                // header() replaces any existing value rather than adding a second Authorization
                // header.
                if (CointechSdk.gameAuthHeader.containsKey("Authorization"))
                    newRequest.header("Authorization", CointechSdk.gameAuthHeader["Authorization"].toString())

                // Fall back to a language chosen by the host app's package when none is set
                if (CointechSdk.headerPair.containsKey("lan"))
                    newRequest.header("lan", CointechSdk.headerPair["lan"].toString())
                else
                    if (context.packageName.contains("operatorapp")) {
                        newRequest.header("lan", "hi")
                    } else {
                        newRequest.header("lan", "en")
                    }


                return chain.proceed(newRequest.build())
            }
        }).build()
    }

}
