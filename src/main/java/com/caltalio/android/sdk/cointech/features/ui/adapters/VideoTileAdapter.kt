/*
 * Displays campaign channels as video tiles in a RecyclerView, choosing a horizontal, vertical or
 * square layout from each item's campaignType string. All rendering works from one mutable list
 * that the adapter owns and hands, as the same object, to every view holder it creates. addList
 * appends horizontal and vertical items one by one and reports each insertion. submitList replaces
 * the whole list: it diffs the CropChannel items and then refreshes everything.
 */
package com.caltalio.android.sdk.cointech.features.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileHorizontalBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileSquareBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileVerticalBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.CropChannel
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.utils.CustomViewHolder

/**
 * View type ids returned by getItemViewType and matched in onCreateViewHolder and
 * onBindViewHolder.
 */
const val VIDEO_HORIZONTAL_TILE = 0
const val VIDEO_VERTICAL_TILE = 1
const val VIDEO_SQUARE_TILE = 2

class VideoTileAdapter(
    val context: Context,
    val parent_id: String,
    private val cropItemClickListener: CropChannelClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order of the tiles. It is emptied and refilled in place, never reassigned, so
     * holders that were given it keep the same object.
     */
    private var videoTileList = mutableListOf<BaseCampaignChannel>()

    /**
     * @param coinList: using coinList to display vertical
     * and horizontal crop channels
     * */

    private fun notifyCoinChannel(coinList: List<BaseCampaignChannel>) {
        // Only "video_horizontal" and "video_vertical" items get through here, so addList never
        // adds square tiles.
        coinList.forEach {
            if (it.campaignType == "video_horizontal" || it.campaignType == "video_vertical") {
                // Only the last item is checked, so only back-to-back duplicates by clickUrl are
                // dropped. For clickUrls A, A, B, A the list becomes A, B, A. An empty list gives
                // null and takes the else branch.
                when(val lastItem = videoTileList.lastOrNull()) {
                    is BaseCampaignChannel -> {
                        if (lastItem.clickUrl != it.clickUrl) {
                            videoTileList.add(it)
                            // Each append is reported at its own index, so an incoming list of n
                            // accepted items sends n single insert events.
                            notifyItemInserted(videoTileList.size - 1)
                        }
                    } else -> {
                    videoTileList.add(it)
                    notifyItemInserted(videoTileList.size - 1)
                    }
                }
            }
        }
    }

    /**
     * @param coinList: add video tile
     * */
    fun addList(coinList: List<BaseCampaignChannel>) {
        if (videoTileList.isEmpty() || videoTileList.filterIsInstance<BaseCampaignChannel>().isNotEmpty()) {
            notifyCoinChannel(coinList)
        }
    }

    /**
     * @return list size @Int
     * */
    override fun getItemCount(): Int {
        return videoTileList.size
    }

    /**
     * @return view type of the tile at position @Int
     * */
    override fun getItemViewType(position: Int): Int {
        // Any unrecognised campaignType falls back to the horizontal layout.
        return when(videoTileList[position].campaignType) {
            "video_horizontal" -> VIDEO_HORIZONTAL_TILE
            "video_vertical" -> VIDEO_VERTICAL_TILE
            "video_square" -> VIDEO_SQUARE_TILE
            else -> VIDEO_HORIZONTAL_TILE
        }
    }

    /**
     * @param holder @RecyclerView.ViewHolder instance of selected viewholder
     * */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the position, so each cast matches the holder type that
        // onCreateViewHolder built for that same type.
        when(getItemViewType(position)) {
            VIDEO_HORIZONTAL_TILE -> {
                (holder as CustomViewHolder.VideoHorizontalTileViewHolder).bind(position)
            }
            VIDEO_VERTICAL_TILE -> {
                (holder as CustomViewHolder.VideoVerticalTileViewHolder).bind(position)
            }
            VIDEO_SQUARE_TILE -> {
                (holder as CustomViewHolder.VideoSquareTileViewHolder).bind(position)
            }
        }
    }

    /**
     * @param parent type @ViewGroup
     * */
    override fun onCreateViewHolder(parent:ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The else branch builds square holders for VIDEO_SQUARE_TILE and for any other viewType.
        // Inflation uses parent.context, while the holders receive the adapter's constructor
        // context.
        when(viewType) {
            VIDEO_HORIZONTAL_TILE -> {
                holder = CustomViewHolder.VideoHorizontalTileViewHolder(
                    ItemVideoTileHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    context, videoTileList, parent_id, cropItemClickListener
                )
            }
            VIDEO_VERTICAL_TILE -> {
                holder = CustomViewHolder.VideoVerticalTileViewHolder(
                    ItemVideoTileVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    context, videoTileList, parent_id, cropItemClickListener
                )
            }
            else -> {
                holder = CustomViewHolder.VideoSquareTileViewHolder(
                    ItemVideoTileSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    context, videoTileList, parent_id, cropItemClickListener
                )
            }
        }
        return holder
    }

    fun submitList(list: List<BaseCampaignChannel>) {
        // filterIsInstance builds new lists, so this snapshot of the old items survives the clear
        // below.
        val oldList = videoTileList.filterIsInstance<CropChannel>() // Current list
        val newList = list.filterIsInstance<CropChannel>() // New list to submit

        // Only CropChannel items take part in the diff. Other channel types in either list are
        // invisible to it.
        val diffCallback = CropDiffCallback(oldList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        videoTileList.clear()
        videoTileList.addAll(list)

        // The diff is dispatched after the backing list already holds the new items, so any
        // rebinds it triggers read the new data.
        diffResult.dispatchUpdatesTo(this)

        // This asks RecyclerView to rebind every row, including items the CropChannel-only diff
        // did not track.
        notifyDataSetChanged()

    }


    /**
     * Identity is decided by channelId and content by CropChannel equality. For example, the same
     * channelId with a changed field counts as a change, not a move.
     */
    class CropDiffCallback(
        private val oldList: List<CropChannel>,
        private val newList: List<CropChannel>
    ) : DiffUtil.Callback() {

        // Return the size of the old and new lists
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        // Check whether the items are the same
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].channelId == newList[newItemPosition].channelId
        }

        // Check whether the content of the items is the same
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
