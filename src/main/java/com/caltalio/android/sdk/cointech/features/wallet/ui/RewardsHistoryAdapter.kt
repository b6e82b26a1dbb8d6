/*
 * Backs the reward-history RecyclerView with its own list of transactions. submitList diffs the
 * current rows against the new ones, then swaps in the new rows and dispatches only the changed
 * positions. Rows are matched by txnRef and compared with equals. Each row shows the transaction
 * type above an optional source, and the amount above the status.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemRewardsHistorySdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse

internal class RewardsHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rewardsHistoryList: ArrayList<RewardHistoryResponse.Data.TransactionData> = arrayListOf()

    override fun getItemCount(): Int {
        return rewardsHistoryList.size
    }

    fun submitList(newList: List<RewardHistoryResponse.Data.TransactionData>) {

        // The callback holds a reference to rewardsHistoryList itself, not a copy, so the diff
        // must be computed before the clear below; otherwise the old side would be empty and every
        // row would look inserted.
        val diffCallback = RewardsHistoryDiffCallback(rewardsHistoryList, newList)
        // calculateDiff runs synchronously on the calling thread, so large lists cost main-thread
        // time here.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        rewardsHistoryList.clear()
        rewardsHistoryList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rewardsHistoryItem = rewardsHistoryList[position]
        (holder as RewardsHistoryViewHolder).bind(rewardsHistoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBinding = ItemRewardsHistorySdkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardsHistoryViewHolder(dataBinding)
    }

    inner class RewardsHistoryViewHolder(val binding: ItemRewardsHistorySdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(responseData: RewardHistoryResponse.Data.TransactionData) {
            // An empty or null source still leaves the newline, so a type of "CREDIT" with no
            // source renders as "CREDIT\n".
            binding.tvTaggingBy.text = responseData.txnType + '\n' +
                    if (responseData.source.isNullOrEmpty()) "" else responseData.source

            // String templates print null values as the text "null".
            binding.tvRewardAmount.text = "${responseData.amount}\n${responseData.status}"
        }
    }

    class RewardsHistoryDiffCallback(
        private val oldList: List<RewardHistoryResponse.Data.TransactionData>,
        private val newList: List<RewardHistoryResponse.Data.TransactionData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Identity is txnRef alone, so two rows with the same txnRef are treated as one item that
         * moved or changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].txnRef == newList[newItemPosition].txnRef

        /**
         * Relies on TransactionData's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
