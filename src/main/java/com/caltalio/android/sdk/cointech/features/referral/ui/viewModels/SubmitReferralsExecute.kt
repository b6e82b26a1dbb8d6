/*
 * Submits the chosen contacts as referrals and reports the outcome through the view model's status
 * LiveData, keeping the latest status in the shared AtomicReference. It first re-posts the current
 * status, then builds the request from the user id, the referral id and the converted contacts. If
 * the HTTP call succeeds and the body's status is true, it posts the body and SUCCESSFUL. If the
 * call succeeds but that status is false, it posts UNSUCCESSFUL with the body's message; every
 * other case posts ERROR.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Response

internal class SubmitReferralsExecute(private val viewModel:ReferAndEarnViewModel,private val status: AtomicReference<ApiStatus?>,private val userId:Int,private val referralId:Int,private val referrals:  ArrayList<ContactInfoModel>) {
    suspend operator fun invoke() {
        viewModel._apiStatus.postValue(status.get())
        val referral = ReferralSubmitRequest(
            userId = userId,
            referralId = referralId,
            referrals = viewModel.getReferralList(referrals)
        )
        // When referralApi is null the call is skipped, result stays null and the else branch
        // below posts ERROR.
        val result: Response<ReferralSubmitResponse>? =
            viewModel.referralApi?.getSubmitReferrals(referralSubmitRequest = referral)

        // A successful HTTP response with a false or missing body status still counts as
        // unsuccessful, not as an error.
        if (result?.isSuccessful == true) {
            if (result.body()?.status == true) {
                viewModel._referralSubmitResponse.postValue(result.body())
                status.set(ApiStatus.SUCCESSFUL)
                viewModel._apiStatus.postValue(status.get())
            } else {
                status.set(ApiStatus.UNSUCCESSFUL.apply {
                    message = result.body()?.message.toString()
                })
                viewModel._apiStatus.postValue(status.get())
            }
        }
        else{
            status.set(ApiStatus.ERROR.apply {
                message = result?.message().toString()
            })
            viewModel._apiStatus.postValue(status.get())
        }
    }
}
