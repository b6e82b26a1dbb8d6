/*
 * Lists available offers with a single view type and reports taps through the click lambda passed
 * in at construction. submitList diffs the new list against the adapter's own copy, matching rows
 * by offer_id and comparing contents by equality. It then replaces the copy and dispatches only
 * the changes.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemBestOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.utils.loadImage

/**
 * offerItemClickListener receives the bound Offer whenever that row's main container is tapped.
 */
class OffersAdapter(private val offerItemClickListener: (Offer) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var offersList: ArrayList<Offer> = ArrayList()

    override fun getItemCount(): Int = offersList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBestOffersSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OffersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only OffersViewHolder.
        val offers = offersList[position]
        (holder as OffersViewHolder).bind(offers)
    }

    inner class OffersViewHolder(val binding: ItemBestOffersSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Offer) {
            // Sets the layout's data-binding variable so its expressions read this offer; the
            // image and button text are set by hand below.
            binding.offerItem = item
            binding.ivClaim.loadImage(item.asset_url)
            // For example, coins_required 50 gives the label "Use 50".
            binding.btnRewardCta.text = "Use ${item.coins_required}"
            // The listener is reassigned on every bind, so a recycled row reports its current
            // offer.
            binding.containerMain.setOnClickListener {
                offerItemClickListener(item)
            }
        }
    }

    fun submitList(list: List<Offer>) {
        // The diff is computed before offersList is cleared, because the callback reads it as the
        // old list.
        val diffCallback = OfferDiffCallback(offersList, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        offersList.clear()
        offersList.addAll(list)

        diffResult.dispatchUpdatesTo(this)
    }

    class OfferDiffCallback(
        private val oldList: List<Offer>,
        private val newList: List<Offer>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is offer_id, so a changed offer with the same id is updated in place rather
            // than replaced.
            return oldList[oldItemPosition].offer_id == newList[newItemPosition].offer_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
