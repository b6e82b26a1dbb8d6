/*
 * Handler for a submission attempted without a connection. It takes no argument, stores ERROR with
 * the no-internet message resolved from the view model's context, and posts that status.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.viewModels

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import java.util.concurrent.atomic.AtomicReference

internal class SubmitReferralsOnNoInternet(
    private val status: AtomicReference<ApiStatus?>,
    private val viewModel: ReferAndEarnViewModel,
) : Function0<Unit> {
    override fun invoke() {
        status.set(ApiStatus.ERROR.apply {
            message = viewModel.context.getString(R.string.no_internet_connection)
        })
        viewModel._apiStatus.postValue(status.get())
    }
}
