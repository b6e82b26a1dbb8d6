/*
 * Wraps a non-cancelable loading dialog with static helpers that show at most one instance per
 * FragmentManager and dismiss it only while it is added. The class name serves as the fragment
 * tag, and that tag is how a showing instance is found.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.caltalio.android.sdk.cointech.databinding.DialogLoadingMapsDialogSdkBinding

class LoadingProgressDialogFragment(): DialogFragment() {


    lateinit var binding: DialogLoadingMapsDialogSdkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingMapsDialogSdkBinding.inflate(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close it; only a dismiss call, such as the one in
        // hideDialog, does.
        isCancelable = false
        return binding.root
    }


    companion object {

        fun hideDialog(loadingMapsDialogFragment: LoadingProgressDialogFragment) {
            // Skips dismissing a dialog that was never shown or has already been removed.
            if (loadingMapsDialogFragment.isAdded)
            {
                loadingMapsDialogFragment.dismiss()

            }
        }

        fun showDialog(
            loadingMapsDialogFragment: LoadingProgressDialogFragment,
            fragmentManager: FragmentManager
        ) {
            // Runs queued transactions first so that a show still pending from an earlier call is
            // found by the tag lookup and not shown a second time.
            fragmentManager.executePendingTransactions()
            val checkPreviousDialogFragment: Fragment? =
                fragmentManager.findFragmentByTag(LoadingProgressDialogFragment::class.java.name)
            if (checkPreviousDialogFragment == null) {
                loadingMapsDialogFragment.show(fragmentManager, LoadingProgressDialogFragment::class.java.name)
            }
        }

    }
}
