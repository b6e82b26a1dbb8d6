/*
 * Shows a single image from imageUrl in a non-cancelable AlertDialog with a close icon. When
 * isDial is true, tapping the image dismisses the dialog and opens the dial pad with number.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogImageSdkBinding
import com.caltalio.android.sdk.cointech.utils.getProgressBar
import com.caltalio.android.sdk.cointech.utils.loadImage
import com.caltalio.android.sdk.cointech.utils.openDialPad

internal class ImageDialog(
    ctx: Context,
    private val imageUrl: String,
    private val isDial: Boolean = false,
    val number: String? = null
) :
    AlertDialog(ctx) {

    private lateinit var binding: DialogImageSdkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_image_sdk,
            null,
            false
        )
        setContentView(binding.root)
        // Non-cancelable, so the dialog can only be closed from the close icon or, in dial mode,
        // by tapping the banner.
        setCancelable(false)
        binding.ivClose.setOnClickListener { dismiss() }
        // When isDial is false the banner gets no click listener. When isDial is true but number
        // is null, a tap only dismisses the dialog.
        if (this.isDial) {
            binding.ivBanner.setOnClickListener {
                dismiss()
                number?.let {
                    openDialPad(context, it)
                }
            }
        }
        // The image loads after the listeners are set, so they are already in place when it
        // appears.
        binding.ivBanner.loadImage(imageUrl, getProgressBar(context))
    }
}
