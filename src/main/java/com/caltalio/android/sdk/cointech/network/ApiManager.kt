package com.caltalio.android.sdk.cointech.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiManager {

    // The campaigns backend; callers pass full URLs built on NetworkURL.BASE_URL
    @JvmField
    val apiInterface: ApiInterface? = Retrofit.Builder().baseUrl(NetworkURL.BASE_URL + "/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInterface::class.java)

    fun getApiInterface(): ApiInterface? = apiInterface
}
