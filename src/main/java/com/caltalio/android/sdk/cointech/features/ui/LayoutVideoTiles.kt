package com.caltalio.android.sdk.cointech.features.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ItemSingleBannerSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.VideoTileAdapter
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.utils.Constants
import com.caltalio.android.sdk.cointech.utils.ViewUtilities
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType

/**
 * Adds to [parentLayout] the single banners and, in a horizontal list, the video tiles of
 * [dialogChannelList]; with [filterImage] only the campaigns that have an image or video.
 */
class LayoutVideoTiles(
    val context: Context,
    private val parentLayout: LinearLayout,
    dialogChannelList: List<BaseCampaignChannel>,
    val deepLinkingListener: DeepLinkingListener? = null,
    filterImage: Boolean = true,
) {
    private val clickListener = object : CropChannelClickListener {
        override fun onCoinChannelClick(channel: BaseCampaignChannel) {
            cointechSdkHandleCampaignType(context as FragmentActivity, context, channel, deepLinkingListener)
        }
    }

    init {
        val channels = dialogChannelList.filter { it.visible == true && (!filterImage || !it.imageUrl.isNullOrEmpty()) }
            .sortedBy { it.itemPosition }
        channels.filter { it.campaignType == Constants.SINGLE_BANNER || it.campaignType == "banner" }.forEach { addBanner(it) }
        val tiles = channels.filter {
            it.campaignType == Constants.VIDEO_TILE_HORIZONTAL || it.campaignType == Constants.VIDEO_TILE_VERTICAL || it.campaignType == Constants.VIDEO_TILE_SQUARE
        }
        if (tiles.isNotEmpty()) {
            val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_video_tiles, parentLayout, false) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = VideoTileAdapter(context, "", clickListener).apply { submitList(tiles) }
            parentLayout.addView(recyclerView)
        }
    }

    private fun addBanner(channel: BaseCampaignChannel) {
        val binding = ItemSingleBannerSdkBinding.inflate(LayoutInflater.from(context), parentLayout, false)
        binding.tvTaskTitle.text = channel.title
        binding.tvTaskSubTitle.text = channel.subTitle
        channel.imageUrl?.let { ViewUtilities.loadImageOrVideo(binding.ivBanner, binding.ivVideoContent, it, null, channel) }
        binding.root.setOnClickListener { clickListener.onCoinChannelClick(channel) }
        parentLayout.addView(binding.root)
    }
}
