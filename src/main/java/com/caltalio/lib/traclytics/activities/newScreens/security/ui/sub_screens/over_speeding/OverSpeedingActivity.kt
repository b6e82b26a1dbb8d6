/*
 * Lists a device's over-speeding alerts, lets the user turn the over-speeding setting on or off,
 * and opens a map screen when an alert is tapped. onCreate reads the intent extras first, because
 * initUI and the observers use them. initUI asks the view model for the alerts and wires the
 * switch. observeChanges then shows either the list or the no-alerts view, and shows toasts for
 * the setting result. On back, the activity returns whether the switch was touched.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import api.AnalyticsTracker
import api.AppConstants
import api.ImageLoader
import app.databinding.ActivityOverSpeedingBinding
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.toOverSpeedingModel
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity
import com.caltalio.lib.traclytics.base.BaseActivity2 as BaseActivity
import com.caltalio.lib.traclytics.base.Resource
import kotlin.properties.Delegates

class OverSpeedingActivity : BaseActivity() {

    private lateinit var binding: ActivityOverSpeedingBinding
    private lateinit var overSpeedAdapter: OverSpeedingAlertsAdapter
    /**
     * Delegates.notNull throws if these fields are read before getDataFromIntent sets them, so it
     * must run before initUI in onCreate.
     */
    private var deviceId: Long by Delegates.notNull()
    private var isEnabled: Boolean by Delegates.notNull()
    /**
     * Set on any switch change, even one that is switched back later, and returned to the caller
     * in onBackPressed.
     */
    private var toggleUpdated = false
    private var topSpeed: Int by Delegates.notNull()
    private var thresholdSpeed: Long by Delegates.notNull()
    private val viewModel: OverSpeedingViewModel by viewModels()
    /**
     * Rebuilt on each successful load and passed whole to the map screen. The adapter receives a
     * copy instead.
     */
    private val list1 = ArrayList<OverSpeedingModel>()

    /**
     * Sends the full list1 and the tapped item's id under KEY_LIST_INDEX, so the map screen gets
     * every alert along with the one that was chosen.
     */
    private val clickListener: (OverSpeedingModel) -> Unit = { item ->
        AnalyticsTracker.logEvent(this, "overspeeding_viewonmap_click")
        val mapIntent = Intent(this, OverSpeedingMapActivity::class.java)
        mapIntent.putExtra(AppConstants.KEY_OVER_SPEED_LIST, list1)
        mapIntent.putExtra(AppConstants.KEY_LIST_INDEX, item.id)
        startActivity(mapIntent)
    }

    private fun hideRV() {
        binding.alertsLayout.visibility = View.GONE
        binding.layoutNoAlerts.root.visibility = View.VISIBLE
        // topSpeed falls back to -1 when the extra is missing, so zero or missing shows the
        // generic no-alerts text. A topSpeed of 72 shows "72" instead.
        if (topSpeed > 0) {
            binding.layoutNoAlerts.noAlertsText.visibility = View.GONE
            binding.layoutNoAlerts.topSpeedText.visibility = View.VISIBLE
            binding.layoutNoAlerts.speedText = topSpeed.toString()
        } else {
            binding.layoutNoAlerts.topSpeedText.visibility = View.GONE
            binding.layoutNoAlerts.noAlertsText.visibility = View.VISIBLE
        }
    }

    private fun showRV() {
        binding.alertsLayout.visibility = View.VISIBLE
        binding.layoutNoAlerts.root.visibility = View.GONE
    }

    private fun initToolbar() {
        title = getString(R.string.speed_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun getDataFromIntent() {
        intent.apply {
            // Fallbacks when an extra is missing: device 0, enabled true, top speed -1, threshold
            // -1.
            deviceId = getLongExtra(AppConstants.KEY_DEVICE_ID, 0L)
            isEnabled = getBooleanExtra(AppConstants.KEY_IS_ENABLED, true)
            topSpeed = getIntExtra(AppConstants.KEY_TOP_SPEED, -1)
            thresholdSpeed = getLongExtra(AppConstants.KEY_THRESHOLD_SPEED, -1)
        }
    }

    private fun initUI() {
        binding.alertDescription = thresholdSpeed.toString()

        // The fetch starts before observeChanges registers. LiveData gives the latest value to an
        // observer when it attaches, so an early result is still shown.
        viewModel.getOverSpeedSecurityAlerts(deviceId)
        initToolbar()

        overSpeedAdapter = OverSpeedingAlertsAdapter(clickListener)
        binding.rvAlerts.adapter = overSpeedAdapter

        // The switch's state is set before the listener is attached, so this initial value neither
        // calls enableOSSettings nor sets toggleUpdated.
        binding.switchOverSpeeding.isChecked = isEnabled
        binding.switchOverSpeeding.setOnCheckedChangeListener { _, isChecked ->
            toggleUpdated = true
            if (!isChecked)
                AnalyticsTracker.logEvent(this, "overspeeding_turned_off")
            viewModel.enableOSSettings(deviceId, isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityOverSpeedingBinding>(this, R.layout.activity_over_speeding)

        getDataFromIntent()
        initUI()
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.state.observe(this) {
            when (it.status) {
                Resource.Status2.SUCCESS -> {
                    // Cleared on every success so that a repeated load does not append duplicates.
                    list1.clear()
                    if (it.data.isNullOrEmpty())
                        hideRV()
                    else {
                        // Each model is built with its position in the result, 0 for the first
                        // alert.
                        for ((index, item) in it.data!!.iterator().withIndex())
                            list1.add(item.toOverSpeedingModel(index))

                        showRV()
                        // A copy is submitted so that a later list1.clear() cannot change the list
                        // the adapter holds.
                        overSpeedAdapter.differ.submitList(ArrayList(list1))
                        binding.overSpeedCount = list1.size

                        // The header icon comes from the first alert. This branch only runs when
                        // the list has at least one alert.
                        ImageLoader.loadImage(
                            binding.ivIcon,
                            list1[0].iconUrl
                        )
                    }
                    binding.progressBar.visibility = View.GONE
                }

                Resource.Status2.ERROR -> {
                    // An error shows the no-alerts view, with the same topSpeed rule as an empty
                    // result.
                    hideRV()
                    Toast.makeText(
                        this,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                }

                Resource.Status2.LOADING -> binding.progressBar.visibility = View.VISIBLE

                else -> {}
            }
        }

        // Reports the result of enableOSSettings, which the switch listener triggers.
        viewModel.stateOSSetting.observe(this) {
            when (it.status) {
                Resource.Status2.SUCCESS -> {
                    Toast.makeText(this, getString(R.string.save_success_settings), Toast.LENGTH_SHORT).show()
                }

                Resource.Status2.ERROR -> {
                    Toast.makeText(
                        this,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(AppConstants.KEY_API_CALL_TRIGGERED, toggleUpdated)
        // Always returns RESULT_OK and leaves it to KEY_API_CALL_TRIGGERED to say whether a
        // setting call was made.
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so the caller gets the same
            // result as with the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
