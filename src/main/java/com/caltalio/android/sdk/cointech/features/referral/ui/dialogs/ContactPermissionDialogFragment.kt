/*
 * Shows a contact-permission dialog with a transparent window background and forwards its two taps
 * to a listener: the one given to the constructor, or else the hosting activity.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.caltalio.android.sdk.cointech.databinding.DialogFragmentContactPermissionSdkBinding

class ContactPermissionDialogFragment(var listener: OnContactPermissionListener? = null): DialogFragment() {


    lateinit var binding: DialogFragmentContactPermissionSdkBinding
    private fun initViews() {
        // With no listener set, the host activity must implement OnContactPermissionListener, or
        // this cast throws ClassCastException while the view is created.
        val listener = listener ?: requireActivity() as OnContactPermissionListener
        binding. btnGrantPermission.setOnClickListener {
            listener.onGrantPermissionClicked()

        }

        binding.tvNotNow.setOnClickListener {
            listener.onNotNowClicked()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentContactPermissionSdkBinding.inflate(inflater)
        // Clears the window's default background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must follow the binding assignment, since initViews reads the lateinit binding.
        initViews()
        return binding.root
    }


    interface OnContactPermissionListener {
        fun onNotNowClicked()

        fun onGrantPermissionClicked()
    }

}
