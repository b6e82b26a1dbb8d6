/*
 * Shows the curfew screen for one device: a switch and two time pickers that post the curfew
 * setting through CurfewAlertsViewModel, and a list of today's curfew alerts. onCreate reads the
 * device id, enabled flag and times from the launching intent before it builds the views and
 * observers, because those steps read them. Each switch change or picked time posts the whole
 * setting (device, switch state, start, end) in one call. The toggleUpdated flag is raised when a
 * setting action starts or succeeds, and it is returned to the caller on leaving.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import api.AnalyticsTracker
import api.AppConstants
import api.DateUtils
import app.databinding.ActivityCurfewAlertsBinding
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.adapters.CurfewAlertsAdapter
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.base.Resource
import kotlin.properties.Delegates

class CurfewAlertsActivity : BaseActivity2() {
    private lateinit var binding: ActivityCurfewAlertsBinding

    private val viewModel: CurfewAlertsViewModel by viewModels()
    private lateinit var adapter: CurfewAlertsAdapter
    /**
     * Set only in getDataFromIntent. Delegates.notNull throws if this is read before then, so the
     * call order in onCreate matters. A missing extra gives -1.
     */
    private var deviceId by Delegates.notNull<Long>()
    private var isEnabled by Delegates.notNull<Boolean>()
    /**
     * Defaults are 21:00 to 4:00, a span that crosses midnight. Intent extras can replace them.
     */
    private var startTime: String = DateUtils.formatTime(21,0)
    private var endTime: String = DateUtils.formatTime(4,0)

    /**
     * The hour and minute each picker opens at. The picker callbacks and getDataFromIntent keep
     * these in step with startTime and endTime.
     */
    private var selStartHourTime:Int = 21
    private var selStartMinTime:Int = 0

    private var selEndHourTime:Int = 4
    private var selEndMinTime:Int = 0
    /**
     * Sent back in onBackPressed. Nothing sets it back to false once it is raised.
     */
    private var toggleUpdated = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CurfewAlertsActivity,LayoutIds.activity_curfew_alerts)

        initToolbar()
        // Must run before initView and setObservers, which read deviceId and isEnabled.
        getDataFromIntent()
        initView()
        setObservers()
    }

    private fun initToolbar() {
        binding.toolbarTitle.text = getString(StringResourceIds.curfew)
            setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
        adapter = CurfewAlertsAdapter()
        binding.rvCurfewAlerts.adapter = adapter

        // Set before the listener is attached, so the initial state does not post a setting.
        binding.switchCurfew.isChecked = isEnabled
        binding.switchCurfew.setOnCheckedChangeListener { compoundButton, isChecked ->
            toggleUpdated = true
            if (!isChecked) {
                AnalyticsTracker.logEventWithUserId(this,"curfew_turned_off")
            }
            // Posts the full setting with the current times, not only the flag.
            viewModel.enableCurfewSettings(deviceId, isChecked, startTime, endTime)
            if(isChecked){
                binding.llCurfewAlertTime.visible()
            }else{
                binding.llCurfewAlertTime.gone()
            }
        }
        binding.layoutStartTime.setOnClickListener {
            // Opens at the last chosen start time in 12-hour mode (the false argument). Only a
            // confirmed pick updates the text, the fields and the server setting.
            val tpd = TimePickerDialog(this,
                { timePicker, sHour, sMinute ->
                    binding.tvStartTime.text = DateUtils.formatTime(sHour,sMinute)
                    startTime =  DateUtils.formatTime(sHour,sMinute)
                    selStartHourTime = sHour
                    selStartMinTime = sMinute
                    viewModel.enableCurfewSettings(deviceId, binding.switchCurfew.isChecked, startTime, endTime)

                }, selStartHourTime, selStartMinTime, false
            )
            tpd.setTitle("Select Start Time")
            tpd.show()
            // Raised as soon as the dialog opens, even if the user then cancels it.
            toggleUpdated = true
        }

        binding.layoutEndTime.setOnClickListener {
            val tpd = TimePickerDialog(this,
                { timePicker, sHour, sMinute ->
                    binding.tvEndTime.text = DateUtils.formatTime(sHour,sMinute)
                    // Same flow as the start picker. The current start time is sent along with the
                    // new end time.
                    endTime =  DateUtils.formatTime(sHour,sMinute)
                    selEndHourTime = sHour
                    selEndMinTime = sMinute
                    viewModel.enableCurfewSettings(deviceId, binding.switchCurfew.isChecked, startTime, endTime)
                }, selEndHourTime, selEndMinTime, false
            )
            tpd.setTitle("Select End Time")
            tpd.show()
            toggleUpdated = true
        }
    }

    private fun setObservers() {
        // Asks only for today's curfew alerts, passing the date as a yyyy-MM-dd string.
        val observer  = viewModel.getCurfewAlerts(
            deviceId,
            DateUtils.currentDate("yyyy-MM-dd")
        )
        observer.observe(this){
            when(it.status){
                Resource.Status2.LOADING-> {
                    // Only the empty-state layout is hidden here. The progress bar is left as it
                    // is until success.
                    binding.noCurfewAlertsLayout.root.gone()
                }
                Resource.Status2.SUCCESS-> {
                    binding.progressbar.gone()
                    binding.alertListContainer.visible()
                    // Null when the result carries no data, and the layout receives it as is.
                    binding.curfewAlertCount = it.data?.size
                    adapter.differ.submitList(it.data)
                }
                else->{}
            }
        }

        viewModel.stateCurfewSetting.observe(this){
            when(it.status){
                Resource.Status2.SUCCESS->{
                    // A confirmed save also counts as a change in the result returned to the
                    // caller.
                    toggleUpdated = true
                    Toast.makeText(this,getString(StringResourceIds.save_success_settings),Toast.LENGTH_SHORT).show()
                }
                Resource.Status2.ERROR->{
                    Toast.makeText(this,getString(StringResourceIds.something_went_wrong),Toast.LENGTH_SHORT).show()
                }
                else->{}
            }
        }
    }

    fun getDataFromIntent(){
        deviceId = intent.getLongExtra(DEVICE_ID,-1)
        // A missing flag counts as enabled.
        isEnabled = intent.getBooleanExtra(IS_ENABLED,true)
        // A time that parseTime cannot read still replaces the shown text, while the picker keeps
        // its default hour and minute.
        val starttime = intent.getStringExtra(CURFEW_START_TIME)
        starttime?.let {
            startTime = starttime
            DateUtils.parseTime(it)?.let {
                selStartMinTime = it.minutes
                selStartHourTime = it.hours
            }
        }
        val endtime = intent.getStringExtra(CURFEW_END_TIME)
        endtime?.let {
            endTime = endtime
            DateUtils.parseTime(endtime)?.let {
                selEndMinTime = it.minutes
                selEndHourTime = it.hours
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow takes the same path as back, so the result is set either way.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object{
        /**
         * Extra keys read by getDataFromIntent. Callers must use these exact strings.
         */
        const val DEVICE_ID = "devcie_id"
        const val IS_ENABLED = "is_enabled"
        const val CURFEW_START_TIME = "curfew_start_time"
        const val CURFEW_END_TIME = "curfew_end_time"
    }

    // Tells the caller whether the curfew settings were changed here
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(AppConstants.KEY_API_CALL_TRIGGERED,toggleUpdated)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
