package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.GlideException as LoadError

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.databinding.ItemBannerSdkBinding
import com.caltalio.android.sdk.cointech.databinding.ItemCoinChannelSdkBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileHorizontalBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileSquareBinding
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileVerticalBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.utils.ViewUtils.Companion.fromHtml

import com.bumptech.glide.request.RequestListener as ImageLoadListener

import com.bumptech.glide.request.target.Target as ImageTarget

import com.bumptech.glide.load.DataSource as DataSourceType

class CustomViewHolder {

    class BannerViewHolder(
        val binding: ItemBannerSdkBinding,
        val context: Context,
        val cropList: List<BaseCampaignChannel>,
        val cropItemClickListener: CropChannelClickListener? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int): Unit = with(binding) {
            val item = cropList[position]
            setIsloading(true)
            if (item.titleVisibility) {
                val title = item.title
                if (title.isNullOrEmpty()) {
                    binding.tvTaskTitle.gone()
                } else {
                    binding.tvTaskTitle.visible()
                }
                title?.let {
                    binding.tvTaskTitle.text =
                        fromHtml(context.resources, it)
                }
                if (item.subTitleVisibility) {
                    val subTitle = item.subTitle
                    if (subTitle != null) {
                        if (subTitle.isNotEmpty()) {
                            binding.tvTaskSubTitle.visible()
                            binding.tvTaskSubTitle.text = fromHtml(context.resources, subTitle)
                        } else {
                            binding.tvTaskSubTitle.gone()
                        }
                    }
                } else {
                    binding.tvTaskSubTitle.gone()
                }
            } else {
                binding.tvTaskTitle.gone()
                binding.tvTaskSubTitle.gone()
            }

            ivBanner.setBannerRatio(item.bannerRatio)
            ivVideoContent.setBannerRatio(item.bannerRatio)

            item.imageUrl?.let {
                ViewUtilities.loadImageOrVideo(ivBanner, ivVideoContent, it, object : ImageLoadListener<Drawable> {
                    override fun onLoadFailed(error: LoadError?, model: Any?, target: ImageTarget<Drawable>,isFirstResource: Boolean): Boolean {
                        setIsloading(true)
                        return false
                    }

                    override fun onResourceReady(drawable: Drawable, model: Any, target: ImageTarget<Drawable>, dataSource: DataSourceType,isFirstResource: Boolean): Boolean {
                        setIsloading(false)
                        return false
                    }
                }, item)

                // The hand hint is shown only for campaigns not yet opened
                setShowHandCTA(!SdkPreferenceUtil.checkCampaignId(item.campaignId) && item.handCta)

                binding.root.setOnClickListener {
                    if (cropItemClickListener == null) {
                        cointechSdkHandleCampaignType(
                            context as FragmentActivity,
                            context,
                            item
                        )
                    } else {
                        cropItemClickListener.onCoinChannelClick(item)
                    }
                    SdkPreferenceUtil.checkCampaignId(item.campaignId, true)
                    setShowHandCTA(!SdkPreferenceUtil.checkCampaignId(item.campaignId))
                }

                binding.root.performAutoClick(item)
            }
        }
    }

    class VideoSquareTileViewHolder(
        val binding: ItemVideoTileSquareBinding,
        val context: Context,
        val cropList: List<BaseCampaignChannel>,
        val parent_id: String,
        val cropItemClickListener: CropChannelClickListener? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {
            val item = cropList[position]
            if (item.titleVisibility) {
                if(item.titleTop) {
                    binding.tvTaskTitleTop.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleTop.visible()
                    binding.tvTaskTitleBottom.gone()
                } else {
                    binding.tvTaskTitleBottom.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleBottom.visible()
                    binding.tvTaskTitleTop.gone()
                }
            } else {
                binding.tvTaskTitleTop.gone()
                binding.tvTaskTitleBottom.gone()
            }

            if(item.subTitleVisibility) {
                binding.tvTaskSubTitle.visible()
            } else {
                binding.tvTaskSubTitle.gone()
            }

            if(item.viewTextVisibility) {
                binding.tvViewCount.visible()
            } else {
                binding.tvViewCount.gone()
            }

            binding.tvTaskSubTitle.text = item.subTitle
            binding.tvViewCount.text = fromHtml(context.resources, item.viewText)
            item.imageUrl?.let {
                ViewUtilities.loadImageOrVideo(ivBanner, binding.ivVideoContent, it, null, item)
            }

            binding.root.setOnClickListener {
                if (cropItemClickListener == null) {
                    cointechSdkHandleCampaignType(
                        context as FragmentActivity,
                        context,
                        item
                    )
                } else {
                    cropItemClickListener.onCoinChannelClick(item)
                }
                // Analytics event for the tile click
                val eventMap = hashMapOf<String, Any>()
                eventMap["user_id"] = CointechSdk.userID
                eventMap["journey_id"] = item.journey
                eventMap["pos_id"] = item.itemPosition!!
                eventMap["coin_id"] = item.campaignId
                eventMap["tile_title"] = item.title!!
                eventMap["campaign_type"] = item.campaignType!!
                eventMap["screen_id"] = item.screen!!
                eventMap["parent_coin_id"] = parent_id
                eventMap["click_type"] = item.type!!
                eventMap["click_url"] = item.clickUrl!!
                eventMap["screen_pos_id"] = item.mainPosition!!
                ViewUtils.logEvent(context, "section_tile_click", eventMap)

                SdkPreferenceUtil.checkCampaignId(item.campaignId, true)
            }

            binding.root.performAutoClick(item)
        }
    }

    class VideoHorizontalTileViewHolder(
        val binding: ItemVideoTileHorizontalBinding,
        val context: Context,
        val cropList: List<BaseCampaignChannel>,
        val parent_id: String,
        val cropItemClickListener: CropChannelClickListener? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {
            val item = cropList[position]

            if (item.titleVisibility) {
                if(item.titleTop) {
                    binding.tvTaskTitleTop.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleTop.visible()
                    binding.tvTaskTitleBottom.gone()
                } else {
                    binding.tvTaskTitleBottom.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleBottom.visible()
                    binding.tvTaskTitleTop.gone()
                }
            } else {
                binding.tvTaskTitleTop.gone()
                binding.tvTaskTitleBottom.gone()
            }

            if(item.subTitleVisibility) {
                binding.tvTaskSubTitle.visible()
            } else {
                binding.tvTaskSubTitle.gone()
            }

            if(item.viewTextVisibility) {
                binding.tvViewCount.visible()
            } else {
                binding.tvViewCount.gone()
            }

            binding.tvTaskSubTitle.text = item.subTitle
            binding.tvViewCount.text = fromHtml(context.resources, item.viewText)
            item.imageUrl?.let {
                ViewUtilities.loadImageOrVideo(ivBanner, binding.ivVideoContent, it, null, item)
            }

            binding.root.setOnClickListener {
                if (cropItemClickListener == null) {
                    cointechSdkHandleCampaignType(
                        context as FragmentActivity,
                        context,
                        item
                    )
                } else {
                    cropItemClickListener.onCoinChannelClick(item)
                }
                // Analytics event for the tile click
                val eventMap = hashMapOf<String, Any>()
                eventMap["user_id"] = CointechSdk.userID
                eventMap["journey_id"] = item.journey
                eventMap["pos_id"] = item.itemPosition!!
                eventMap["coin_id"] = item.campaignId
                eventMap["tile_title"] = item.title!!
                eventMap["campaign_type"] = item.campaignType!!
                eventMap["screen_id"] = item.screen!!
                eventMap["parent_coin_id"] = parent_id
                eventMap["click_type"] = item.type!!
                eventMap["click_url"] = item.clickUrl!!
                eventMap["screen_pos_id"] = item.mainPosition!!
                ViewUtils.logEvent(context, "section_tile_click", eventMap)

                SdkPreferenceUtil.checkCampaignId(item.campaignId, true)
            }

            binding.root.performAutoClick(item)
        }
    }

    class VideoVerticalTileViewHolder(
        val binding: ItemVideoTileVerticalBinding,
        val context: Context,
        val cropList: List<BaseCampaignChannel>,
        val parent_id: String,
        val cropItemClickListener: CropChannelClickListener? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {
            val item = cropList[position]

            if (item.titleVisibility) {
                if(item.titleTop) {
                    binding.tvTaskTitleTop.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleTop.visible()
                    binding.tvTaskTitleBottom.gone()
                } else {
                    binding.tvTaskTitleBottom.text = fromHtml(context.resources, item.title!!)
                    binding.tvTaskTitleBottom.visible()
                    binding.tvTaskTitleTop.gone()
                }
            } else {
                binding.tvTaskTitleTop.gone()
                binding.tvTaskTitleBottom.gone()
            }

            if(item.subTitleVisibility) {
                binding.tvTaskSubTitle.visible()
            } else {
                binding.tvTaskSubTitle.gone()
            }

            if(item.viewTextVisibility) {
                binding.tvViewCount.visible()
            } else {
                binding.tvViewCount.gone()
            }
            binding.tvTaskSubTitle.text = item.subTitle
            binding.tvViewCount.text = fromHtml(context.resources, item.viewText)
            item.imageUrl?.let {
                ViewUtilities.loadImageOrVideo(ivBanner, binding.ivVideoContent, it, null, item)
            }

            binding.root.setOnClickListener {
                if (cropItemClickListener == null) {
                    cointechSdkHandleCampaignType(
                        context as FragmentActivity,
                        context,
                        item
                    )
                } else {
                    cropItemClickListener.onCoinChannelClick(item)
                }

                // Analytics event for the tile click
                val eventMap = hashMapOf<String, Any>()
                eventMap["user_id"] = CointechSdk.userID
                eventMap["journey_id"] = item.journey
                eventMap["pos_id"] = item.itemPosition!!
                eventMap["coin_id"] = item.campaignId
                eventMap["tile_title"] = item.title!!
                eventMap["campaign_type"] = item.campaignType!!
                eventMap["screen_id"] = item.screen!!
                eventMap["parent_coin_id"] = parent_id
                eventMap["click_type"] = item.type!!
                eventMap["click_url"] = item.clickUrl!!
                eventMap["screen_pos_id"] = item.mainPosition!!
                ViewUtils.logEvent(context, "section_tile_click", eventMap)

                SdkPreferenceUtil.checkCampaignId(item.campaignId, true)
            }

            binding.root.performAutoClick(item)
        }
    }

    class CoinViewHolder(
        val binding: ItemCoinChannelSdkBinding,
        val context: Context,
        val cropList: List<BaseCampaignChannel>,
        val cropItemClickListener: CropChannelClickListener? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = cropList[position]
            item.imageUrl?.let {
                binding.ivIcon.loadBanner(it, campaignChannel = item)
            }
            binding.tvCropTitle.text = item.title
            binding.tvCropSubTitle.text = item.subTitle

            // The hand hint is shown only for campaigns not yet opened
            if (!SdkPreferenceUtil.checkCampaignId(item.campaignId) && item.handCta) {
                binding.ivHand.visible()
            } else {
                binding.ivHand.gone()
            }
            binding.root.setOnClickListener {
                if (cropItemClickListener == null) {
                    cointechSdkHandleCampaignType(
                        context as FragmentActivity,
                        context,
                        item
                    )
                } else {
                    cropItemClickListener.onCoinChannelClick(item)
                }
                SdkPreferenceUtil.checkCampaignId(item.campaignId, true)
                binding.setShowHandCTA(!SdkPreferenceUtil.checkCampaignId(item.campaignId))
            }

            binding.root.performAutoClick(item)
        }
    }
}
