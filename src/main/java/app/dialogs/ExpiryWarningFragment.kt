/*
 * Shows a full-screen, non-cancelable dialog that warns a device's subscription is due, lists
 * recharge plans and carries a recharge through payment to confirmation. newInstance packs the due
 * date, device id and tractor details into arguments. onViewCreated reads them, wires the buttons
 * and observers, and onResume asks the activity-scoped RechargeViewModel for plans. Picking a plan
 * before the cutoff calls requestRecharge, and its SUCCESS result opens a RechargeDialog with the
 * payment link. When that dialog reports a recharge id through onRechargeSelected, a Timer polls
 * fetchRechargeStatus every ten seconds. showRechargeStatus then switches layouts until a
 * SUCCESSFUL status stops the timer, tells the host through RechargeCallback and dismisses the
 * dialog.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionDetailsActivity
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargePlan
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeStatus
import com.caltalio.lib.traclytics.base.Resource
import app.databinding.RechargePendingDialogBinding
import app.subscription.dialog.RechargeDialog
import app.subscription.dialog.RechargeViewModel
import app.adapters.PlansAdapter
import api.AppConstants
import api.TractorImageBindings
import api.UiHelper
import api.fromHtml
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Implements PlansAdapter.Listener to receive plan taps and RechargeDialog.PaymentListener to
 * learn the recharge id once a payment starts.
 */
class ExpiryWarningFragment : DialogFragment(), PlansAdapter.Listener, RechargeDialog.PaymentListener {

    /**
     * Obtained from the activity's ViewModelProvider in onCreateView, so it is the same instance
     * for anything else in that activity asking for RechargeViewModel.
     */
    lateinit var viewModel: RechargeViewModel

    private lateinit var binding: RechargePendingDialogBinding
    var adapter: PlansAdapter? = null
        private set
    private var callback: RechargeCallback? = null
    /**
     * Assigned only by startPolling; stopPolling checks isInitialized because reading it before
     * any polling would throw.
     */
    lateinit var timer: Timer

