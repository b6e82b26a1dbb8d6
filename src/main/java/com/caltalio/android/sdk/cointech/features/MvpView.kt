/*
 * Contract for screens to show loading states, errors and messages, each given either as text or
 * as a string resource id.
 */
package com.caltalio.android.sdk.cointech.features

import androidx.annotation.StringRes

interface MvpView {

    fun showLoading(message: String)

    fun showLoading(@StringRes message: Int)

    fun hideLoading()

    fun onError(@StringRes message: Int)

    fun onError(e: Throwable)

    fun showMessage(message: String)

    fun showMessage(@StringRes message: Int)
}
