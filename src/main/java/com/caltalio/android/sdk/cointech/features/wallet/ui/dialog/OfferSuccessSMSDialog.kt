/*
 * Shows a full-screen, non-cancellable congratulations dialog inflated from
 * dialog_congrats_sms_sdk. The close icon and the Done button both run the same onDialogClicked
 * callback. The dialog never dismisses itself, so the caller must close it.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogCongratsSmsSdkBinding

class OfferSuccessSMSDialog(
    context: Context,
    private val onDialogClicked: () -> Unit
) :
    AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * Set in onCreate; initViews depends on it, so listeners can only be attached after inflation.
     */
    private lateinit var binding: DialogCongratsSmsSdkBinding

    private fun initViews() {
        binding.ivClose.setOnClickListener {
            onDialogClicked()
        }
        binding.btnDone.setOnClickListener {
            onDialogClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_congrats_sms_sdk, null, false)
        setContentView(binding.root)
        // Because it cannot be cancelled, the close icon and Done button are the only ways out.
        setCancelable(false)

        initViews()
    }
}
