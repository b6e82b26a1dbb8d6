/*
 * Shows a yes/no alert and reports the answer to the parent fragment through Listener, passing
 * back the string array that newInstance stored in the arguments.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.R

/**
 * Shows an [AlertDialog] asking for camera access with yes and no buttons.
 *
 * The parent fragment must implement [ConfirmationDialogFragment.Listener].
 */
class ConfirmationDialogFragment : DialogFragment() {

    interface Listener {
        fun onConfirmation(confirmed: Boolean, resources: Array<String?>)
    }

    companion object {

        private const val ARG_RESOURCES = "resources"

        /**
         * Keeps the array in the arguments Bundle so it is still there when the fragment is
         * recreated; null is accepted.
         */
        fun newInstance(resources: Array<String>?): ConfirmationDialogFragment {
            val instance = ConfirmationDialogFragment()
            val args = Bundle()
            args.putStringArray(ARG_RESOURCES, resources)
            instance.arguments = args

            return instance
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val resources = arguments?.getStringArray(ARG_RESOURCES) as Array<String?>

        // Each button casts parentFragment to Listener when tapped, so the parent must implement
        // it.
        return AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.grant_camera_access))
            .setNegativeButton(R.string.btn_no) { _, _ ->
                (parentFragment as Listener).onConfirmation(false, resources)
            }
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                (parentFragment as Listener).onConfirmation(true, resources)
            }
            .create()
    }
}
