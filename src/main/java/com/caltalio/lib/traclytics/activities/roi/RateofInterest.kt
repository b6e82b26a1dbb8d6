/*
 * Estimates how much a user saves from an entered area of work, and over how many seasons, then
 * shows the result with optional calculation breakdowns. onCreate binds the layout and wires the
 * driver and other toggles and the reset and buy buttons. The isDriverSelected flag is set by the
 * toggles and read by the calculation and both breakdown toggles. howMuchToSave reads the area,
 * calls calculateSavings, derives a season count against seasonLimit and swaps the input layouts
 * for the result layouts. It then logs analytics and binds the two "see calculation" texts to the
 * computed numbers; resetResults restores the input state on every resume.
 */
package com.caltalio.lib.traclytics.activities.roi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityRoiBinding
import com.caltalio.lib.traclytics.ColorRes
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import dialog.SimhaBuyDialogFragment
import callbacks.ApiCallback
import app.analytics.Analytics
import api.TraclyticsApi

class RateofInterest : BaseActivity2() {
    /**
     * Threshold that the per-season saving is measured against to get the season count in
     * howMuchToSave.
     */
    private val seasonLimit = 8000
    /**
     * Starts false, so the non-driver formula applies until the driver button is tapped.
     */
    private var isDriverSelected: Boolean = false

    lateinit var binding: ActivityRoiBinding

    /**
     * Hides the keyboard first, then tints the driver button red and the other button grey so the
     * active choice is visible.
     */
    private fun selectDriverOption(view: View) {
        hideKeyboard(this)
        isDriverSelected = true
        DrawableCompat.setTint(
            binding.btnDriver.background,
            ContextCompat.getColor(this, ColorRes.red_home_bottom_tab_text)
        )
        DrawableCompat.setTint(
            binding.btnOther.background,
            ContextCompat.getColor(this, ColorRes.quantum_grey)
        )
    }

