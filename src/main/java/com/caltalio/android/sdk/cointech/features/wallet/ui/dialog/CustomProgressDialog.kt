/*
 * Shows one loading dialog at a time, without a title bar and using the custom_dialog_loading_sdk
 * layout. The mDialog field is the only state: showProgress replaces whatever dialog it holds, and
 * hideProgress dismisses that dialog and clears the field.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window

import com.caltalio.android.sdk.cointech.R

internal class CustomProgressDialog {

    private var mDialog: Dialog? = null

    fun hideProgress() {
        // A dialog that exists but is not showing is neither dismissed nor cleared here.
        if (mDialog != null && isShowing()) {
            mDialog?.dismiss();
            mDialog = null
        }
    }

    fun isShowing(): Boolean {
        return mDialog?.isShowing ?: false
    }

    fun showProgress(
        context: Context,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean = false,
        message: String = ""
    ) {
        // A previous dialog whose window is still attached is dismissed first, so showing again
        // never leaves an older loading dialog on screen.
        if (mDialog?.window?.decorView?.isAttachedToWindow == true) hideProgress()
        mDialog = Dialog(context)

        mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog?.setContentView(R.layout.custom_dialog_loading_sdk)
        mDialog?.setCancelable(cancelable)
        mDialog?.setCanceledOnTouchOutside(cancelable)
        mDialog?.show()

    }
}