    private var loadingDialog: AlertDialog? = null
    var selectedPlan: RechargePlan? = null
    var paymentDialog: RechargeDialog? = null
    var planName: String? = null
        private set
    var planSelected = false
    /**
     * Ten seconds in milliseconds, the period between status requests in startPolling.
     */
    private val pollInterval = 10 * 1000L
    /**
     * Stays -1 only until onViewCreated reads DEVICE_ID; Bundle.getLong gives 0 if the key is
     * absent.
     */
    var deviceId = -1L
        private set
    var tractorMake: String? =null
        private set
    var tractorModel:String? =null
        private set
    var tractorKey:String?=null
        private set
    var tractorId:Long? =null
        private set
    var tractorImage:String? =null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement RechargeCallback leaves callback null, so the safe
            // call in showRechargeStatus then skips onRechargeSuccess.
            callback = context as RechargeCallback
        } catch (ex: ClassCastException) {
            // host does not implement the callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window exists here because DialogFragment builds its dialog before onCreateView, and
        // requestFeature must run before any content is set on that window.
        dialog?.let {
            if (it.window != null) {
                it.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                it.setCanceledOnTouchOutside(false)
                isCancelable = false
            }
        }
        binding = RechargePendingDialogBinding.inflate(inflater)
        viewModel = ViewModelProvider(requireActivity()).get(RechargeViewModel::class.java)
        loadingDialog = UiHelper.createProgressDialog(
            getString(StringResourceIds.label_loading),
            requireContext()
        )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment holds no reference to a host activity that may be
        // destroyed.
        callback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels the status timer first so no more status requests go out for a dialog that is
        // gone.
        stopPolling()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // Runs after onViewCreated has read deviceId, and refetches the plan list each time the
        // dialog returns to the foreground.
        viewModel.fetchRechargePlans(deviceId)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, and only then is its window stretched to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PlansAdapter(this)
        binding.rcPlans?.setAdapter(adapter)
        binding.tvWarningNote?.text = getString(
            StringResourceIds.warning_subscription_warning,
            computeExpiryDate()
        )
        binding.settingsButton.setOnClickListener(::openSettings)
        binding.rechargeNowButton.setOnClickListener(::openSubscriptionDetails)
        binding.switchTractorButton.setOnClickListener(::onRechargeClick)

        // AppConstants.tractorNames must be non-null by now or the assertion throws; the switch
        // button appears only when there is more than one tractor.
        val tractors = AppConstants.tractorNames!!
        if (tractors.size > 1)
            binding.switchTractorButton.visibility = View.VISIBLE

        arguments?.let {
            deviceId = it.getLong(Companion.DEVICE_ID)
        }
        tractorMake = arguments?.getString(rental_tractor_make)
        tractorModel = arguments?.getString(rental_tractor_model)
        tractorKey = arguments?.getString(rental_tractor_key)
        // getLong returns 0 rather than null for a missing key, so tractorId is null only when
        // there are no arguments at all.
        tractorId = arguments?.getLong(rental_tractor_id)

        tractorImage =  arguments?.getString(rental_tractor_image)


        // Observers are registered after the adapter exists, since their SUCCESS branches hand
        // plans to it.
        observeViewModel()
        // A non-empty image URL is loaded with Glide; otherwise a picture is chosen from make and
        // model.
        if (tractorImage.isNullOrEmpty()) {
            TractorImageBindings.loadMakeModelImage(
                imageView = binding.tractorImage,
                make = tractorMake,
                model = tractorModel
            )
        } else {
            try {
                Glide.with(binding.tractorImage.context)
                    .load(tractorImage)
                    .into(binding.tractorImage)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val str = getString(StringResourceIds.warning_subscription_expiry)
        // This warning shows the raw DUE_DATE, while tvWarningNote and disabledOnText show the
        // date three months later from computeExpiryDate.
        binding.rechargeWarningText.text = fromHtml(String.format(str,tractorKey,requireArguments().getString(DUE_DATE)))

        // Past the cutoff the device is shown as disabled and the adapter gets
        // setSelectable(false); before it, the warning note stays and plans are selectable.
        if (isDueDatePassed()) {
            binding.llDisabledDevice.visible()
            binding.disabledOnText.text = fromHtml(
                String.format(
                    getString(StringResourceIds.your__simha_has_been_disabled_on),
                    computeExpiryDate()
                )
            )
            binding.planHeadingText.text = getString(StringResourceIds.available_plans_txt)
            adapter?.setSelectable(false)
            binding.tvWarningNote.gone()
            adapter?.notifyDataSetChanged()
        } else {
            binding.llDisabledDevice.gone()
            binding.tvWarningNote.visible()
            binding.planHeadingText.text = getString(StringResourceIds.available_plans)
            adapter?.setSelectable(true)
            adapter?.notifyDataSetChanged()
        }
        binding.contactForHelp.setOnClickListener {
        dialSupport(it)
        }
    }

    override fun onPlanSelected(plan: RechargePlan, planName: String) {
        planSelected = true
        this.planName = planName
        selectedPlan = plan

        // A recharge is requested only before the cutoff, the same check that set the adapter
        // unselectable; the request sends deviceId and the plan id, while tractorId only guards
        // it.
        if (!isDueDatePassed()) {

            tractorId?.let {
                viewModel.requestRecharge(deviceId,plan.planId)
            }
        }
    }

    override fun onRechargeSelected(rechargeId: Long) {
        // The id handed back by RechargeDialog is what startPolling passes on to
        // fetchRechargeStatus.
        startPolling(rechargeId)
    }

    private fun startPolling(deviceId: Long) {
        // A new Timer each time, since a cancelled Timer cannot schedule again.
        timer = Timer()
        // Fixed rate with zero delay: the first status request goes out at once, then one every
        // pollInterval, with run executing on the Timer's background thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                viewModel.fetchRechargeStatus(deviceId)
            }
        }, 0, pollInterval)
    }

    fun observeViewModel() {
        // The fragment is the lifecycle owner, so these observers receive updates only while it is
        // at least started.
        viewModel.plansLiveData.observe(this, { plans ->
            when (plans.status) {
                Resource.Status2.ERROR -> {
                    hideLoading()
                    Toast.makeText(requireContext(), plans.message, Toast.LENGTH_SHORT).show()
                }
                Resource.Status2.LOADING -> {
                    showLoading()
                }
                Resource.Status2.SUCCESS -> {
                    hideLoading()
                    plans.data?.let { adapter?.setPlans(it) }
                }
                else -> {}
            }
        })
        viewModel.statusLiveData.observe(this, { status ->
            when (status.status) {
                Resource.Status2.SUCCESS -> {
                    status.data?.let { showRechargeStatus(it) }
                }
                else -> {}
            }
        })
        viewModel.requestLiveData.observe(this, { status ->
            when (status.status) {
                Resource.Status2.ERROR -> {
                    hideLoading()
                    Toast.makeText(requireContext(), status.message, Toast.LENGTH_SHORT).show()
                }
                Resource.Status2.LOADING -> {
                    showLoading()
                }
                Resource.Status2.SUCCESS -> {
                    hideLoading()
                    // Opens the payment dialog only when this SUCCESS follows a plan tap; the link
                    // comes from the request response, and rechargeId must be present or the
                    // assertion throws.
                    if (planSelected && selectedPlan != null && selectedPlan != null) {
                        paymentDialog = RechargeDialog.newInstance(deviceId ,tractorModel,tractorMake, tractorKey, selectedPlan!!, planName!!, tractorId!!,status.data?.paymentLink.toString(),tractorImage, status.data?.rechargeId!!)
                        paymentDialog?.listener = this
                        paymentDialog?.show(childFragmentManager, RechargeDialog::class.java.name)

                        // Clearing the selection means a later SUCCESS emission with no new tap
                        // opens no second dialog.
                        planSelected = false
                        selectedPlan = null
                        selectedPlan = null
                    }
                }
                else -> {}
            }
        })
    }

    fun showLoading() {
        // The isShowing check keeps repeated LOADING emissions from showing the same dialog again.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    fun hideLoading() {
        // hide keeps the dialog instance, so showLoading can show it again later.
        if (loadingDialog?.isShowing == true) loadingDialog?.hide()
    }

    /**
     * Statuses are matched as exact strings; any value other than the three listed restores the
     * plan list with both status panels hidden.
     */
    private fun showRechargeStatus(status: RechargeStatus) {
        //status.status = SUCCESS, PENDING, FAILED

        when (status.status) {
            "PENDING" -> {
                // While pending, the plan list is hidden so no second plan can be picked during
                // payment.
                binding.paymentFailedLayout.visibility = View.GONE
                binding.paymentProcessingLayout.visibility = View.VISIBLE

                binding.rcPlans.visibility = View.GONE
                binding.llAvailablePlanText.gone()
            }
            "FAILED" -> {
                // A failed payment shows the error panel and brings the plans back so another can
                // be tried, while polling keeps running.
                binding.llAvailablePlanText.visible()
                binding.paymentProcessingLayout.visibility = View.GONE
                binding.paymentFailedLayout.visibility = View.VISIBLE
                binding.rcPlans.visible()
            }
            "SUCCESSFUL" -> {
                // Polling stops before dismissal; onDismiss calls stopPolling again, and
                // cancelling an already cancelled Timer does nothing.
                stopPolling()
                callback?.onRechargeSuccess()
                dismiss()
            }
            else -> {
                binding.llAvailablePlanText.visible()
                binding.rcPlans.visible()
                binding.paymentFailedLayout.visibility = View.GONE
                binding.paymentProcessingLayout.visibility = View.GONE
            }
        }
    }

    fun stopPolling() {
        if (::timer.isInitialized)
            timer.cancel()
    }

    private fun computeExpiryDate(): String {
        // Adds three months to DUE_DATE with Calendar, which clamps the day to the month's length,
        // so day 30 of month 11 becomes the last day of month 2 of the next year; text that does
        // not parse gives an empty string.
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val expiryDate = requireArguments().getString(DUE_DATE)
            val parsedDate = format.parse(expiryDate)
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            calendar.add(Calendar.MONTH, 3)
            return format.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * True once the moment three months after DUE_DATE is before now; parsed dates fall at
     * midnight, so the shifted day itself counts as passed, and an unparsable date yields false.
     */
    fun isDueDatePassed(): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val today = Calendar.getInstance().time
            val expiryDate = requireArguments().getString(DUE_DATE)
            val parsedDate = format.parse(expiryDate)
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            calendar.add(Calendar.MONTH, 3)
            return calendar.time.before(today)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    private fun dialSupport(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the number comes from default shared preferences, with a built-in fallback.
        val intent = Intent(Intent.ACTION_DIAL)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        intent.data = Uri.parse("tel:" + prefs.getString("support_number", "5550100123"))
        startActivity(intent)
    }

    private fun openSettings(view: View) {
        // dismiss commits its removal asynchronously, so requireActivity still resolves on the
        // next line.
        dismiss()
        val i = Intent(requireActivity(), SettingsActivity::class.java)
        startActivity(i)
    }

    private fun openSubscriptionDetails(view: View) {
        dismiss()
        val i = Intent(requireActivity(), SubscriptionDetailsActivity::class.java)
        startActivity(i)
    }

    private fun onRechargeClick(view: View) {
        // Hands tractor switching to the host, passing this fragment; the assertion requires the
        // host to implement RechargeCallback.
        callback!!.onRechargeRequested(this)
    }

    /**
     * Implemented by the host activity and picked up by the cast in onAttach.
     */
    interface RechargeCallback {
        fun onRechargeRequested(fragment: ExpiryWarningFragment)
        fun onRechargeSuccess()
    }

    companion object {
        private const val DUE_DATE = "DUE_DATE"
        private const val FLAG = "FLAG"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val rental_tractor_make = "rental_tractor_make"
        private const val rental_tractor_model = "rental_tractor_model"
        private const val rental_tractor_key = "rental_tractor_key"
        private const val rental_tractor_id = "rental_tractor_id"
        private const val rental_tractor_image ="rental_tractor_image"

        /**
         * Packs every value into the Bundle that onViewCreated, computeExpiryDate and
         * isDueDatePassed read back; dueDate must be yyyy-MM-dd text for the date checks to parse
         * it.
         */
        fun newInstance(
            dueDate: String,
            flag: Int,
            deviceId: Long,
            model: String?,
            make:String?,
            key:String?,
            id:Long,
            image:String?
        ): ExpiryWarningFragment {
            val f = ExpiryWarningFragment()
            val args = Bundle()
            args.putString(DUE_DATE, dueDate)
            args.putInt(FLAG, flag)
            args.putLong(DEVICE_ID, deviceId)
            args.putString(rental_tractor_make, make)
            args.putString(rental_tractor_model, model)
            args.putString(rental_tractor_key, key)
            args.putLong(rental_tractor_id, id)
            args.putString(rental_tractor_image, image)
            f.arguments = args
            return f
        }
    }
}
