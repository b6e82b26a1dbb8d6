/*
 * Shows one offer passed in the launching Intent and lets the user claim it. onCreate binds the
 * layout and reads the offer, then initView fills the banner, web views and claim button, and
 * observeChanges subscribes to the view model's apiResponse. A claim click submits through the
 * view model and shows a progress dialog, which the observer hides when a response arrives. On
 * success the user goes to an external form when a payment link exists, or sees a success dialog;
 * on failure a toast shows the server message.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityOrderDetailsSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessSMSDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.OfferDetailsViewModel
import com.caltalio.android.sdk.cointech.utils.Constants
import com.caltalio.android.sdk.cointech.utils.loadImage
import com.caltalio.android.sdk.cointech.utils.openJotForm

internal class OfferDetailsActivity : BaseActivity() {
    private lateinit var offer: Offer
    private lateinit var binding: ActivityOrderDetailsSdkBinding
    private val viewModel by viewModels<OfferDetailsViewModel>()
    private val progressDialog: CustomProgressDialog by lazy { CustomProgressDialog() }
    /**
     * Passed to both success dialogs; invoking it closes this screen.
     */
    private val congratsDialogClick: () -> Unit = {
        finish()
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        binding.btnClaim.text = getString(R.string.claim_with, offer.coins_required)
        // The banner takes a third of the display height; a 1920 px display gives a 640 px banner.
        val height = windowManager.defaultDisplay.height
        binding.ivOrderBanner.layoutParams.height = height / 3
        binding.ivOrderBanner.loadImage(offer.asset_detail_url)
        binding.wvAboutOffer.loadUrl(offer.offer_details)
        binding.wvTnc.loadUrl(offer.tnc)
        binding.btnClaim.setOnClickListener {
            // CointechSdk.userID must parse as an integer, or toInt throws NumberFormatException.
            val userId = CointechSdk.userID.toInt()
            viewModel.submitClaim(userId, offer.offer_id)
            progressDialog.showProgress(this, false)
        }

        // The balance is read once from the shared constant when the view is built; claim
        // responses here do not update it.
        binding.itemBalance.btnWallet.text = Constants.WALLET_BALANCE.toString()
    }

    private fun observeChanges() {
        viewModel.apiResponse.observe(this, { response ->
            progressDialog.hideProgress()
            // A null response or a false or null status goes to the failure branch.
            if (response?.status == true) {
                if (response.data?.payment_link.isNullOrEmpty()) {
                    // No payment link: the dialog shown depends on the payment method
                    if (response.data?.payment_via.equals("manual", true).not() && response.data?.payment_via.isNullOrEmpty().not()) {
                        // Only "payments-manager", in any case, shows the SMS dialog; any other
                        // non-empty value except manual shows no dialog and leaves the screen
                        // open.
                        if (response.data?.payment_via.equals("payments-manager", true)) {
                            val dialogObj = OfferSuccessSMSDialog(this, congratsDialogClick)
                            dialogObj.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8CC0C0C0")))
                            dialogObj.show()
                        }
                    } else {
                        // Reached when payment_via is manual, null or empty.
                        val dialogObj = OfferSuccessDialog(this, congratsDialogClick)
                        dialogObj.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8CC0C0C0")))
                        dialogObj.show()
                    }
                } else {
                    response.data?.payment_link?.let {
                        openJotForm(this, it)
                    }
                    finish()
                }

            } else {
                // A null response shows no toast, so only the progress dialog is hidden.
                response?.let { Toast.makeText(this, response.message, Toast.LENGTH_LONG).show() }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details_sdk)
        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        // The cast throws if the extra is absent or is not an Offer.
        offer = intent?.getSerializableExtra("intent_offer_item") as Offer
        // initView needs both offer and binding, so it must run after the two assignments above.
        initView()
        observeChanges()
    }
}
