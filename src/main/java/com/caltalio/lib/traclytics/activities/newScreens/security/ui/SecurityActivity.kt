/*
 * Shows a security dashboard for the user's tractors: a pager of tractors, a summary row of
 * over-speeding, curfew, geofence and device-tampered cards, and a paged, date-filtered list of
 * alerts. onCreate builds the views, wires listeners and registers view-model observers, then
 * requests the daily summary and the first page of alerts. Changing the tractor or the date, or
 * scrolling to the end of the list, goes through fetchAlerts. fetchAlerts posts a request to the
 * view model; its mutableSelectedRequest observer calls getAllAlerts, and rows come back through
 * localSecurityAlerts, where they replace or extend the list depending on offset. The card taps
 * open sub-screens through one result launcher, and the file also drives an onboarding
 * walkthrough, a tooltip, a chain of help and issue dialogs, and a YouTube menu item.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.YoutubeVideoDialog
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.dpToPx
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.setMargin
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.UserPreferences.hasFeatureEnabledFor as supportsFeature
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.toCurfewAlertModel
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.toMapDTO
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.toOverSpeedingModel
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.toDTO
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.adapters.SecurityAlertsAdapter
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.dialogs.CurfewAlertDialog
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.dialogs.SecurityQuestionInputDialog
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew.CurfewAlertsActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.device_tampered.DeviceTamperedActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.map.GeofenceMapActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.OverSpeedingActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.base.Resource
import com.caltalio.lib.traclytics.models.Tractor
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.databinding.ActivitySecurityBinding
import app.media.PreferenceStore
import api.AppConstants
import api.AnalyticsTracker
import api.DateUtils
import api.TimestampFormatter
import api.TractorDataHelper
import api.UiHelper
import api.calculateMarginY
import api.fromHtml
import logging.Logger
import listeners.TicketRegistrationListener
import dialogs.RegisterClaimDialog
import dialogs.HelpQuestionsDialog
import listeners.HelpQuestionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import me.toptas.fancyshowcase.FancyShowCaseView
import app.focus.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Screen that receives date-picker results, YouTube dialog callbacks, alert row clicks and curfew
 * dialog callbacks through the interfaces it implements. It keeps the selected tractor, the loaded
 * summaries and the paging position as fields that the listeners and observers share.
 */