    /**
     * Mirror of selectDriverOption: clears the flag and swaps the two tints.
     */
    private fun selectOtherOption(view: View) {
        hideKeyboard(this)
        isDriverSelected = false
        DrawableCompat.setTint(
            binding.btnDriver.background,
            ContextCompat.getColor(this, ColorRes.quantum_grey)
        )
        DrawableCompat.setTint(
            binding.btnOther.background,
            ContextCompat.getColor(this, ColorRes.red_home_bottom_tab_text)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the listeners are set, because binding is lateinit and every handler
        // reads it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_roi)
        binding.btnDriver.setOnClickListener { view -> selectDriverOption(view) }
        binding.btnOther.setOnClickListener { view -> selectOtherOption(view) }
        binding.btnReset.setOnClickListener { view -> onResetClick(view) }
        binding.btnBuy.setOnClickListener { view -> onBuyClick(view) }

    }

    /**
     * Clears any previously calculated result whenever the screen is resumed.
     **/
    override fun onResume() {
        super.onResume()
        resetResults()
    }

    private fun onResetClick(view: View) {
        resetResults()
    }

    /**
     * Shows the input and calculate layouts, hides the result and saving layouts, collapses both
     * breakdowns and resets their link texts. It does not clear etArea or the driver choice, so a
     * reset keeps the previous entry and selection.
     */
    fun resetResults() {
        binding.layoutInput.visibility = View.VISIBLE
        binding.layoutResult.visibility = View.GONE
        binding.layoutCalculate.visibility = View.VISIBLE
        binding.layoutSaving.visibility = View.GONE
        binding.tvMeasurementDetails.visibility = View.GONE
        binding.tvMeasurementCalculation.text = getString(StringResourceIds.see_calculation)
        binding.tvAreaDetails.visibility = View.GONE
        binding.tvAreaCalculation.text = getString(StringResourceIds.see_calculation)
    }

    /**
     * Logs the click with no extra properties, then shows the buy dialog through the activity's
     * fragment manager.
     */
    private fun onBuyClick(view: View) {
        Analytics.trackEvent("simha_buy_click", this, null)
        SimhaBuyDialogFragment().apply {
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Sends the same event name as the analytics call in howMuchToSave, through the API with a
     * SavingObserver callback.
     */
    private fun registerSavingClick() {
        TraclyticsApi.logEvent(this, "saving_btn_click", SavingObserver())
    }

    /**
     * Has an empty body, so ApiCallback leaves nothing abstract for it to implement.
     */
    class SavingObserver : ApiCallback {

    }


    /**
     * Saving is a tenth of the area times 1000, doubled for a driver, then rounded with rint (ties
     * go to the even value). Area "5" gives 500 for other and 1000 for driver; text that is not a
     * number makes toFloat throw.
     */
    fun calculateSavings(area: String, driver: Boolean): Int {
        val baseSavings = (0.1f* area.toFloat() * 1000)
        return Math.rint((baseSavings + if (driver) {
            (baseSavings)
        } else 0.0f).toDouble()).toFloat().toInt()

    }

    /**
     * Hide android soft keyboard.
     */
    fun hideKeyboard(activity: Activity) {
        // Fall back to a new view when nothing has focus
        val currentFocusedView: View = activity.currentFocus ?: View(activity)
        hideSoftInput(activity, currentFocusedView)
    }

    /**
     * Used to hide keyboard.
     */
    fun hideSoftInput(context: Context, focusedView: View) {
        val inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passes 0 as flags, so no hide-only conditions are requested.
        inputManager.hideSoftInputFromWindow(
            focusedView.windowToken,
            0
        )
    }


    fun howMuchToSave(view: View) {
        // The area must be non-empty and parse as a whole number above zero; otherwise only the
        // toast is shown.
        if (binding.etArea.text.isNotEmpty() && binding.etArea.text.toString().toInt() > 0) {

            hideKeyboard(this)

            var saving = 0

            saving =
                calculateSavings(binding.etArea.text.toString(), isDriverSelected)

            var numberOfSeasons = 1
            // Any saving above seasonLimit takes one season; otherwise the ceiling of 8000 /
            // saving. Saving 1000 gives 8, 500 gives 16 and 3000 gives 3.
            numberOfSeasons = if (saving > seasonLimit) {
                1
            } else {
                Math.ceil(seasonLimit.toDouble() / saving).toInt()
            }

            binding.layoutInput.visibility = View.GONE
            binding.layoutResult.visibility = View.VISIBLE
            binding.layoutCalculate.visibility = View.GONE
            binding.layoutSaving.visibility = View.VISIBLE

            binding.tvSeasons.text = getString(StringResourceIds.roi_only_seasons,numberOfSeasons.toString())
            // The total is saving times seasons, for example 1000 × 8 = 8000.
            binding.tvTotalSaving.text = (saving * numberOfSeasons).toString()

            val map = mapOf(
                "land_cultivated" to binding.etArea.text.toString(),
                "total_saving" to (saving * numberOfSeasons),
                "no_of_seasons" to (numberOfSeasons),
                "driver" to (isDriverSelected)
            )

            Analytics.trackEvent(
                "saving_btn_click",
                this,
                map
            )

            registerSavingClick()

            // For a driver the total is split in half by integer division, and each half fills the
            // measurement and unauthorised amounts; 8000 gives 4000 each.
            if (isDriverSelected) {
                binding.layoutUnauthorised.visibility = View.VISIBLE
                binding.tvMeasurementAmount.text =
                    getString(StringResourceIds.roi_measurement_amount,((saving * numberOfSeasons) / 2).toString())
                binding.tvUnauthorisedAmount.text =
                    getString(StringResourceIds.roi_unauthorised_amount,(saving * numberOfSeasons / 2).toString())


            } else {
                binding.layoutUnauthorised.visibility = View.GONE
                binding.tvMeasurementAmount.text =
                    getString(StringResourceIds.roi_measurement_amount,(saving * numberOfSeasons).toString())
            }

            // These lambdas capture this calculation's saving and season count, and a later
            // calculation replaces them with new ones.
            binding.tvMeasurementCalculation.setOnClickListener { view -> toggleMeasurementDetails(saving, numberOfSeasons, view) }
            binding.tvAreaCalculation.setOnClickListener { view -> toggleAreaDetails(saving, numberOfSeasons, view) }
        } else Toast.makeText(this, "Please enter area of work done.", Toast.LENGTH_SHORT).show()


    }

    /**
     * Toggles the measurement breakdown. Showing it hides the unauthorised layout and fills the
     * text with the half or full total, the season count and the area. Hiding it restores the
     * unauthorised layout only if isDriverSelected is true at click time.
     */
    private fun toggleMeasurementDetails(saving: Int, numberOfSeasons: Int, view: View) {
        if (binding.tvMeasurementDetails.visibility == View.VISIBLE) {
            binding.tvMeasurementDetails.visibility = View.GONE
            binding.tvMeasurementCalculation.text = getString(StringResourceIds.see_calculation)
            if(isDriverSelected)
                binding.layoutUnauthorised.visibility = View.VISIBLE
        } else {
            binding.tvMeasurementDetails.visibility = View.VISIBLE
            binding.tvMeasurementDetails.text = (getString(
                StringResourceIds.roi_measurement_details,
                if (isDriverSelected) ((saving * numberOfSeasons) / 2).toString() else (saving * numberOfSeasons).toString(),
                numberOfSeasons.toString(),
                binding.etArea.text.toString()
            ))
            binding.tvMeasurementCalculation.text = (getString(StringResourceIds.hide_calculation))
            binding.layoutUnauthorised.visibility = View.GONE
        }
    }

    /**
     * Toggles the area breakdown, hiding layoutArea while the details are open. The amount shown
     * is always half the total, whether or not driver is selected.
     */
    private fun toggleAreaDetails(saving: Int, numberOfSeasons: Int, view: View) {
        if (binding.tvAreaDetails.visibility == View.VISIBLE) {
            binding.tvAreaDetails.visibility = View.GONE
            binding.tvAreaCalculation.text = getString(StringResourceIds.see_calculation)
            binding.layoutArea.visibility = View.VISIBLE
        } else {
            binding.tvAreaDetails.visibility = View.VISIBLE
            binding.tvAreaDetails.text = getString(
                StringResourceIds.roi_area_details,(saving * numberOfSeasons / 2).toString(),
                numberOfSeasons.toString(),binding.etArea.text.toString()
            )

            binding.tvAreaCalculation.text = getString(StringResourceIds.hide_calculation)
            binding.layoutArea.visibility = View.GONE
        }
    }

}
