/*
 * Shows the rewards wallet screen: a two-page pager of offers and claimed offers, a coin balance
 * header, and FAQ and history buttons. onCreate binds the layout, wires the clicks, starts
 * observing the view model's wallet response and builds the pager. Each onResume then shows a
 * shared progress dialog and asks the view model for all rewards of the SDK's current user. When a
 * response arrives, the observer hides the dialog and either shows and stores the balance or shows
 * the message and closes the screen.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.faq.RewardsFAQActivity
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel
import com.caltalio.android.sdk.cointech.utils.Constants
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import java.io.Serializable

class WalletActivity : BaseActivity() {

    companion object {
        /**
         * The dialog lives in the companion object, so every WalletActivity and every caller of
         * showProgressDialog share one instance, created lazily on first use.
         */
        private val progressDialog: CustomProgressDialog by lazy {
            CustomProgressDialog()
        }
        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(context, false)
        }

        var walletListener: WalletRewardDeepLinking? = null
    }


    private lateinit var binding: ActivityRewardsSdkBinding
    private val viewModel: WalletViewModel by viewModels()

    interface WalletRewardDeepLinking : Serializable {
        // The default body does nothing, so an implementation only needs to override this if it
        // wants to react to a link.
        fun onRewardDeepLinkingClicked(link: String) {
        }
    }

    private fun getDataFromIntent() {

    }

    /**
     * The list order fixes the page indexes: 0 is offers and 1 is claimed offers, which the
     * container click listeners and onPageSelected rely on.
     */
    private fun getListOfFragment(): ArrayList<Fragment> {
        val mutableList: ArrayList<Fragment> = ArrayList<Fragment>()
        val claimedOffersFragment: Fragment = ClaimedOffersFragment.newInstance()
        mutableList.add(OffersFragment.newInstance(0))
        mutableList.add(claimedOffersFragment)
        return mutableList
    }

    private fun getRewardsData() {
        showProgressDialog(context = this)
        viewModel.getAllRewards(CointechSdk.userID)
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        binding.clOffersContainer.setOnClickListener {
            binding.vpRewards.currentItem = 0
        }
        binding.clClaimedOffersContainer.setOnClickListener {
            binding.vpRewards.currentItem = 1
        }

        binding.btnFaq.setOnClickListener {
            TraclyticsTracker.logEvent("Game_offers_help_btn")
            val intent = Intent(this, RewardsFAQActivity::class.java)
            startActivity(intent)
        }

        // The button is hidden here, so its click listener only runs if the view is made visible
        // again elsewhere.
        binding.btnHistory.gone()
        binding.btnHistory.setOnClickListener {
            val intent = Intent(this, RewardHistoryActivity::class.java)
            startActivity(intent)
        }


    }


    private fun observeChanges() {
        // The observer is tied to this activity's lifecycle and is registered in onCreate, before
        // onResume makes the first request.
        viewModel.apiResponse.observe(this, Observer<WalletResponse> {
            progressDialog.hideProgress()
            // A null response or a false status takes the failure branch. On success, a balance of
            // 120, for example, is shown in the header as "120" and copied into
            // Constants.WALLET_BALANCE.
            if(it!=null && it.status) {
                binding.includeAvailableKrisheCoin.setAmount(it.data?.balance.toString())
                Constants.WALLET_BALANCE = it.data!!.balance
            } else {
                Toast.makeText(this,it?.message, Toast.LENGTH_LONG).show()
                // Any failed load closes the wallet screen once the message is queued.
                finish()
            }
        })
    }

    private fun setUpViewPager() {
        // set view pager adapter
        binding.vpRewards.adapter =
            ViewPagerAdapter(getListOfFragment(), this)
        // With only two pages, a limit of 2 keeps both fragments created while either one is
        // shown.
        binding.vpRewards.offscreenPageLimit = 2
        // With state saving off, a recreated pager does not restore its previous page.
        binding.vpRewards.isSaveEnabled = false
        binding.vpRewards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions match the fragment list order, so changing that order means updating
                // these branches and the container listeners.
                when(position) {
                    // offers tab
                    0 ->{
                        binding.tabno=0
                        binding.clOffersContainer.isActivated = true
                        TraclyticsTracker.logEvent("Game_Offers_page")
                    }
                    // claimed offers tab
                    1 -> {
                        binding.clOffersContainer.isActivated = false
                        binding.tabno=1
                        TraclyticsTracker.logEvent("Game_clamied_page")
                    }

                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_rewards_sdk)

        binding.customToolbar.setNavigationOnClickListener(View.OnClickListener {
            run {
                goToBackActivity()
            }
        })
        getDataFromIntent()
        initView()
        observeChanges()
        setUpViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the balance after returning from the FAQ or history
        // screens, and shows the progress dialog again each time.
        getRewardsData()
    }
}
