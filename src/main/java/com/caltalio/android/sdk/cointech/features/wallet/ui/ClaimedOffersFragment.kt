/*
 * Shows the claimed offers from the activity-scoped WalletViewModel and switches between the list
 * and an empty-state view. initView must run before setObservers, because the observer calls the
 * adapter that initView creates. Other fragments in the same activity that obtain WalletViewModel
 * this way share its apiResponse.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.caltalio.android.sdk.cointech.databinding.FragmentClaimedRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.ClaimedOffer
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel

class ClaimedOffersFragment : Fragment() {
    private lateinit var rewardsViewModel: WalletViewModel
    private lateinit var claimedOffersAdapter: ClaimedOffersAdapter
    lateinit var binding: FragmentClaimedRewardsSdkBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentClaimedRewardsSdkBinding.inflate(layoutInflater)
        // Scoping to requireActivity keeps the reply across fragment recreation and shares it with
        // sibling fragments.
        rewardsViewModel = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
        initView()
        setObservers()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): ClaimedOffersFragment {
            return ClaimedOffersFragment()
        }
    }

    private fun setObservers() {
        // Using viewLifecycleOwner stops updates once this fragment's view is destroyed.
        rewardsViewModel.apiResponse.observe(viewLifecycleOwner) { walletData ->
            val claimedOfferList = walletData.data?.claimed_offers
            // A null data block, a null list and an empty list all lead to the empty-state branch.
            val haveOfferList = !claimedOfferList.isNullOrEmpty()

            if (haveOfferList) {
                claimedOffersAdapter.submitList(claimedOfferList as MutableList<ClaimedOffer>)
                binding.rvBestOffers.visibility = View.VISIBLE
                binding.llNoOffer.visibility = View.GONE
            } else {
                // The adapter keeps its previous rows here; only visibility changes.
                binding.rvBestOffers.visibility = View.GONE
                binding.llNoOffer.visibility = View.VISIBLE
            }

        }
    }

    private fun initView() {
        claimedOffersAdapter = ClaimedOffersAdapter()
        binding.rvBestOffers.adapter = claimedOffersAdapter

    }

}
