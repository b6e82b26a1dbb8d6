/*
 * Shows today's geofence alerts for one tractor, along with its two geofences, and lets the user
 * switch the geofences on or off, edit them or add them. onCreate reads the tractor id, sets up
 * the views and registers the observers, then asks the view model for all geofences; loading the
 * alerts starts inside setObservers, using the device id extra. The geofence result decides which
 * card layout appears and, through setGeofenceData, fills the labels and attaches switch listeners
 * that save each change. Edits happen in AddGeofenceActivity, whose result can trigger a reload,
 * and back navigation reports whether any switch was saved.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.AddGeofenceActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.map.GeofenceMapActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.base.Resource
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import api.AnalyticsTracker
import api.AppConstants
import api.DateUtils
import api.TractorDataHelper
import app.databinding.ActivityGeofenceAlertsBinding

class GeofenceAlertsActivity : BaseActivity2() {
    private lateinit var binding: ActivityGeofenceAlertsBinding
    private lateinit var adapter : AlertsAdapter
    private val viewModel : GeofenceAlertsViewModel by viewModels()
    /**
     * Set once either switch changes, then returned to the caller on back so it can tell that
     * geofence state was written.
     */
    private var geofenceToggleUpdated = false
    private var tractorId : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_alerts)
        setTitle(getString(R.string.geofence_alerts))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Loading and saving geofences both need this id, so without it the screen closes through
        // invalidData before any view or observer is set up.
        tractorId = intent.getStringExtra("tractor_id")
        if (tractorId == null) {
            invalidData()
            return
        }
        initView()
        setObservers()
        // Runs after setObservers, so getAllGeofencesState already has an observer when the result
        // arrives.
        viewModel.getAllGeofences(tractorId!!)

    }

    private fun initView() {
        // The adapter passes back the tapped item's position, and the map screen receives the
        // whole current alerts list plus that index.
        adapter = AlertsAdapter {
            AnalyticsTracker.logEventWithUserId(
                this,
                "geofence_viewonmap_click"
            )
            startActivity(
                Intent(this, GeofenceMapActivity::class.java)
                    .putParcelableArrayListExtra("data", viewModel.alertsList)
                    .putExtra("position", it))
        }
        binding.recyclerList.adapter = adapter
        // The left and right cards, shown when both geofences are default, just forward to the top
        // and bottom cards, so both layouts share one launch path for geofence1 and geofence2.
        binding.cardLeft.setOnClickListener {
            binding.cardTop.performClick()
        }
        binding.cardRight.setOnClickListener {
            binding.cardBottom.performClick()
        }
        binding.cardTop.setOnClickListener {
            // Launched through the result launcher so that a save in the add screen can trigger a
            // reload here.
            activityResultLauncher.launch(Intent(this, AddGeofenceActivity::class.java).putExtra(
                "data"
                , viewModel.geofence1).putExtra("tractor_id", tractorId))
        }
        binding.cardBottom.setOnClickListener {
            activityResultLauncher.launch(Intent(this, AddGeofenceActivity::class.java).putExtra(
                "data"
                , viewModel.geofence2).putExtra("tractor_id", tractorId))
        }
    }

    private fun invalidData() {
        Toast.makeText(this, getString(R.string.invalid_data), Toast.LENGTH_LONG).show()
        finish()
    }

    private fun setObservers() {
        // The device id extra is required here and parsed as a Long, and the alert query covers
        // only today's date in yyyy-MM-dd form.
        val deviceId = intent.getStringExtra(AppConstants.KEY_DEVICE_ID)!!.toLong()
        viewModel.getGeofenceAlerts(deviceId, DateUtils.getTodayTimeStamp("yyyy-MM-dd")).observe(this) {
            when(it.status) {
                Resource.Status2.SUCCESS -> {
                    binding.progressBar.gone()
                    binding.containerLayout.visible()
                    // Stored on the view model so that the map screen opened from the adapter gets
                    // the latest list.
                    viewModel.alertsList = it.data as ArrayList<SecurityAlerts>
                    // The binding's position variable receives the alert count, so 3 alerts set it
                    // to 3.
                    binding.position = it.data.size
                    adapter.submitList(it.data)
                }
                Resource.Status2.LOADING -> {
                    // Only the header is hidden while loading; the progress bar and container are
                    // switched only on success or error.
                    binding.headerBinding.root.gone()
                }
                Resource.Status2.ERROR -> {
                    binding.progressBar.gone()
                    binding.containerLayout.visible()
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        viewModel.getAllGeofencesState.observe(this) {
            when(it.status) {
                Resource.Status2.SUCCESS -> {
                    // Only a missing list is reported; fewer than two geofences are silently ignored
                    it.data?.let { list ->
                        if (!list.isNullOrEmpty() && list.size>=2) {
                            // Order matters here: the first item backs the top card and the first
                            // switch, and the second item backs the bottom card and the second
                            // switch.
                            viewModel.geofence1 = list[0]
                            viewModel.geofence2 = list[1]
                            // If the first geofence is custom and the second is default, the
                            // primary group is shown, and the next branch mirrors that case. If
                            // both are default, only the left and right add cards appear, with a
                            // tooltip, and no labels or switches are bound. If both are custom,
                            // the top and bottom cards show full data.
                            if (!list[0].isDefaultGeofence && list[1].isDefaultGeofence) {
                                binding.groupPrimary.visible()
                                binding.groupSecondary.gone()
                                setGeofenceData(list[0], list[1])
                            } else if (list[0].isDefaultGeofence && !list[1].isDefaultGeofence) {
                                binding.groupPrimary.gone()
                                binding.groupSecondary.visible()
                                setGeofenceData(list[0], list[1])
                            } else if (list[0].isDefaultGeofence && list[1].isDefaultGeofence) {
                                binding.cardTop.gone()
                                binding.cardBottom.gone()
                                binding.cardLeft.visible()
                                binding.cardRight.visible()
                                showGeofenceTooltip()
                            }else {
                                binding.cardTop.visible()
                                binding.cardBottom.visible()
                                binding.cardLeft.gone()
                                binding.cardRight.gone()
                                setGeofenceData(list[0], list[1])
                            }
                        }
                    } ?: Toast.makeText(
                        this,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Resource.Status2.ERROR -> {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        viewModel.saveGeofenceState.observe(this) {
            when(it.status) {
                Resource.Status2.SUCCESS -> {
                    // Only success shows a message here; all other states are ignored.
                    Toast.makeText(this, getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts, as the activity result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Reloads only when the add screen reports that it made a call; RESULT_OK with the
                // flag false leaves the geofences as they are.
                if (result.data!!.getBooleanExtra(AppConstants.KEY_API_CALL_TRIGGERED, false)) {
                    viewModel.getAllGeofences(tractorId!!)
                }
            }
        }

    private fun setGeofenceData (geofence1 : GeofenceDetails, geofence2: GeofenceDetails? = null) {
        // Binding geofence data also records, through TractorDataHelper under KEY_GEOFENCE_ADDED,
        // that a geofence exists.
        TractorDataHelper.setSurviveLogout(AppConstants.KEY_GEOFENCE_ADDED, this)
        binding.titleText.text = geofence1.name
        // The radius is inserted into the value_km string, so a radius of 2.5 fills that string
        // with "2.5".
        binding.valueText.text = String.format(getString(R.string.value_km), geofence1.radius.toString())
        geofence1.isLive.let {
            // The checked state is set before the listeners below are attached, so this first
            // value does not fire a save.
            binding.switchFirst.isChecked = it
        }
        if (geofence2 != null) {
            binding.subtitleText.text = geofence2.name
            binding.detailText.text = String.format(getString(R.string.value_km), geofence2.radius.toString())
            geofence2.isLive.let {
                binding.switchSecond.isChecked = it
            }
        }
        binding.switchFirst.setOnCheckedChangeListener { _, isChecked ->
            geofenceToggleUpdated = true
            if (!isChecked) {
                AnalyticsTracker.logEventWithUserId(
                    this,
                    "geofence_turned_off"
                )
            }
            // Changes the view model's geofence object directly, so the stored object matches the
            // switch before it goes to saveGeofence.
            val geofence = viewModel.geofence1!!
            geofence.isLive = isChecked
            viewModel.saveGeofence(geofence, tractorId!!)
        }
        binding.switchSecond.setOnCheckedChangeListener { _, isChecked ->
            geofenceToggleUpdated = true
            if (!isChecked) {
                AnalyticsTracker.logEventWithUserId(
                    this,
                    "geofence_turned_off"
                )
            }
            val geofence = viewModel.geofence2!!
            geofence.isLive = isChecked
            viewModel.saveGeofence(geofence, tractorId!!)
        }
    }

    private fun showGeofenceTooltip() {

        // Posted so that the balloon is built after cardLeft has been laid out and can anchor to
        // its measured position.
        binding.cardLeft.post {
            // The balloon is tied to this activity's lifecycle and also dismisses itself after
            // 5000 ms.
            val balloon = Balloon.Builder(this)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setWidth(Int.MIN_VALUE)
                .setHeight(90)
                .setPadding(5)
                .setTextSize(12f)
                .setCornerRadius(4f)
                .setAlpha(0.9f)
                .setWidth(190)
                .setText(getString(R.string.tooltip_geofence_add))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(this)
                .setAutoDismissDuration(5000L)
                .build()
            // Placed below cardLeft, which matches the TOP arrow orientation, so the arrow points
            // up at the card's centre.
            balloon.showAlignBottom(binding.cardLeft)
        }
    }

    override fun onBackPressed() {
        // The result has to be set before super finishes the activity, so that the caller receives
        // the toggle flag.
        setResult(RESULT_OK, Intent().putExtra(AppConstants.KEY_API_CALL_TRIGGERED, geofenceToggleUpdated))
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The up arrow goes through onBackPressed, so it returns the same result as the back
            // button.
            android.R.id.home -> {
                onBackPressed()
                true
            } else -> super.onOptionsItemSelected(item)
        }
    }
}
