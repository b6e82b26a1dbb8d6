/*
 * Shows the signed-in user's reward transactions in a list. onCreate sets up the layout and the
 * toolbar back button, attaches a fresh adapter, subscribes to the view model's reward-history
 * response, and only then shows a progress dialog and requests history for CointechSdk.userID.
 * Each response hides the dialog. The nested transaction list then goes to the adapter, or the
 * response message is shown in a long toast.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsHistoryBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel

internal class RewardHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityRewardsHistoryBinding
    private lateinit var rewardsHistoryAdapter: RewardsHistoryAdapter
    private val viewModel by viewModels<WalletViewModel>()

    companion object {
        // Held in the companion object, so one lazily created dialog is shared by every instance
        // of this activity and by any caller of showProgressDialog.
        private val progressDialog: CustomProgressDialog by lazy { CustomProgressDialog() }

        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(context, false)
        }
    }


    private fun getRewardsHistoryData() {
        showProgressDialog(this@RewardHistoryActivity)
        viewModel.getRewardsHistory(CointechSdk.userID)
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        rewardsHistoryAdapter = RewardsHistoryAdapter()
        binding.rvAllRewards.apply {
            adapter = rewardsHistoryAdapter
        }
    }

    private fun observeChanges() {
        // Every response hides the dialog first, so the spinner is dismissed on success and on
        // failure alike.
        viewModel.apiResponseRewardHistory.observe(this@RewardHistoryActivity) { response ->
            progressDialog.hideProgress()
            if (response != null) {
                if (response.status) {
                    // If either the outer or the inner data is null, the adapter keeps whatever it
                    // showed before.
                    response.data?.data?.let {
                        rewardsHistoryAdapter.submitList(it)
                    }
                } else {
                    Toast.makeText(
                        this@RewardHistoryActivity,
                        response.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    this@RewardHistoryActivity,
                    response?.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@RewardHistoryActivity, R.layout.activity_rewards_history)
        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        // Must run before observeChanges, because the observer uses the lateinit
        // rewardsHistoryAdapter and would throw UninitializedPropertyAccessException if that were
        // unset.
        initView()
        observeChanges()
        getRewardsHistoryData()
    }
}
