/*
 * Shows claimed offers in a RecyclerView that uses a single view type. submitList diffs the
 * incoming list against the adapter's own copy, using offer_id for identity and equality for
 * content. It then replaces the copy and dispatches only the computed changes. Each row formats
 * its claim date and colours its status from colour strings carried in the item.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ItemClaimedOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.ClaimedOffer
import com.caltalio.android.sdk.cointech.utils.loadImage
import com.caltalio.android.sdk.cointech.utils.TimeUtils

class ClaimedOffersAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter-owned copy that submitList fills with addAll, so later changes to the caller's list
     * do not reach the adapter.
     */
    private var claimedOfferList: ArrayList<ClaimedOffer> = ArrayList()

    override fun getItemCount(): Int = claimedOfferList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClaimedOffersSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ClaimedOffersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ClaimedOffersViewHolder.
        val useReward = claimedOfferList[position]
        (holder as ClaimedOffersViewHolder).bind(useReward)
    }

    inner class ClaimedOffersViewHolder(val binding: ItemClaimedOffersSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ClaimedOffer) {
            binding.ivClaimed.loadImage(item.asset_url)
            // The claim date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown with d MMM
            // yy, after the localized claimed_on label.
            binding.tvClaimedOn.text =
                itemView.context.getString(R.string.claimed_on) + " " + TimeUtils.changeDatePatternWithTz(
                    item.claim_date,
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                    "d MMM yy",
                    false
                )
            binding.tvStatusTitle.text = item.status_text
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other string.
            binding.tvStatusTitle.setTextColor(Color.parseColor(item.text_color))
            binding.llStatus.setBackgroundColor(Color.parseColor(item.bg_color))
            binding.ivStatusIcon.loadImage(item.icon_url)
        }
    }

    fun submitList(list: List<ClaimedOffer>) {
        // The diff is computed before the list is cleared, because the callback reads
        // claimedOfferList as the old list.
        val diffCallback = ClaimedOffersDiffCallback(claimedOfferList, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        claimedOfferList.clear()
        claimedOfferList.addAll(list)

        // Dispatch comes after the copy is replaced, so rows that RecyclerView rebinds read the
        // new items.
        diffResult.dispatchUpdatesTo(this)
    }

    class ClaimedOffersDiffCallback(
        private val oldList: List<ClaimedOffer>,
        private val newList: List<ClaimedOffer>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Same offer_id means same row, so an offer that changes position is reported as a
            // move, not a remove plus an insert.
            return oldList[oldItemPosition].offer_id == newList[newItemPosition].offer_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A true result lets RecyclerView skip rebinding the row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
