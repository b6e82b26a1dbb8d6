/*
 * Shows past referrals, a coin total and a coin type, all read from the launching intent, and
 * sends a WhatsApp reminder for any entry the user taps. onCreate binds the layout, then fills the
 * fields from the intent. It then draws the reward header from coinType and totalCoin, hands
 * recentReferList to a ReferralHistoryAdapter, and finally sets up the toolbar. The adapter
 * reports reminder taps back through onRemindClicked, and network changes toggle an offline
 * overlay.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityReferralHistorySdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferralHistoryAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.openWalletActivity

import kotlin.properties.Delegates

class ReferralHistoryActivity : BaseActivity(), ReferralHistoryAdapter.ReferralHistoryClickListener {

    lateinit var binding: ActivityReferralHistorySdkBinding

    lateinit var recentReferList: ArrayList<ReferralHistoryModel>
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter

    /**
     * Delegates.notNull throws if this is read before getDataFromIntent assigns it. A missing
     * extra becomes 0 rather than an error.
     */
    var totalCoin: Int by Delegates.notNull()
    lateinit var coinType: String
    /**
     * This default is kept only if reading the intent fails before the reminder extra is assigned.
     */
    var whatsAppReminderText = "Hello {lead_name}"

    companion object {
        const val REFERRAL_HISTORY_LIST_KEY = "referral_history_key"
        const val COIN_TYPE_KEY = "coin_type_key"
        const val TOTAL_COIN_KEY = "total_coins_key"
        const val WHATSAPP_REMINDER_TEXT_KEY = "whatsapp_reminder_key"
    }

    override fun networkStateChanged(isConnected: Boolean) {
        if (isConnected)
            binding.noInternetLayoutSdk.root.visibility = View.GONE
        else {
            binding.noInternetLayoutSdk.root.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_referral_history_sdk,
        )

        // Must run before the following calls, because they read the coinType, totalCoin and
        // recentReferList fields set here.
        getDataFromIntent()

        handleRewardDashBoardUi()

        initViews()

        initToolbar()

    }



    private fun handleRewardDashBoardUi() {
        // Only the exact strings COIN and CASH choose an icon. Any other value leaves the icon and
        // llActionUseThis as the layout defines them.
        if (coinType == "COIN") {
            binding.ivCoinType.load(R.drawable.ic_e_coin)
            binding.llActionUseThis.visibility = View.VISIBLE
            binding.llActionUseThis.setOnClickListener {
                openWalletActivity(this)
            }
        } else if (coinType == "CASH") {
            binding.ivCoinType.load(R.drawable.ic_rupee_coin)
            binding.llActionUseThis.visibility = View.GONE
        }
        // Groups thousands by the default locale's separator, so a total of 12345 shows as 12,345.
        binding.tvCoinReward.text = String.format("%,d", totalCoin)
    }

    private fun initToolbar() {
        this.title = getString(R.string.referral_history)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun getDataFromIntent() {
        try {
            // The !! turns a missing list extra into an exception, which the catch below handles.
            recentReferList = intent.getParcelableArrayListExtra<ReferralHistoryModel>(REFERRAL_HISTORY_LIST_KEY)!!
            // Calling toString on a null extra yields the text null, which matches neither branch
            // in handleRewardDashBoardUi.
            coinType = intent.getStringExtra(COIN_TYPE_KEY).toString()
            totalCoin = intent.getIntExtra(TOTAL_COIN_KEY, 0)
            whatsAppReminderText = intent.getStringExtra(WHATSAPP_REMINDER_TEXT_KEY).toString()
        } catch (e: Exception) {
            finish()
        }
    }

    fun initViews() {
        referralHistoryAdapter = ReferralHistoryAdapter(this)
        binding.rcReferHistory.adapter = referralHistoryAdapter
        // Gives the intent list straight to the adapter, which was built with this activity as its
        // click listener.
        referralHistoryAdapter.updateList(recentReferList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the up arrow enabled in initToolbar as a back action before passing the item to
        // the base class.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRemindClicked(position: Int, referralHistoryModel: ReferralHistoryModel) {
        super.onRemindClicked(position, referralHistoryModel)
        // The reminder template carries a {lead_name} placeholder for the referred person's name
        ReferAndEarnViewUtils.sendMessageOverWhatsapp(
            this,
            referralHistoryModel.personPhone.toString(),
            text = whatsAppReminderText.replace("{lead_name}", referralHistoryModel.personName.toString())
        )
    }
}
