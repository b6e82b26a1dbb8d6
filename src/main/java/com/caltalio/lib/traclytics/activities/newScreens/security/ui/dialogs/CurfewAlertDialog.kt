/*
 * Shows a non-cancellable dialog for one curfew alert, built from a CurfewAlertModel passed
 * through getInstance as a Serializable argument. onCreateView configures the window before
 * inflating the layout, then reads the model and fills in the date parts and description. onResume
 * resizes the window to 95% of the display width and centres it. The arrow icon closes the dialog,
 * and the action button forwards to an optional listener that the host sets on the field.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.dialogs

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import api.TimestampFormatter
import app.databinding.DialogCurfewAlertBinding
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.CurfewAlertModel

class CurfewAlertDialog : DialogFragment() {
    private lateinit var binding: DialogCurfewAlertBinding
    /**
     * Overwritten from the arguments in initView, so any value assigned before the dialog is shown
     * is replaced.
     */
    var curfewModel: CurfewAlertModel? = null
    /**
     * Not stored in the arguments, so it is null after the system recreates the fragment until the
     * host sets it again.
     */
    var listener: CurfewAlertDialogListener? = null

    private fun initDialog() {
        // Requesting no title has to happen before content is set, which is why onCreateView calls
        // this before inflating; turning off both outside-touch cancel and isCancelable keeps taps
        // outside and Back from closing it.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            isCancelable = false
            dialog!!.window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog!!.window!!
                .setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                )
        }
    }

    private fun initView() {
        // requireArguments throws when there are no arguments, and the cast fails on a missing or
        // different value, so the dialog must be created through getInstance.
        curfewModel = requireArguments().getSerializable(CURFEW_ALERT_MODEL_KEY) as CurfewAlertModel


        val arr = TimestampFormatter.splitTimestamp(curfewModel!!.time)
        binding.valueText.text = "${arr[1]}"
        binding.labelText.text = "${arr[2]}"
        binding.subtitleText.text = curfewModel!!.description

        binding.iconArrow.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            listener?.onCurfewSettingsClicked()

        }
    }

    private fun setWindowHeightWidth() {
        val window = dialog!!.window ?: return
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        // For example, a 1080-pixel-wide display gives 1026, which replaces the MATCH_PARENT width
        // set in initDialog.
        val width = (size.x * 0.95).toInt()

        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        initDialog()
        binding = DataBindingUtil
            .inflate(inflater, R.layout.dialog_curfew_alert, container, false)
        initView()
        return binding.root
    }

    interface CurfewAlertDialogListener {

        fun onCurfewSettingsClicked()
    }

    /**
     * Runs on every resume, so the width is recomputed each time the dialog comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        setWindowHeightWidth()
    }

    companion object {
        private const val CURFEW_ALERT_MODEL_KEY = "curfew_alert_model_key"


        fun getInstance(curfewAlertModel: CurfewAlertModel): CurfewAlertDialog {
            val dialog = CurfewAlertDialog()
            val bundle = Bundle()
            bundle.putSerializable(CURFEW_ALERT_MODEL_KEY, curfewAlertModel)
            dialog.arguments = bundle
            return dialog
        }
    }
}
