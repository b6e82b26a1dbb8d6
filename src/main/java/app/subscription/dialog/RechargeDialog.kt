/*
 * Confirmation dialog for buying one recharge plan for a tractor. newInstance packs the plan,
 * tractor and payment details into the arguments Bundle. onViewCreated reads them back to fill the
 * image, plan name, price and expiry date. The proceed button reports the recharge id to listener
 * and then opens the payment URL in a Custom Tab.
 */
package app.subscription.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import api.DateUtils
import api.TractorImageBindings
import api.UiHelper

import app.databinding.RechargePaymentDialogBinding

import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargePlan

import java.util.Calendar

class RechargeDialog : DialogFragment() {

    var listener: PaymentListener? = null
    /**
     * Stays -1 until onViewCreated reads the arguments. A Bundle without DEVICE_ID yields 0,
     * because getLong defaults to 0.
     */
    private var deviceId = -1L
    private var tractorKey: String? = null
    private var tractorModel: String? = null
    private var tractorMake: String? = null
    private var tractorImage: String? = null
    private var tractorId: Long? = null
    private var rechargePlan: RechargePlan? = null
    private var planName: String = ""
    lateinit var viewModel: RechargeViewModel
    lateinit var binding: RechargePaymentDialogBinding

    private var loadingDialog: AlertDialog? = null

    /**
     * Build instances through newInstance so the values survive fragment recreation as arguments.
     * The keys used here must match the ones read in onViewCreated and openPaymentUrl.
     */
    companion object Factory {
        fun newInstance(
            deviceId: Long,
            model: String?,
            make: String?,
            key: String?,
            plan: RechargePlan,
            planName: String,
            rentalTractorId: Long,
            paymentUrl: String,
            tractorImage: String?,
            rechargeId: Long
        ): RechargeDialog {
            val dialog = RechargeDialog()
            val bundle = Bundle()
            bundle.putLong("DEVICE_ID", deviceId)
            bundle.putString("rental_tractor_make", make)
            bundle.putString("rental_tractor_model", model)
            bundle.putString("rental_tractor_key", key)
            bundle.putSerializable("recharge_plan", plan)
            bundle.putString("plan_name", planName)
            bundle.putLong("rental_tractor_id", rentalTractorId)
            bundle.putString("payment_url", paymentUrl)
            bundle.putString("rental_tractor_image", tractorImage)
            bundle.putLong("args_recharge_id", rechargeId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RechargePaymentDialogBinding.inflate(inflater)
        // The view model is scoped to the activity, so this dialog shares the same instance with
        // the host activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(RechargeViewModel::class.java)

        loadingDialog = UiHelper.createProgressDialog(
            getString(StringResourceIds.label_loading),
            requireContext()
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width, while the height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        tractorMake = args?.getString("rental_tractor_make")
        tractorModel = args?.getString("rental_tractor_model")
        tractorKey = args?.getString("rental_tractor_key")
        args?.let {
            deviceId = it.getLong("DEVICE_ID")
        }
        args?.let {
            (it.getSerializable("recharge_plan"))?.let { plan ->
                rechargePlan = plan as RechargePlan
            }
        }
        args?.let {
            (it.getString("plan_name"))?.let { name ->
                planName = name
            }
        }
        // When arguments exist but the key is absent, getLong gives 0, so tractorId is then 0
        // rather than null.
        args?.let {
            tractorId = it.getLong("rental_tractor_id")
        }
        tractorImage = args?.getString("rental_tractor_image")

        // The proceed click is wired only when a payment URL was passed. Without one, the button
        // does nothing.
        args?.let {
            (it.getString("payment_url"))?.let { url ->
                binding.btnProceed.setOnClickListener { clicked ->
                    openPaymentUrl(url, clicked)
                }
            }
        }
        // A null or empty image URL falls back to a picture chosen by make and model. Otherwise
        // Glide loads the URL into the same view.
        if (tractorImage.isNullOrEmpty()) {
            TractorImageBindings.loadMakeModelImage(binding.ivTractor, tractorMake, tractorModel)
        } else {
            try {
                Glide.with(binding.ivTractor.context)
                    .load(tractorImage)
                    .into(binding.ivTractor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.ivCancel.setOnClickListener {
            dismissOnClick(it)
        }
        binding.tvSubscriptionName.text = planName
        // A null plan shows as "₹null", because string concatenation prints null.
        binding.tvSubscriptionPrice.text = ("₹" + rechargePlan?.offerPrice)

        binding.tvTractorName.text = tractorKey
        val timeOnClick = Calendar.getInstance()
        // The expiry is the current time plus validityDays days, so 30 moves the date 30 days
        // ahead. The !! throws if the plan or its validityDays is null.
        timeOnClick.add(Calendar.DATE, rechargePlan?.validityDays!!)
        val date = timeOnClick.time
        val dateString = DateUtils.formatDate(date.time, "dd-MM-yyyy", false)
        binding.tvValidTill.text = ("valid till $dateString")
        refresh()
    }

    fun refresh() {

    }

    private fun openPaymentUrl(url: String, view: View) {
        // Notifies listener before the browser opens. A missing recharge id arrives as 0.
        arguments?.let {
            it.getLong("args_recharge_id").let {
                listener?.onRechargeSelected(it)
            }
        }
        val builder = CustomTabsIntent.Builder()
        val tab = builder.build()
        // Opens the URL in a Custom Tab. The dialog is not dismissed here and stays open
        // underneath.
        tab.launchUrl(requireContext(), Uri.parse(url))
    }

    interface PaymentListener {
        fun onRechargeSelected(rechargeId: Long)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

}
