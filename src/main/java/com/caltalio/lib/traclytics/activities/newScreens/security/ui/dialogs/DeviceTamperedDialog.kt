/*
 * Shows a non-cancellable dialog about a tampered device, carrying a MapDataModel passed through
 * getInstance as a Parcelable argument. onCreateView configures the window, inflates the layout
 * and wires the views, and onResume sets the width to 95% of the display and centres it. The
 * message names the make and model of the tractor matched to the selected device. One button dials
 * the support number read from preferences, and the other opens DeviceTamperedActivity with the
 * model; the dialog closes after either action or a tap on the close icon.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.dialogs

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import api.AppConstants
import api.TractorDataHelper
import api.dialNumber
import app.databinding.DialogDeviceTamperedBinding
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.device_tampered.DeviceTamperedActivity

class DeviceTamperedDialog : DialogFragment() {
    private lateinit var binding: DialogDeviceTamperedBinding
    /**
     * Read from the arguments in initView and passed on as the "data" extra; getParcelable leaves
     * it null if the key is absent.
     */
    var mapDataModel: MapDataModel? = null

    private fun initDialog() {
        // Same window setup as the curfew dialog: the title is removed before any content exists,
        // and neither outside taps nor Back close it.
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
        mapDataModel = requireArguments().getParcelable(TAMPER_ALERT_MODEL_KEY)
        // The tractor is looked up by the device pk in AppConstants.SELECTED_DEVICE_PK; when no
        // tractor matches, the message is formatted with a null argument.
        val tractors = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, requireContext())
        val message = getString(R.string.device_unplugged_desc)
        binding.firstText.text = String.format(message, tractors?.tractorMakeModel)

        binding.secondIcon.setOnClickListener {
            dismiss()
        }
        binding.firstButton.setOnClickListener {
            // The number comes from the "support_number" key in the default shared preferences,
            // with a built-in fallback when the key is absent.
            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val phone =  preferences.getString("support_number", "5550100123")
            requireActivity().dialNumber(phone.toString())
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            // DeviceTamperedActivity receives the model under the "data" key, so it has to read
            // that same key; the dialog closes once the activity is started.
            requireContext().startActivity(
                Intent(
                    requireActivity(),
                    DeviceTamperedActivity::class.java
                ).apply {
                    putExtra("data", mapDataModel)
                })

            dismiss()
        }
    }

    private fun setWindowHeightWidth() {
        val window = dialog!!.window ?: return
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        // For example, a 720-pixel-wide display gives 684, which replaces the MATCH_PARENT width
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
            .inflate(inflater, R.layout.dialog_device_tampered, container, false)
        initView()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        setWindowHeightWidth()
    }

    companion object {
        private const val TAMPER_ALERT_MODEL_KEY = "tamper_alert_model_key"
        /**
         * A directly constructed instance has no arguments, so requireArguments in initView would
         * throw; this is the path that stores the model where initView reads it.
         */
        fun getInstance(mapDataModel: MapDataModel): DeviceTamperedDialog {
            val dialog = DeviceTamperedDialog()
            val bundle = Bundle()
            bundle.putParcelable(TAMPER_ALERT_MODEL_KEY, mapDataModel)
            dialog.arguments = bundle
            return dialog
        }
    }
}
