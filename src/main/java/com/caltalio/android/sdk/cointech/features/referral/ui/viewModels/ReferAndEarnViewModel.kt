/*
 * Loads, submits and explains referrals for the refer-and-earn screen by calling the referral API
 * on the IO dispatcher and publishing results through LiveData. Each network method posts PROGRESS
 * and then an outcome to the one shared status stream, while a successful body goes to its own
 * stream. A list fetch always chains into an FAQ fetch, whatever its outcome, so the FAQ loads
 * after every list attempt. The submitted-referral getter only reads the last list body, so it
 * stays empty until a list fetch has succeeded.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.gaming.network.GamingApiInterface
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralContact
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Application passed in is used both to build the API interface and to resolve the
 * no-connection string in the failure callbacks.
 */
class ReferAndEarnViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * One status stream serves all three calls, so observers see whichever call posted last; after
     * getReferrals that is usually the FAQ result, not the list result.
     */
    internal val _apiStatus = MutableLiveData<ApiStatus>()
    internal val _referralSubmitResponse = MutableLiveData<ReferralSubmitResponse>()
    private val _referralListResponse = MutableLiveData<ReferralListResponse>()
    private val _referralFaqResponse = MutableLiveData<ReferralFAQResponse>()
    /**
     * Nullable; when it is null every call falls into its error branch, because the safe call
     * yields a null response.
     */
    internal var referralApi: GamingApiInterface? =
        GamingApiManager.getGamingApiInterface(context)

    val apiStatus: LiveData<ApiStatus> get() = _apiStatus
    val referralFaqResponse: LiveData<ReferralFAQResponse> get() = _referralFaqResponse
    val referralListResponse: LiveData<ReferralListResponse> get() = _referralListResponse
    val referralSubmitResponse: LiveData<ReferralSubmitResponse> get() = _referralSubmitResponse


    fun init(lan: String, authToken: String = "Bearer YOUR_AUTH_TOKEN") {
        NetworkURL.REWARD_STAGING_URL
    }

    /**
     * Builds a new list with one ReferralContact per contact, keeping name, mobileNo and district
     * in input order; an empty input gives an empty list.
     */
    fun getReferralList(contactList: ArrayList<ContactInfoModel>): ArrayList<ReferralContact> {
        val referralList : ArrayList<ReferralContact> = ArrayList()
        for (i in contactList) {
            referralList.add(ReferralContact(i.name, i.mobileNo, i.district))
        }
        return referralList

    }


    fun getReferrals(userId: Int, referralId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Declared outside apiCall so the work lambda and both failure callbacks assign the
            // same variable.
            var status = ApiStatus.PROGRESS
            apiCall(
                {
                    // Posted inside the work lambda, so observers get PROGRESS just before the
                    // request goes out.
                    _apiStatus.postValue(status)
                    val referralListRequest = ReferralListRequest(userId, referralId)
                    val referralListResponse = referralApi?.getReferralList(referralListRequest)
                    // Success needs a non-null response, an HTTP success code and a body whose
                    // status is true; a null body fails the == true check and lands in the
                    // UNSUCCESSFUL branch with the message text "null".
                    if (referralListResponse != null && referralListResponse.isSuccessful) {
                        if (referralListResponse.body()?.status == true) {
                            // The list body is posted before the SUCCESSFUL status.
                            _referralListResponse.postValue(referralListResponse.body())
                            status = ApiStatus.SUCCESSFUL
                            _apiStatus.postValue(status)
                        } else {
                            status = ApiStatus.UNSUCCESSFUL
                            status.message = referralListResponse.body()?.message.toString()
                            _apiStatus.postValue(status)
                        }
                    } else {
                        status = ApiStatus.ERROR
                        // With no response at all, the safe call gives null and toString turns it
                        // into the text "null".
                        status.message = referralListResponse?.message().toString()
                        _apiStatus.postValue(status)
                    }
                    // The FAQ fetch is chained from this branch and from both failure callbacks
                    // below, so it runs after every list attempt.
                    getReferralFAQData(referralId)

                },
                {
                    status = ApiStatus.ERROR
                    status.message = context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(status)
                    getReferralFAQData(referralId)

                },
                { status = ApiStatus.ERROR
                    status.message = it.message.toString()
                    _apiStatus.postValue(status)
                    getReferralFAQData(referralId)
                }
            )
        }

    }


    fun submitReferrals(userId: Int, referralId: Int, referrals : ArrayList<ContactInfoModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            var status = ApiStatus.PROGRESS
            apiCall(
                {
                    _apiStatus.postValue(status)
                    // Contacts are converted by getReferralList before being wrapped in the
                    // request.
                    val request = ReferralSubmitRequest(userId, referralId, getReferralList(referrals))
                    val referralSubmitResponse = referralApi?.getSubmitReferrals(request)
                    // Only a non-null response enters this block; both inner branches end in an
                    // assignment or a post, so the elvis below is reached only when the response
                    // itself is null.
                    referralSubmitResponse?.let {
                        if (it.isSuccessful) {
                            val response: ReferralSubmitResponse? =
                                it.body()
                            // A null body skips this block and falls to the run below, which sets
                            // UNSUCCESSFUL with an empty message.
                            response?.let {
                                if (it.status) {
                                    status = ApiStatus.SUCCESSFUL
                                    // Only a body whose status is true is published; a false
                                    // status publishes just its message through the status stream.
                                    _referralSubmitResponse.postValue(it)
                                } else {
                                    status = ApiStatus.UNSUCCESSFUL
                                    status.message = it.message.toString()
                                }
                            }
                                ?: kotlin.run {
                                    status = ApiStatus.UNSUCCESSFUL
                                    status.message = ""
                                }
                        } else {
                            status = ApiStatus.ERROR
                            // For an HTTP failure the message comes from the response's own
                            // message() rather than from a body.
                            status.message = it.message()
                        }
                    }
                        ?: kotlin.run {
                            status = ApiStatus.ERROR
                            status.message = referralSubmitResponse?.message().toString()
                        }
                    // Unlike the other two calls, the outcome is posted once here after every
                    // branch has set status.
                    _apiStatus.postValue(status)
                },
                {
                    status = ApiStatus.ERROR
                    status.message = context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(status)
                },
                {
                    status = ApiStatus.ERROR
                    status.message = it.message.toString()
                    _apiStatus.postValue(status)
                }
            )
        }
    }

    fun getReferralFAQData(referralId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var status = ApiStatus.PROGRESS
            apiCall(
                {
                    _apiStatus.postValue(status)
                    // Holds the FAQ response despite its name.
                    val referralFAQRequest = referralApi?.getReferralFaq(referralId)
                    if (referralFAQRequest != null && referralFAQRequest.isSuccessful) {
                        if (referralFAQRequest.body()?.status == true) {
                            _referralFaqResponse.postValue(referralFAQRequest.body())
                            status = ApiStatus.SUCCESSFUL
                            _apiStatus.postValue(status)
                        } else {
                            status = ApiStatus.UNSUCCESSFUL
                            // Both failure branches of the FAQ call post an empty message rather
                            // than text from the server.
                            status.message = ""
                            _apiStatus.postValue(status)
                        }
                    } else {
                        status = ApiStatus.ERROR
                        status.message = ""
                        _apiStatus.postValue(status)
                    }

                },
                {
                    status = ApiStatus.ERROR
                    status.message = context.getString(R.string.no_internet_connection)
                    _apiStatus.postValue(status)
                },
                {
                    status = ApiStatus.ERROR
                    status.message = it.message.toString()
                    _apiStatus.postValue(status)
                }
            )
        }
    }

    fun getSubmittedReferrals(): ArrayList<ReferralHistoryModel> {
        // Reads the LiveData's current value, which a postValue updates only once it runs on the
        // main thread; a missing response, data or referrals list gives a new empty list.
        return referralListResponse.value?.data?.referrals ?: ArrayList()
    }
}