class SecurityActivity : BaseActivity2(),
    DatePickerDialog.OnDateSetListener,
    YoutubeVideoDialog.OnYoutubeListener,
    SecurityAlertsAdapter.AlertClickListener,
    CurfewAlertDialog.CurfewAlertDialogListener {

    /**
     * Assigned in onCreate before any other setup. Every init method, observer and listener reads
     * views through it.
     */
    private lateinit var binding: ActivitySecurityBinding
    /**
     * Obtained in onCreate through ViewModelProvider, so it survives configuration changes. All
     * data requests and LiveData streams pass through it.
     */
    private lateinit var viewModel: SecurityViewModel
    /**
     * Holds the batch most recently delivered by localSecurityAlerts, not the whole displayed
     * list. The scroll listener loads another page only while this batch is non-empty, so an empty
     * batch stops paging until the next refresh.
     */
    private var securityAlertsList: List<SecurityAlerts>? = null
    /**
     * Built once in initUi with today's date. Its neutral button resets the filter to "all"
     * instead of choosing a day.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Written only by networkStateChanged and false until then. While it is false, the help and
     * issue dialogs show a no-internet toast instead of opening.
     */
    private var isNetworkAvailable: Boolean = false
    /**
     * The summary entry whose deviceId matches the current tractor, or null before the summary
     * loads or when no entry matches. The card click handlers fall back to default values when it
     * is null.
     */
    private var dailyTractorSummary: DailyTractorSummary? = null
    /**
     * Full result of the last successful summary request. It is kept so that switching tractors
     * can pick the matching entry again without a new request.
     */
    private var dailyTractorsSummaryList: List<DailyTractorSummary>? = null
    private var allAlertsAdapter: SecurityAlertsAdapter? = null
    /**
     * Tractors that pass the supportsFeature check; its indices line up with the pager pages
     * because the pager adapter is built from this same list.
     */
    private var tractorList: ArrayList<Tractor>? = null

    /**
     * Tractor whose alerts and summary are shown. getCurrentTractorDeviceId dereferences it with
     * !!, so it must be set before any fetch or card tap.
     */
    private var currentRentalTractor: Tractor? = null
    private lateinit var tractorPagerAdapter: TractorPagerAdapter
    /**
     * Either "all" or a day in yyyy-MM-dd form, passed unchanged as the day of every alerts
     * request.
     */
    private var currentDate = "all"
    /**
     * Start index of the alerts page being requested. It is 0 on refresh and grows by
     * FETCH_ALERTS_LIMIT on each scroll to the end; the localSecurityAlerts observer reads it to
     * choose between replacing and appending.
     */
    private var offset: Long = 0L
    /**
     * Page size for every alerts request, so the offsets go 0, 20, 40 and so on.
     */
    private val FETCH_ALERTS_LIMIT: Long = 20L

    private var curfewAlertDialog: CurfewAlertDialog? = null
    /**
     * Filled from the summary's walkthroughVideoUrl. onPrepareOptionsMenu shows the YouTube item
     * only while this is non-empty.
     */
    var securityVideoLink: String = ""

    /**
     * Shared launcher for the over-speeding, geofence and curfew sub-screens. Only a RESULT_OK
     * whose extra KEY_API_CALL_TRIGGERED is true reloads the daily summary, so the cards pick up
     * changed settings; the alerts list is not fetched again here.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK result must carry an Intent, because data is dereferenced with !!.
                val data = result.data
                val isRefresh =
                    data!!.getBooleanExtra(AppConstants.KEY_API_CALL_TRIGGERED, false)
                if (isRefresh) {
                    viewModel.getDailyTractorsSummary(AppConstants.CURRENT_USER_ID.toLong())

                }
            }
        }

    /**
     * Sets the title text and makes the toolbar the action bar, so onCreateOptionsMenu and
     * onPrepareOptionsMenu apply to it.
     */
    private fun initToolbar() {
        binding.timeText.text = getString(R.string.tractor_security)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so updates arrive
     * only while the screen is active. It is called from onCreate after initUi, because the
     * callbacks use the adapter and the tractor list.
     */
    private fun observeChanges() {
        // The issue-creation result is a status string. Empty is ignored, "successful" and
        // "unsuccessful" map to fixed messages, and any other text is shown as it is.
        viewModel.issueCreationStatus.observe(this, FunctionObserver { result: String? ->
            if (result!!.isNotEmpty()) {
                if (result == "successful") {
                    Toast.makeText(
                        this,
                        getString(R.string.issue_registered)
                        , Toast.LENGTH_SHORT
                    ).show()
                } else if (result == "unsuccessful") {
                    Toast.makeText(
                        this,
                        getString(R.string.unable_to_register_issue)
                        , Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                }

            }

        })
        viewModel.stateDailyTractorsSummary.observe(this, FunctionObserver { response: Resource<List<DailyTractorSummary>> ->
            when (response.status) {

                Resource.Status2.SUCCESS -> {
                    // Cached so that later tractor switches can pick their entry from this list
                    // without asking the view model again.
                    dailyTractorsSummaryList = response.data

                    binding.llSummary.visible()
                    binding.pbProgressDailySummary.gone()

                    // Starts the walkthrough at its over-speeding step while this check on
                    // KEY_ONBOARDING_SECURITY returns true. The geofence step's finish button and
                    // dismiss listener call setSurviveLogout on the same key.
                    if (TractorDataHelper.isNotSurvivingLogout(
                            AppConstants.KEY_ONBOARDING_SECURITY,
                            this
                        )
                    ) {
                        generateFancyView("show_over_speeding")?.show()
                    }

                    // Picks the entry for the current tractor. This needs currentRentalTractor to
                    // be set, which initUi does; otherwise getCurrentTractorDeviceId throws.
                    dailyTractorSummary = dailyTractorsSummaryList?.firstOrNull {
                        it.deviceId == getCurrentTractorDeviceId()
                    }
                    dailyTractorSummary?.let { updateDailyTractorSummary(it) }
                    securityVideoLink = dailyTractorSummary?.walkthroughVideoUrl.toString()
                    // Forces onPrepareOptionsMenu to run again, so the YouTube item appears or
                    // hides according to the link just read.
                    invalidateOptionsMenu()

                    // Runs on every successful summary load; the method's own checks on flags and
                    // the hour decide whether the balloon appears.
                    showGeofenceTooltip()
                }

                Resource.Status2.ERROR -> {
                    // On error only the spinner is hidden. llSummary keeps whatever visibility the
                    // LOADING branch left it, so the summary stays hidden.
                    binding.pbProgressDailySummary.gone()
                    Toast.makeText(this, response.message.toString(), Toast.LENGTH_SHORT).show()
                }

                Resource.Status2.LOADING -> {
                    // The summary block is hidden while a request is in flight and shown again
                    // only on SUCCESS.
                    binding.llSummary.gone()
                    binding.pbProgressDailySummary.visible()
                }
                else -> {}
            }
        })

        // Keeps the field in step with the view model and shows the matching summary entry. Before
        // the summary list has loaded nothing is redrawn; the SUCCESS branch above handles that
        // case later.
        viewModel.currentRentalTractor.observe(this, FunctionObserver { tractor: Tractor? ->
            currentRentalTractor = tractor
            Logger.logDebug(tractor?.device_pk.toString())
            if (dailyTractorsSummaryList != null) {
                dailyTractorSummary =
                    dailyTractorsSummaryList?.firstOrNull {
                        // Device ids are compared as Long, so device_pk is converted here; if
                        // there is no tractor the comparison is against null and finds no entry.
                        it.deviceId == tractor?.device_pk?.toLong()
                    }
                if (dailyTractorSummary != null) {
                    updateDailyTractorSummary(dailyTractorSummary!!)
                }
            }
        })

        // This stream only drives the progress bar and error toasts. The rows themselves arrive
        // through localSecurityAlerts.
        viewModel.stateSecurityAlerts.observe(this, FunctionObserver { response: Resource<List<SecurityAlerts>> ->
            when (response.status) {

                Resource.Status2.SUCCESS -> {
                    binding.pbProgress.gone()

                }

                Resource.Status2.ERROR -> {
                    binding.pbProgress.gone()
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                }

                Resource.Status2.LOADING -> {
                    binding.pbProgress.visible()
                }
                else -> {}
            }
        })

        viewModel.localSecurityAlerts.observe(this, FunctionObserver { alerts: List<SecurityAlerts> ->

            securityAlertsList = alerts

            // Offset is read when the rows arrive, not when they were requested. At 0 the
            // adapter's list is replaced; after two scrolls to the end (offset 40) the rows are
            // appended.
            if (offset == 0L) {
                allAlertsAdapter?.updateList(alerts)
            } else {
                allAlertsAdapter?.addToList(alerts)
            }
        })

        // Every request that fetchAlerts posts ends here and is turned into a getAllAlerts call.
        // The request's limit must be non-null because of the !!.
        viewModel.mutableSelectedRequest.observe(this, FunctionObserver { item: SecurityAlertsRequestBody ->
            binding.pbProgress.visible()
            viewModel.getAllAlerts(
                item.deviceId,
                item.day,
                item.offset,
                item.limit!!
            )
        })

        // The unseen count is put into a format string and rendered as HTML, so the resource may
        // contain markup.
        viewModel.liveUnCountSeenLiveData.observe(this, FunctionObserver { count: Int? ->
            binding.footerLabel.text = fromHtml(
                String.format(
                    getString(R.string.you_have_d_unseen_alerts),
                    count
                )
            )
        })

    }

    /**
     * Wires the pager arrows, the page-change handling, the card taps, scroll paging, the summary
     * toggle and the banner. It must run after initUi, which creates tractorPagerAdapter and
     * datePickerDialog.
     */
    fun initListeners() {

        // Steps back one page and wraps around: with 3 tractors, page 0 becomes 3 and the pager
        // moves to 3 - 1 = 2.
        binding.iconCenter.setOnClickListener {
            var prevPosition = binding.pager.currentItem

            if (prevPosition == 0) {
                prevPosition = tractorPagerAdapter.count
            }

            binding.pager.setCurrentItem(
                prevPosition.minus(1),
                true
            )
        }

        // Steps forward one page and wraps from the last page back to 0: with 3 tractors, page 2
        // goes to 0 and page 1 goes to 2.
        binding.iconRight.setOnClickListener {
            var prevPosition = binding.pager.currentItem

            if (prevPosition == tractorPagerAdapter.count.minus(1)) {
                prevPosition = 0
            } else {
                prevPosition = prevPosition.plus(1)
            }

            binding.pager.setCurrentItem(
                prevPosition,
                true
            )
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Caption is one-based, so the first of five tractors reads "1/5".
                binding.caption.text =
                    (position + 1).toString() + "/" + tractorList?.size
                binding.unitText.text = tractorList!![position].tractorMakeModel
                // The view model's currentRentalTractor observer is what updates the field that
                // fetchAlerts reads through getCurrentTractorDeviceId.
                viewModel.updateCurrentRentalTractor(tractorList!![position])

                val tractor = tractorList!![position]
                Logger.logDebug(tractor?.device_pk.toString())
                // Redraws the summary for the new tractor from the cached list; before the first
                // summary loads this is skipped.
                if (dailyTractorsSummaryList != null) {
                    dailyTractorSummary =
                        dailyTractorsSummaryList?.firstOrNull {
                            it.deviceId == tractor?.device_pk?.toLong()
                        }
                    val dailyTractorSummary1 = dailyTractorSummary
                    if (dailyTractorSummary1 != null) {
                        updateDailyTractorSummary(dailyTractorSummary1)
                    }
                }

                // A new tractor always starts from the first page: the old rows are marked seen
                // and offset goes back to 0.
                fetchAlerts(true)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.actionButton.setOnClickListener {
            // The picker's date callback is onDateSet below; its neutral button is set in initUi.
            datePickerDialog.show()
        }

        binding.deviceTampered.root.setOnClickListener {
            // Opens the tampered-device screen only when the current summary has a tampered
            // section; otherwise the tap does nothing.
            dailyTractorSummary?.deviceTamperedSummary?.let {
                AnalyticsTracker.logEventWithUserId(this, "unplugged_viewonmap_click")
                AnalyticsTracker.logEventWithUserId(this, "device_unplugged_btn_click")
                val intent = Intent(this, DeviceTamperedActivity::class.java)
                intent.putExtra("data", it.toDTO())
                startActivity(intent)
            }
        }

        binding.cardViewOverspeeding.setOnClickListener {
            // With no summary loaded, the sub-screen is told the alert is enabled. The top and
            // threshold speeds come from the view model, which updateDailyTractorSummary fills.
            val isEnabled: Boolean =
                if (dailyTractorSummary == null) true else dailyTractorSummary!!.overSpeedSummary.isEnabled
            AnalyticsTracker.logEventWithUserId(this, "overspeeding_alert_btn_click")
            val intent = Intent(this, OverSpeedingActivity::class.java)
            intent.putExtra(AppConstants.KEY_DEVICE_ID, getCurrentTractorDeviceId())
            intent.putExtra(AppConstants.KEY_TOP_SPEED, viewModel.topSpeed)
            intent.putExtra(AppConstants.KEY_THRESHOLD_SPEED, viewModel.thresholdSpeed)
            intent.putExtra(AppConstants.KEY_IS_ENABLED, isEnabled)
            activityResultLauncher.launch(intent)
        }

        binding.cardViewGeofence.setOnClickListener {
            AnalyticsTracker.logEventWithUserId(this, "geofence_alert_btn_click")

            val intent = Intent(this, GeofenceAlertsActivity::class.java)
            // Needs a current tractor: both its id and its device id are passed as strings.
            intent.putExtra("tractor_id", currentRentalTractor!!.id.toString())
            intent.putExtra(AppConstants.KEY_DEVICE_ID, getCurrentTractorDeviceId().toString())
            activityResultLauncher.launch(intent)
        }

        binding.cardViewCurfewAlerts.setOnClickListener {
            AnalyticsTracker.logEventWithUserId(this, "curfew_alert_btn_click")
            val intent = Intent(this, CurfewAlertsActivity::class.java)

            // Without a summary, the curfew screen gets enabled = true and a 21:00 to 04:00 window
            // built by DateUtils.formatTime.
            val isEnabled =
                if (dailyTractorSummary == null) true else dailyTractorSummary!!.nightCurfewSummary.isEnabled
            val startTime =
                if (dailyTractorSummary == null) DateUtils.formatTime(21, 0) else dailyTractorSummary!!.nightCurfewSummary.curfewStartTime
            val endTime =
                if (dailyTractorSummary == null) DateUtils.formatTime(4, 0) else dailyTractorSummary!!.nightCurfewSummary.curfewEndTime
            intent.putExtra("is_enabled", isEnabled)
            intent.putExtra("devcie_id", getCurrentTractorDeviceId())
            intent.putExtra("curfew_start_time", startTime)
            intent.putExtra("curfew_end_time", endTime)
            activityResultLauncher.launch(intent)

        }

        // Loads the next page when the scroll view reaches its end. For example, a last child
        // whose bottom is 2400 px, a view height of 1800 and scrollY of 600 give diff 0, so
        // fetchAlerts(false) runs.
        binding.scrollContent.viewTreeObserver.addOnScrollChangedListener {


            //gets bottom most child in scroll view
            val childView: View = binding.scrollContent.getChildAt(
                binding.scrollContent.childCount - 1) as View
            var diff: Int = childView.bottom.minus(
                (binding.scrollContent.height + binding.scrollContent.scrollY)
            )
            //if diff is zero, then scrollview has reached at the end
            if (diff == 0) {
                // Paging stops once the latest batch is empty, so scrolling past a short final
                // page asks for nothing more.
                if (!securityAlertsList.isNullOrEmpty()) {
                    fetchAlerts(false)
                }
            }

            Logger.logDebug(binding.scrollContent.childCount.toString())
        }

        binding.summaryInclude.toggleArrow.setOnClickListener {
            // The visibility is set first and the animation then plays in the matching direction;
            // the arrow turns 180 degrees when open and back to 0 when closed.
            if (binding.summaryInclude.summaryContent.visibility == View.VISIBLE) {
                binding.summaryInclude.summaryContent.visibility = View.GONE
                UiHelper.animateSlideFade(
                    binding.summaryInclude.summaryContent,
                    false
                )
                binding.summaryInclude.toggleArrow.rotation = 0f
            } else {
                binding.summaryInclude.summaryContent.visibility = View.VISIBLE
                UiHelper.animateSlideFade(
                    binding.summaryInclude.summaryContent,
                    true
                )
                binding.summaryInclude.toggleArrow.rotation = 180f
            }
        }

        // The banner is the entry point of the help, issue and ticket dialog chain.
        binding.imageBanner.setOnClickListener { openHelpDialog() }

    }

    /**
     * Builds the tractor pager, the date picker and the alerts adapter, and sets the initial
     * tractor. It must run before initListeners and observeChanges, and before the first
     * fetchAlerts, which needs currentRentalTractor.
     */
    fun initUi() {

        // Only tractors for which supportsFeature returns true go into the pager; the filtered
        // result is cast to ArrayList for the adapter.
        tractorList = TractorDataHelper.loadTractorList(this)
            ?.filter { supportsFeature(this, 32, it) } as ArrayList<Tractor>?

        val tractor = TractorDataHelper.loadTractorList(this)?.firstOrNull {
            // The starting tractor is looked up in the unfiltered list by SELECTED_DEVICE_PK,
            // while the pager itself starts on page 0 of the filtered list.
            it.device_pk == AppConstants.SELECTED_DEVICE_PK
        }

        // The caption always starts at 1 because the pager opens on its first page.
        binding.caption.text = "1/" + tractorList?.size

        binding.unitText.text = tractor?.tractorMakeModel
        currentRentalTractor = tractor
        viewModel.updateCurrentRentalTractor(tractor)
        // Requires a non-null tractor list because of the !!; the same list backs onPageSelected's
        // index lookups.
        tractorPagerAdapter = TractorPagerAdapter(this, tractorList!!)
        binding.pager.adapter = tractorPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        // The picker opens on today; months are zero-based here as well as in onDateSet, so the
        // values pass through unchanged.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(this, this, year, month, day)
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEUTRAL,
            getString(R.string.all_clear)
        ) { p0, p1 ->
            currentDate = "all"
            binding.actionButton.text = getString(R.string.all)
            fetchAlerts(true)
        }

        // The activity is the adapter's click and bind listener, so row taps reach onAlertClicked.
        allAlertsAdapter = SecurityAlertsAdapter(this)
        binding.recyclerList.adapter = allAlertsAdapter

    }

    /**
     * Creates the binding and view model, then runs the init steps in order: UI, listeners,
     * observers, toolbar. After that it requests the summary and the first alerts page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_security
        )
        viewModel = ViewModelProvider(this).get(SecurityViewModel::class.java)

        initUi()
        initListeners()
        observeChanges()
        initToolbar()

        viewModel.getDailyTractorsSummary(AppConstants.CURRENT_USER_ID.toLong())

        fetchAlerts(true)
        // A curfew alert waiting in the companion field is shown once and then cleared, so a later
        // onCreate does not show it again.
        if (notificationCurfewData != null) {
            showCurfewDialog(notificationCurfewData!!)
            notificationCurfewData = null
        }

    }

    /**
     * Routes a row by its alertId: 4 opens the curfew dialog, 2 the over-speeding map, 3 the
     * geofence map and 1 the tampered-device screen. Any other id is ignored.
     */
    override fun onAlertClicked(position: Int, data: SecurityAlerts) {
        AnalyticsTracker.logEventWithUserId(this, "allalerts_clicked")
        if (data.alertId == 4L) {
            showCurfewDialog(data)
        } else if (data.alertId == 2L) {
            startOverSpeedingMapActivity(data)
        } else if (data.alertId == 3L) {
            startGeofenceMapActivity(data)
        } else if (data.alertId == 1L) {
            val intent = Intent(this, DeviceTamperedActivity::class.java)
            intent.putExtra("data", data.toMapDTO())
            startActivity(intent)
        }
    }

    /**
     * Called for each bound row; every alert type has an empty branch, so binding needs nothing
     * from the activity.
     */
    override fun onBind(position: Int, data: SecurityAlerts) {
        when (data.alertId) {
            2L -> {

            }
            4L -> {

            }
            3L -> {

            }

            1L -> {

            }
        }
    }

    /**
     * Reuses the curfew card's click handler, so the curfew screen opens with the same extras and
     * result handling.
     */
    override fun onCurfewSettingsClicked() {
        binding.cardViewCurfewAlerts.performClick()
    }

    /**
     * Builds the selected day at 00:00. The button shows it as "dd MMM", and currentDate stores it
     * as "yyyy-MM-dd" for requests; both use English so month names and digits do not depend on
     * the device locale. The list then reloads from the first page.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val formattedDate = SimpleDateFormat("dd MMM", Locale.ENGLISH).format(
            calendar.time
        )
        binding.actionButton.text = formattedDate

        currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
            calendar.time
        )
        fetchAlerts(true)
    }

    /**
     * Throws if no current tractor is set, so callers rely on initUi having run.
     */
    fun getCurrentTractorDeviceId() = currentRentalTractor!!.device_pk.toLong()

    // Marks every alert currently shown in the list as seen
    fun seenAlerts() {
        val seenAlerts = allAlertsAdapter?.alerts
        for (data in seenAlerts!!) {
            data.isSeen = true
            viewModel.updateAlerts(data)
        }
    }

    /**
     * A refresh marks the shown rows as seen and restarts at offset 0. Otherwise the offset
     * advances by 20, so the requests go 0, then 20, then 40. The request is handed to the view
     * model and reaches getAllAlerts through the mutableSelectedRequest observer.
     */
    fun fetchAlerts(isRefresh: Boolean) {
        if (isRefresh) {
            seenAlerts()
            offset = 0L
        } else {
            offset += FETCH_ALERTS_LIMIT

        }
        viewModel.updateSelectedRequest(
            getCurrentTractorDeviceId(),
            currentDate,
            offset,
            FETCH_ALERTS_LIMIT
        )
    }

    /**
     * Last step of the issue chain: creates the issue for the current device and closes the
     * dialog. The outcome comes back through issueCreationStatus as a toast.
     */
    private val ticketRegistrationListener: TicketRegistrationListener =
        object : TicketRegistrationListener {
            override fun onRegisterReport(dialog: DialogInterface?, ticketDetails: TicketDetails?) {
                viewModel.createIssue(
                    getCurrentTractorDeviceId().toInt(),
                    ticketDetails
                )
                dialog!!.dismiss()
            }

            override fun onDismissReport(dialog: DialogInterface?) {
                dialog!!.dismiss()
            }
        }

    /**
     * Listener for the question input dialog: it opens the claim dialog with the collected details
     * and the final listener, then closes the input dialog. Dismissing does nothing.
     */
    private val openConfirmation: TicketRegistrationListener =
        object : TicketRegistrationListener {
            override fun onRegisterReport(dialog: DialogInterface?, ticketDetails: TicketDetails?) {

                // ticketDetails must be non-null here because of the !!.
                RegisterClaimDialog(
                    this@SecurityActivity,
                    ticketDetails!!,
                    ticketRegistrationListener
                ).show()
                dialog!!.dismiss()

            }

            override fun onDismissReport(dialog: DialogInterface?) {}
        }

    /**
     * Opens the help question list when online. Only heading 300 with question 401 goes on to the
     * issue-type dialog; any other choice leaves the dialog open.
     */
    private fun openHelpDialog() {
        if (isNetworkAvailable) {
            HelpQuestionsDialog(
                this,
                AppConstants.ALERT_QUESTIONS,
                300,
                object : HelpQuestionListener {
                    override fun onHelpQuestionClicked(
                        dialog: DialogInterface?,
                        headingId: Int,
                        queId: Int
                    ) {
                        when (headingId) {
                            300 -> if (queId == 401) {
                                openSecurityIssueDialog()
                                dialog!!.dismiss()
                            }
                        }
                    }
                }).show()
        } else {
            Toast.makeText(this, R.string.no_internet_connection_in_your_phone, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Second step of the chain: any question picked opens SecurityQuestionInputDialog for that
     * question id, with openConfirmation as its listener.
     */
    private fun openSecurityIssueDialog() {
        if (isNetworkAvailable) {
            HelpQuestionsDialog(
                this,
                AppConstants.ALERT_TYPE_QUESTIONS,
                300,
                object : HelpQuestionListener {
                    override fun onHelpQuestionClicked(
                        dialog: DialogInterface?,
                        headingId: Int,
                        queId: Int
                    ) {
                        val securityQuestionInputDialog = SecurityQuestionInputDialog(
                            this@SecurityActivity,
                            queId,
                            openConfirmation
                        )
                        securityQuestionInputDialog.show()
                        // Clearing these two window flags after show lets the input dialog take
                        // focus and bring up the soft keyboard for its text fields.
                        securityQuestionInputDialog.window!!.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        )

                        dialog!!.dismiss()
                    }
                }).show()
        } else {
            Toast.makeText(this, R.string.no_internet_connection_in_your_phone, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The dialog's listener is this activity, so its settings action comes back through
     * onCurfewSettingsClicked. The class name is used as the fragment tag.
     */
    private fun showCurfewDialog(data: SecurityAlerts) {
        curfewAlertDialog = CurfewAlertDialog.getInstance(data.toCurfewAlertModel())
        curfewAlertDialog?.listener = this
        curfewAlertDialog?.show(supportFragmentManager, CurfewAlertDialog::class.java.name)
    }

    /**
     * Called by BaseActivity2 when connectivity changes. On connect it hides the summaryInclude
     * panel and reloads both the summary and the alerts from the first page. On disconnect it
     * shows that panel and hides the summary block.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        this.isNetworkAvailable = isConnected
        Logger.logInfo("networkStateChanged() called with: isConnected = [$isConnected]")
        if (isConnected) {
            binding.summaryInclude.root.visibility = View.GONE
            viewModel.getDailyTractorsSummary(AppConstants.CURRENT_USER_ID.toLong())
            fetchAlerts(true)
        } else {
            binding.summaryInclude.root.visibility = View.VISIBLE
            binding.llSummary.gone()
        }
    }

    private fun showGeofenceTooltip() {

        // The balloon is built first and shown only if the checks below pass. It follows this
        // activity's lifecycle and dismisses itself after 15 seconds.
        val balloon = Balloon.Builder(this)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setWidth(Integer.MIN_VALUE)
            .setHeight(130)
            .setPadding(20)
            .setTextSize(15f)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setText(getString(R.string.tooltip_security_home))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setTextIsHtml(true)
            .setIconDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.edu_tooltip_farmers
                )
            )
            .setIconWidth(60)
            .setIconHeight(35)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .setAutoDismissDuration(15000L)
            .build()
        // Skipped while the onboarding check still returns true, or when the KEY_GEOFENCE_ADDED
        // check returns false.
        if (TractorDataHelper.isNotSurvivingLogout(AppConstants.KEY_ONBOARDING_SECURITY, this)
            || !TractorDataHelper.isNotSurvivingLogout(AppConstants.KEY_GEOFENCE_ADDED, this)
        )
            return
        val hours = HomeActivity.currentHour()
        // The range is inclusive, so the tooltip shows from hour 6 through hour 15 and not at hour
        // 16.
        if (hours in 6..15) {
            balloon.showAlignBottom(binding.cardViewGeofence)
        }
    }

    override fun onCloseClick(dialog: YoutubeVideoDialog?) {
        dialog?.dismiss()
    }

    override fun onPlayerReady(player: YouTubePlayer?, videoUrl: String?) {
        // cueVideo loads the video at 0 seconds without starting playback; videoUrl must be
        // non-null because of the !!.
        player?.cueVideo(videoUrl!!, 0f)
    }

    override fun onVideoClick(view: YouTubePlayerView) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_security_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home button goes back, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the YouTube item only when a link exists. Its animation keeps playing only at hour 10
     * or earlier and only until the user has tapped the item once; the tap is remembered in
     * PreferenceStore. Returning true keeps the menu displayed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val item = menu.findItem(R.id.action_youtube)
        // The menu item must have an action view, since both the click handler and the animation
        // live in it.
        val menuItemLayout: View = item.actionView!!

        if (securityVideoLink.isNotEmpty()) {
            item.isVisible = true
            val animation: LottieAnimationView =
                item.actionView!!.findViewById(R.id.lottie_animation_youtube) as LottieAnimationView

            if (HomeActivity.currentHour() <= 10) {
                val sharedPreferences = PreferenceStore.instance
                if (sharedPreferences != null && sharedPreferences.getBoolean(
                        "security_youtube_clicked", false
                    )
                ) {
                    animation.pauseAnimation()
                }
            } else {
                animation.pauseAnimation()
            }

            // A tap pauses the animation, saves the clicked flag and opens the video by the id
            // that getVideoId extracts from the link.
            menuItemLayout.setOnClickListener {
                animation.pauseAnimation()
                PreferenceStore.instance?.putBoolean(
                    "security_youtube_clicked",
                    true
                )
                ReferAndEarnViewUtils.openYoutubeVideo(
                    this,
                    null,
                    getVideoId(securityVideoLink)
                )
            }
        } else {
            item.isVisible = false
        }

        return true
    }

    override fun onPause() {
        // Runs before the superclass so the rows on screen are saved as seen whenever the screen
        // leaves the foreground.
        seenAlerts()
        super.onPause()
    }

    /**
     * Opens the over-speeding map with a one-item list. KEY_LIST_INDEX carries the model's id
     * rather than a list position.
     */
    private fun startOverSpeedingMapActivity(alerts: SecurityAlerts) {
        val model = alerts.toOverSpeedingModel(0)
        val intent = Intent(this, OverSpeedingMapActivity::class.java)
        intent.putExtra(AppConstants.KEY_OVER_SPEED_LIST, ArrayList<OverSpeedingModel>().apply {
            add(model)
        })

        intent.putExtra(AppConstants.KEY_LIST_INDEX, model.id)
        startActivity(intent)
    }

    private fun startGeofenceMapActivity(alerts: SecurityAlerts) {
        val intent = Intent(this, GeofenceMapActivity::class.java)
        // The geofence map gets a one-item list, so position 0 selects the tapped alert.
        intent.putParcelableArrayListExtra("data", ArrayList<SecurityAlerts>().apply { add(alerts) })
        intent.putExtra("position", 0)
        startActivity(intent)
    }

    /**
     * Redraws the summary row for one tractor: the alert count text, the health icon, the tampered
     * card and the three alert cards. It then equalizes the heights of the over-speeding and
     * curfew cards.
     */
    fun updateDailyTractorSummary(dailyTractorSummary: DailyTractorSummary) {
        val dailyAlertCounts = dailyTractorSummary.getAlertsCounts()

        // A positive total fills the count format string; zero or less shows the safe message
        // instead.
        if (dailyAlertCounts > 0)
            binding.alertsCountText.text =
                String.format(getString(R.string.no_of_alerts), dailyAlertCounts)
        else
            binding.alertsCountText.text = getString(R.string.your_tractor_is_safe)

        binding.ivHealthIcon.load(dailyTractorSummary.healthIconUrl)

        // The tampered card is hidden first, so switching to a tractor without that section does
        // not leave the previous tractor's card on screen.
        binding.deviceTampered.root.gone()
        dailyTractorSummary.deviceTamperedSummary?.let {
            binding.deviceTampered.root.visible()
            binding.deviceTampered.ivUnsafeIcon.gone()
            binding.deviceTampered.countBg.gone()
            binding.deviceTampered.ivIcon.load(it.iconImage)

            // Empty title or description strings keep whatever text the layout already shows.
            if (it.title.isNotEmpty())
                binding.deviceTampered.title.text = it.title

            if (it.description.isNotEmpty())
                binding.deviceTampered.description.text = it.description

            binding.deviceTampered.timeStamp.text = TimestampFormatter.formatTime(it.timeStamp) + getString(R.string.today)
        }

        val red = resources.getColor(R.color.red_dark)
        val strokeGreenColor = resources.getColor(R.color.alert_border_active)
        val backgroundGreenColor = resources.getColor(R.color.alert_bg_active)

        val black = resources.getColor(R.color.black)
        val strokeGreyColor = resources.getColor(R.color.alert_border_inactive)
        val backgroundGreyColor = resources.getColor(R.color.alert_bg_inactive)

        // Both heights go back to WRAP_CONTENT before layout, so the listener below measures
        // natural heights rather than the MATCH_PARENT set on a previous call.
        binding.cardViewOverspeeding.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.cardViewCurfewAlerts.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val overSpeedingAlerts = dailyTractorSummary.overSpeedSummary

        binding.ivIconOverspeeding.load(overSpeedingAlerts.iconImage)
        // The threshold is always stored for the over-speeding screen, but topSpeed is set only in
        // the enabled branch with no alerts.
        viewModel.thresholdSpeed = overSpeedingAlerts.speedThreshold

        // Each card has three states: enabled with alerts gets a red title, active colors and a
        // count badge; disabled gets inactive colors and the unsafe icon; enabled without alerts
        // gets inactive colors and no icon.
        if (overSpeedingAlerts.isEnabled && overSpeedingAlerts.alertCount > 0) {
            binding.dateText.setTextColor(red)
            binding.cardViewOverspeeding.strokeColor = strokeGreenColor
            binding.cardViewOverspeeding.setCardBackgroundColor(backgroundGreenColor)
            binding.ivUnsafeIconOverspeeding.gone()
            binding.bgCountOverspeeding.visible()
            binding.tvDescriptionOverspeeding1.visible()
            binding.tvSpeedUnit.visible()

            binding.textQuaternary.text = overSpeedingAlerts.alertCount.toString()
            binding.dateText.text = overSpeedingAlerts.title

            binding.tvDescriptionOverspeeding1.text = overSpeedingAlerts.speed.toString()
            binding.noteText.text = overSpeedingAlerts.description
        } else {
            binding.dateText.setTextColor(black)
            //Controls Grey color of over speeding alert
            binding.cardViewOverspeeding.strokeColor = strokeGreyColor
            binding.cardViewOverspeeding.setCardBackgroundColor(backgroundGreyColor)

            if (!overSpeedingAlerts.isEnabled) {
                binding.ivUnsafeIconOverspeeding.visible()
                binding.bgCountOverspeeding.gone()
                binding.tvDescriptionOverspeeding1.gone()
                binding.tvSpeedUnit.gone()
                binding.dateText.text = overSpeedingAlerts.title
                binding.noteText.text = overSpeedingAlerts.description
            } else {
                binding.ivUnsafeIconOverspeeding.gone()
                binding.bgCountOverspeeding.gone()
                binding.tvDescriptionOverspeeding1.gone()
                binding.tvSpeedUnit.gone()
                binding.dateText.text = overSpeedingAlerts.title
                binding.noteText.text = overSpeedingAlerts.description
                viewModel.topSpeed = overSpeedingAlerts.speed
            }

        }

        val curfewAlerts = dailyTractorSummary.nightCurfewSummary
        binding.ivIconCurfewAlerts.load(curfewAlerts?.iconImage)

        // Requires a curfew section, and splitParts must return at least three parts because
        // indices 1 and 2 are read.
        val timeStamp = TimestampFormatter.splitParts(curfewAlerts!!.timeStamp)
        if (curfewAlerts.isEnabled && curfewAlerts.alertCount > 0) {
            binding.countText.setTextColor(red)
            binding.cardViewCurfewAlerts.strokeColor = strokeGreenColor
            binding.cardViewCurfewAlerts.setCardBackgroundColor(backgroundGreenColor)
            binding.ivUnsafeIconCurfewAlerts.gone()
            binding.bgCountCurfewAlerts.visible()
            binding.tvDescriptionCurfewAlerts1.visible()
            binding.tvTimeUnitCurfew.visible()
            binding.textSecondary.text = curfewAlerts.alertCount.toString()
            binding.countText.text = curfewAlerts.title
            binding.tvDescriptionCurfewAlerts1.text = String.format("%s", timeStamp[1])
            binding.tvTimeUnitCurfew.text = String.format("%s", timeStamp[2])
            binding.textSenary.text = curfewAlerts.description
        } else {
            binding.countText.setTextColor(black)
            // Controls Grey Color of Curfew Alert
            binding.cardViewCurfewAlerts.strokeColor = strokeGreyColor
            binding.cardViewCurfewAlerts.setCardBackgroundColor(backgroundGreyColor)
            binding.bgCountCurfewAlerts.gone()
            binding.tvDescriptionCurfewAlerts1.gone()
            binding.tvTimeUnitCurfew.gone()
            if (!curfewAlerts.isEnabled) {
                binding.ivUnsafeIconCurfewAlerts.visible()
            } else {
                binding.ivUnsafeIconCurfewAlerts.gone()
            }
            binding.countText.text = curfewAlerts.title
            binding.textSenary.text = curfewAlerts.description
        }

        val geofenceAlerts = dailyTractorSummary.geofenceSummary
        binding.ivIconGeofence.load(geofenceAlerts?.iconImage)
        // The same rules as the curfew card apply: a non-null geofence section and at least three
        // timestamp parts.
        val geofenceTimeStamp = TimestampFormatter.splitParts(geofenceAlerts!!.timeStamp)
        if (geofenceAlerts.isEnabled && geofenceAlerts.alertCount > 0) {
            binding.statusText.setTextColor(red)
            binding.cardViewGeofence.strokeColor = strokeGreenColor
            binding.cardViewGeofence.setCardBackgroundColor(backgroundGreenColor)
            binding.ivUnsafeIconGeofence.gone()
            binding.bgCountGeofence.visible()
            binding.tvDescriptionGeofence1.visible()
            binding.tvTimeUnitGeofence.visible()
            binding.textTertiary.text = geofenceAlerts.alertCount.toString()
            binding.statusText.text = geofenceAlerts.title
            binding.tvDescriptionGeofence1.text = String.format("%s", geofenceTimeStamp[1])
            binding.tvTimeUnitGeofence.text = String.format("%s", geofenceTimeStamp[2])
            binding.textOctonary.text = geofenceAlerts.description
        } else {
            binding.statusText.setTextColor(black)
            //Controls Grey Color of geofence Alerts
            binding.cardViewGeofence.strokeColor = strokeGreyColor
            binding.cardViewGeofence.setCardBackgroundColor(backgroundGreyColor)

            binding.bgCountGeofence.gone()
            binding.tvDescriptionGeofence1.gone()
            binding.tvTimeUnitGeofence.gone()
            if (!geofenceAlerts.isEnabled) {
                binding.ivUnsafeIconGeofence.visible()
            } else {
                binding.ivUnsafeIconGeofence.gone()
            }
            binding.statusText.text = geofenceAlerts.title
            binding.textOctonary.text = geofenceAlerts.description
        }

        // Runs once after the next layout: the listener removes itself first, then gives the
        // shorter card MATCH_PARENT so both cards fill the row. For example, heights of 320 and
        // 280 make the curfew card MATCH_PARENT; equal heights leave both at WRAP_CONTENT.
        binding.containerInfo.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height1: Int = binding.cardViewOverspeeding.measuredHeight
                val height2: Int = binding.cardViewCurfewAlerts.measuredHeight

                binding.containerInfo.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val curfewCardParams = binding.cardViewCurfewAlerts.layoutParams
                val overSpeedingCardParams = binding.cardViewOverspeeding.layoutParams

                when {
                    height1 > height2 -> {
                        overSpeedingCardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.cardViewOverspeeding.layoutParams = overSpeedingCardParams

                        curfewCardParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.cardViewCurfewAlerts.layoutParams = curfewCardParams
                    }
                    height1 < height2 -> {
                        curfewCardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.cardViewCurfewAlerts.layoutParams = curfewCardParams

                        overSpeedingCardParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.cardViewOverspeeding.layoutParams = overSpeedingCardParams
                    }
                    else -> {
                        curfewCardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.cardViewCurfewAlerts.layoutParams = curfewCardParams

                        overSpeedingCardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.cardViewOverspeeding.layoutParams = overSpeedingCardParams
                    }

                }
            }
        })
    }

    /**
     * Returns a walkthrough step for "show_over_speeding", "show_curfew_alerts" or
     * "show_geofence", or null for any other name; the caller must call show. The click lambdas
     * read fancyShowCaseView after build has assigned it.
     */
    internal fun generateFancyView(screenName: String): FancyShowCaseView? {
        // Shared with the dismiss listeners so they know whether the walkthrough was closed
        val isCloseClicked = AtomicReference<Boolean?>(false)
        var fancyShowCaseView: FancyShowCaseView? = null

        when (screenName) {
            "show_over_speeding" -> {
                fancyShowCaseView = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewOverspeeding)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                val mCardDesc: TextView = view.findViewById(R.id.explanation_text)
                                val mBtnNext: Button = view.findViewById(R.id.btn_next)
                                val mTvClose: TextView = view.findViewById(R.id.tv_close)

                                // The explanation panel is positioned from the card's on-screen Y
                                // minus dpToPx of two thirds of its height, passed through
                                // calculateMarginY, so the text sits near the highlighted card.
                                val location = IntArray(2)
                                binding.cardViewOverspeeding.getLocationOnScreen(location)

                                val mParentLayout: LinearLayout =
                                    view.findViewById(R.id.ll_parent)
                                mParentLayout.setMargin(
                                    0f,
                                    calculateMarginY(
                                        location[1].minus(
                                            this@SecurityActivity.dpToPx(
                                                binding.cardViewOverspeeding.height.div(1.5F)
                                            )
                                        ),
                                        this@SecurityActivity,
                                    ).toFloat(),
                                    60f,
                                    0f
                                )

                                // Next and a tap anywhere only hide the step; the close link also
                                // sets isCloseClicked before hiding, so the dismiss listener can
                                // tell the two apart.
                                mBtnNext.setOnClickListener { safelyHideFancyView(fancyShowCaseView) }
                                view.setOnClickListener { safelyHideFancyView(fancyShowCaseView) }

                                mTvClose.setOnClickListener {
                                    isCloseClicked.set(true)
                                    safelyHideFancyView(fancyShowCaseView)
                                }

                                mCardDesc.text =
                                    getString(R.string.education_overspeeding)
                            }
                        }
                    )
                    .dismissListener(OverSpeedingShowcaseDismissListener(isCloseClicked, this))
                    .closeOnTouch(true)
                    .build()
            }
            "show_curfew_alerts" -> {
                fancyShowCaseView = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewCurfewAlerts)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {

                                //curfew alerts
                                val mCardDesc: TextView = view.findViewById(R.id.explanation_text)
                                val mBtnNext: Button = view.findViewById(R.id.btn_next)
                                val mTvClose: TextView = view.findViewById(R.id.tv_close)
                                val mParentLayout: LinearLayout =
                                    view.findViewById(R.id.ll_parent)

                                // Tapping anywhere on the overlay hides the curfew step in the
                                // same way as the next button.
                                view.setOnClickListener { safelyHideFancyView(fancyShowCaseView) }

                                val location2 = IntArray(2)
                                binding.cardViewCurfewAlerts.getLocationOnScreen(location2)

                                mParentLayout.setMargin(
                                    60f,
                                    calculateMarginY(
                                        location2[1].minus(
                                            this@SecurityActivity.dpToPx(
                                                binding.cardViewCurfewAlerts.height.div(1.5F)
                                            )
                                        ),
                                        this@SecurityActivity,
                                    ).toFloat(),
                                    0f,
                                    0f
                                )
                                mParentLayout.gravity = 8388629

                                mBtnNext.setOnClickListener { safelyHideFancyView(fancyShowCaseView) }

                                mTvClose.setOnClickListener {
                                    isCloseClicked.set(true)
                                    safelyHideFancyView(fancyShowCaseView)
                                }
                                mCardDesc.text =
                                    getString(R.string.education_curfew)

                            }
                        }
                    )
                    .dismissListener(CurfewShowcaseDismissListener(isCloseClicked, this))
                    .closeOnTouch(true)
                    .build()
            }
            "show_geofence" -> {
                fancyShowCaseView = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewGeofence)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                //geofence alerts
                                val mCardDesc: TextView = view.findViewById(R.id.explanation_text)
                                val mBtnNext: Button = view.findViewById(R.id.btn_next)
                                val mTvClose: TextView = view.findViewById(R.id.tv_close)
                                view.setOnClickListener {
                                    safelyHideFancyView(fancyShowCaseView)
                                }
                                // The geofence step is the last one, so it has no close link and
                                // its button reads "finish".
                                mTvClose.gone()

                                val mParentLayout: LinearLayout =
                                    view.findViewById(R.id.ll_parent)
                                val location3 = IntArray(2)
                                binding.cardViewGeofence.getLocationOnScreen(location3)


                                mParentLayout.setMargin(
                                    30f,
                                    calculateMarginY(
                                        location3[1].minus(
                                            this@SecurityActivity.dpToPx(
                                                binding.cardViewGeofence.height.div(1.5F)
                                            )
                                        ),
                                        this@SecurityActivity,
                                    ).toFloat(),
                                    30f,
                                    0f
                                )
                                mParentLayout.gravity = Gravity.BOTTOM or Gravity.CENTER

                                // Finishing hides the overlay and marks the onboarding key, which
                                // stops the walkthrough from starting again in the summary
                                // observer.
                                mBtnNext.setOnClickListener {
                                    safelyHideFancyView(fancyShowCaseView)
                                    TractorDataHelper.setSurviveLogout(
                                        AppConstants.KEY_ONBOARDING_SECURITY,
                                        this@SecurityActivity
                                    )
                                }

                                mCardDesc.text =
                                    getString(R.string.education_geofence)
                                mBtnNext.text =
                                    getString(R.string.finish)

                            }
                        }
                    )
                    .dismissListener(object : DismissListener {
                        // Any dismissal also marks the onboarding key, then runs the tooltip's
                        // checks straight away, so the tooltip can follow the walkthrough.
                        override fun onDismiss(id: String?) {
                            TractorDataHelper.setSurviveLogout(
                                AppConstants.KEY_ONBOARDING_SECURITY,
                                this@SecurityActivity
                            )
                            showGeofenceTooltip()
                        }

                        override fun onSkipped(id: String?) {
                        }
                    })
                    .closeOnTouch(true)
                    .build()
            }
        }
        return fancyShowCaseView
    }

    /**
     * Hides only a view that exists and is attached, so repeated taps after the overlay has gone
     * do nothing.
     */
    private fun safelyHideFancyView(fancyShowCaseView: FancyShowCaseView?) {
        fancyShowCaseView?.let {
            if (it.isAttachedToWindow) {
                it.hide()
            }
        }

    }

    /**
     * Long-form links return their "v" query value, so a link with v=abc123 gives abc123.
     * Short-form links return the first path segment. Null, unknown forms and a missing value all
     * return an empty string.
     */
    fun getVideoId(youtubeVideoUrl: String?): String {
        val videoId: String
        if (youtubeVideoUrl != null) {
            val uri = Uri.parse(youtubeVideoUrl)

            if (youtubeVideoUrl.contains("youtube.com/")) {
                videoId = uri.getQueryParameter("v") ?: ""
            } else if (youtubeVideoUrl.contains("youtu.be/")) {
                if (uri.pathSegments != null && uri.pathSegments.size > 0) {
                    videoId = uri.pathSegments[0]
                } else {
                    videoId = ""
                }
            } else {
                videoId = ""
            }
        } else {
            videoId = ""
        }
        return videoId
    }

    companion object {
        /**
         * One-shot curfew alert read and cleared by onCreate; being in the companion, it is shared
         * by every instance of this screen.
         */
        var notificationCurfewData: SecurityAlerts? = null
    }
}
