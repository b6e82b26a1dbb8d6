/*
 * Submits an offer claim for a user and exposes the outcome as LiveData. submitClaim launches a
 * coroutine in viewModelScope and hands apiCall three blocks: one posts the claim through
 * OfferDetailsRepository, and two build failure responses. Each block writes an OfferClaimResponse
 * into _apiResponse, which observers read through apiResponse.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.OfferDetailsRepository
import com.caltalio.android.sdk.cointech.utils.apiCall
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.json.JSONObject

class OfferDetailsViewModel(var applicationContext: Application):
    AndroidViewModel(applicationContext) {

    /**
     * Written only with postValue, so background threads can write it; if several values are
     * posted before the main thread runs, observers see only the last.
     */
    private val _apiResponse = MutableLiveData<OfferClaimResponse>()
    var apiResponse : LiveData<OfferClaimResponse> = _apiResponse

    fun submitClaim(userId: Int, offerId:Int) {
        viewModelScope.launch {
            apiCall(
                execute = {

                    val body = JSONObject().apply {
                        // Builds the body with org.json, then re-parses its text as a Gson
                        // JsonObject for postOfferClaim; userId 7 and offerId 3 give
                        // {"user_id":7,"offer_id":3}.
                        put("user_id",userId)
                        put("offer_id", offerId)
                    }
                    val json = JsonParser().parse(body.toString()) as JsonObject;
                    val response = OfferDetailsRepository(applicationContext).postOfferClaim(json)
                    if(response?.body() != null) _apiResponse.postValue(response.body())
                    else _apiResponse.postValue(OfferClaimResponse(null,"Try Again",false))
                },
                onNoInternet = {
                    _apiResponse.postValue(OfferClaimResponse(null,applicationContext.getString(R.string.no_internet_connection),false))
                },
                onException = {
                    it.printStackTrace()
                    _apiResponse.postValue(OfferClaimResponse(null,it.toString(),false))
                }
            )
        }

    }


}
