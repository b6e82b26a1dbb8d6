/*
 * Error handler for a failed referral fetch. It stores ERROR with the exception's message in the
 * shared status holder, posts that status to the view model's LiveData, and then requests the FAQ
 * data.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import java.util.concurrent.atomic.AtomicReference

internal class GetReferralsOnException(
    private val status: AtomicReference<ApiStatus?>,
    private val viewModel: ReferAndEarnViewModel,
    private val referralId: Int,

) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        status.set(ApiStatus.ERROR.apply {
            message = exception.message.toString()
        })
        viewModel._apiStatus.postValue(status.get())
        // The FAQ request still runs after the failure, for the same referral id.
        viewModel.getReferralFAQData(referralId = referralId)
    }
}
