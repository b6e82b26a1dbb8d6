/*
 * Shows the wallet's offers and pending rewards lists, along with banner video tiles built from
 * the current user's live_campaigns entries in Firebase. onCreateView builds the binding and then
 * the WalletViewModel, which is shared at the activity scope. It then calls initView, setObservers
 * and getFirebaseDB in that order, because the observer and the Firebase callback write into the
 * adapters and views that initView sets up. Tapping an enabled offer opens OfferDetailsActivity.
 * Tapping a reward opens a RewardDialogFragment, whose listener either forwards a deep link to
 * WalletActivity.walletListener or reloads rewards through the ViewModel.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.FragmentOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.features.wallet.data.Reward
import com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import com.caltalio.android.sdk.cointech.utils.LocaleManager
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.android.sdk.cointech.utils.openJotForm
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

class OffersFragment : Fragment() {

    private lateinit var offersAdapter: OffersAdapter
    private lateinit var pendingRewardsAdapter: PendingRewardsAdapter
    private lateinit var rewardsViewModel: WalletViewModel
    /**
     * Reading this before it has been assigned throws IllegalStateException, because of
     * Delegates.notNull.
     */
    private var simhaDevicePK: Int by Delegates.notNull()
    /**
     * Keeps the dialog that was shown last, so that rewardDialogFragmentListener can dismiss it.
     */
    var rewardDialogFragment: RewardDialogFragment? = null

    lateinit var binding: FragmentOffersSdkBinding

    companion object {
        @JvmStatic
        fun newInstance(simhaDevicePK: Int) =
            OffersFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    //region DEFINITIONS
    private var liveCampaignsListener: DataListener<BaseCampaignChannel>? =
        object : DataListener<BaseCampaignChannel> {

            // Keeps only channels whose screen is "wallet" and whose visible is exactly true, so a
            // null visible counts as hidden. If nothing is left, no tiles are drawn.
            override fun onSuccess(campaignChannelList: List<BaseCampaignChannel>) {
                // requireContext throws IllegalStateException once the fragment is detached, and
                // this catch absorbs that case as well.
                try {
                    val filteredCampainChannelList =
                        campaignChannelList.filter {
                            it.screen == "wallet" && it.visible == true
                        }
                    if (filteredCampainChannelList.isNotEmpty()) {
                        CointechSdk.showVideoTiles(
                            requireContext(),
                            binding.layoutBanner,
                            filteredCampainChannelList
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The first argument is used as the log tag and the Firebase message as the log text.
            override fun onError(message: String) {
                Log.e(
                    "Firebase error occurred",
                    message
                )
            }
        };
    //endregion

    private fun getFirebaseDB() {
        // The listener is a nullable var, so when it is null no Firebase read or coroutine is
        // started.
        liveCampaignsListener?.let { listener ->
            // Shared with the coroutine that runs after the listener is registered
            val isDataReceived = AtomicReference<Boolean?>(false)
            // Reads the path live_campaigns/<userID>. The !! throws NullPointerException when
            // CointechSdk.baseDb is null, so baseDb must be set before this view is created.
            val dbRef: DatabaseReference =
                CointechSdk.baseDb?.child("live_campaigns")?.child(CointechSdk.userID)!!
            dbRef.addValueListener { snapshot, databaseerror ->
                isDataReceived.set(true)
                // A null snapshot value goes to onError. If databaseerror is also null, the
                // message becomes the string "null".
                if (snapshot?.value != null) {
                    val campaignChannelsList = mutableListOf<BaseCampaignChannel>()
                    // Each child is mapped to BaseCampaignChannel, and children that map to null
                    // are skipped rather than added.
                    snapshot.children.forEach { child ->
                        val campaignChannel = child.getValue(BaseCampaignChannel::class.java)
                        campaignChannel?.let { campaignChannelsList.add(it) }
                    }
                    listener.onSuccess(campaignChannelsList)
                } else {
                    listener.onError(databaseerror?.message.toString())
                }

            }

            // Runs OffersBackendFallback on the IO dispatcher, passing it the shared flag, the
            // same reference and the listener.
            CoroutineScope(Dispatchers.IO).launch(
                block = OffersBackendFallback(isDataReceived, dbRef, listener)
            )
        }
    }

    private fun initView() {
        arguments?.let {
        }
        // The adapters must exist before setObservers runs, because the observer calls submitList
        // on both of them.
        offersAdapter = OffersAdapter(peopleItemClickListener)
        binding.rvBestOffers.adapter = offersAdapter
        pendingRewardsAdapter = PendingRewardsAdapter(rewardsItemClickListener)
        binding.rvAllRewards.adapter = pendingRewardsAdapter
        binding.ivSomeMore.setOnClickListener {
            // itemCount is one past the last index, so the list scrolls toward its end.
            binding.rvAllRewards.smoothScrollToPosition(pendingRewardsAdapter.itemCount)
        }
        binding.ivSupportHelp.setOnClickListener {
            var jotFormLink = ""
            val deviceLanguage = LocaleManager.getLanguage(requireContext())
            // The form is chosen by app language, compared case-insensitively. "hi" and "mr" get
            // their own forms and any other value gets the English one.
            jotFormLink = if (deviceLanguage.equals("hi", true))
                "https://forms.example/form/support-hi"
            else if (deviceLanguage.equals("mr", true))
                "https://forms.example/build/support-mr"
            else
                "https://forms.example/form/support-en"
            // Adds the user id and the application name as the user_id and app_vertical query
            // parameters.
            openJotForm(requireContext(), "$jotFormLink?user_id=${CointechSdk.userID}&app_vertical=${CointechSdk.applicationName}")
        }
    }

    /**
     * An enabled offer logs its id and coin cost, then opens the details screen. A disabled offer
     * only shows the insufficient-balance toast.
     */
    private val peopleItemClickListener: (Offer) -> Unit = { item ->
        if (item.is_enabled) {
            //Analytics
            val eventParams = Bundle()
            eventParams.putInt("offerId", item.offer_id)
            eventParams.putInt("coinsUsed", item.coins_required)
            TraclyticsTracker.logEvent("Game_Offers_Availoffer_btn", eventParams)

            val intent = Intent(context, OfferDetailsActivity::class.java)
            // The Offer is passed whole as an extra, so it must be of a type that putExtra
            // accepts.
            intent.putExtra("intent_offer_item", item)
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), R.string.balance_not_sufficient, Toast.LENGTH_LONG)
                .show()
        }
    }

    private val rewardsItemClickListener: (Reward) -> Unit = { item ->
        //Tracklytics
        TraclyticsTracker.logEvent("Game_Offers_Rewards_Scratchme_btn(JAY)")
        rewardDialogFragment =
            RewardDialogFragment.getInstance(item.reward_id.toLong(), rewardDialogFragmentListener)
        rewardDialogFragment?.show(
            requireActivity().supportFragmentManager,
            RewardDialogFragment::class.java.name
        )
    }

    val rewardDialogFragmentListener = object : RewardDialogFragment.RewardDialogListener {

        override fun onRewardDeepLinkingClicked(deepLink: String?) {
            rewardDialogFragment?.dismiss()
            WalletActivity.walletListener?.onRewardDeepLinkingClicked(deepLink.orEmpty())
        }

        // Results come back through the apiResponse observer in setObservers, which refreshes both
        // adapters.
        override fun onUpdate() {
            rewardDialogFragment?.dismiss()
            WalletActivity.showProgressDialog(requireContext())
            rewardsViewModel.getAllRewards(CointechSdk.userID)
        }
    }

    private fun setObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. The lists are
        // updated only when both rewards and offers are non-null.
        rewardsViewModel.apiResponse.observe(viewLifecycleOwner) { rewardsResponse ->
            if (rewardsResponse.data?.rewards != null && rewardsResponse.data?.offers != null) {
                offersAdapter.submitList(rewardsResponse.data?.offers as MutableList<Offer>)
                pendingRewardsAdapter.submitList(rewardsResponse.data?.rewards as MutableList<Reward>)
                // An empty rewards list hides the pending-rewards section.
                if (rewardsResponse.data?.rewards.isNullOrEmpty()) {
                    binding.llPendingRewards.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container. The root is returned to the framework, which
        // attaches it.
        binding = FragmentOffersSdkBinding.inflate(layoutInflater)
        // The ViewModel is scoped to the activity, so this fragment shares one WalletViewModel and
        // its apiResponse with the activity.
        rewardsViewModel =
            ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
        initView()
        setObservers()
        getFirebaseDB()
        return binding.root
    }
}
