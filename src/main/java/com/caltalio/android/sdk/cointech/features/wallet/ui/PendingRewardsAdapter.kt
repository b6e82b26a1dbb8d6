/*
 * Shows pending rewards in a RecyclerView, where each row displays the reward's source and passes
 * its Reward to the constructor's click callback. The adapter keeps its own mutable list.
 * submitList diffs that list against the new one with PendingRewardsDiffCallback, replaces its
 * contents and then dispatches the minimal updates. Rows are matched by reward_id and redrawn when
 * the Reward values are not equal.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemPendingRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.Reward

class PendingRewardsAdapter(
    private val rewardItemClickListener: (Reward) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list changes only through submitList, which copies the elements in, so later changes to
     * the caller's list are not shown until it is submitted again.
     */
    private var pendingRewardsList: MutableList<Reward> = mutableListOf()

    override fun getItemCount(): Int {
        return pendingRewardsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder is a PendingRewardsViewHolder.
        val item = pendingRewardsList[position]
        (holder as PendingRewardsViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPendingRewardsSdkBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PendingRewardsViewHolder(binding)
    }

    fun submitList(list: List<Reward>) {
        // The diff is computed synchronously while pendingRewardsList still holds the old items,
        // so it must run before clear() or the old side would already be empty.
        val result = DiffUtil.calculateDiff(PendingRewardsDiffCallback(pendingRewardsList, list))
        pendingRewardsList.clear()
        pendingRewardsList.addAll(list)
        // Updates are dispatched after the swap. For example, old ids [1,2] and new ids [2,3] give
        // a removal at 0 and an insertion at 1.
        result.dispatchUpdatesTo(this)
    }

    inner class PendingRewardsViewHolder(val binding: ItemPendingRewardsSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Reward) {
            binding.tvTaggingBy.text = item.data.reward.source
            // The click lambda captures this bind's item, so rebinding a recycled holder replaces
            // it with the current row's Reward.
            binding.cvMain.setOnClickListener {
                rewardItemClickListener(item)
            }
        }
    }

    class PendingRewardsDiffCallback(
        private val oldList: List<Reward>,
        private val newList: List<Reward>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Because identity is reward_id, two rewards with the same id are treated as the same
            // row.
            return oldList[oldItemPosition].reward_id == newList[newItemPosition].reward_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This relies on Reward.equals; if that is reference equality, every new instance
            // counts as changed and is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
