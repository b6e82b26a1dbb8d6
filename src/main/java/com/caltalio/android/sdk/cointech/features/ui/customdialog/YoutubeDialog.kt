/*
 * Shows a campaign channel in a dialog, either as an embedded YouTube video or as a banner image,
 * chosen by whether its click URL is a YouTube link. The channel travels in the fragment arguments
 * and is read lazily when the view is first built. On the video path, an impression is sent and
 * the player cues and plays the video once ready, stamping mStartTime. On dismiss, that stamp and
 * the channel fields go to event and video logging before the player is released.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubePreviewSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.WhatsAppUtils
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.loadBanner
import com.caltalio.android.sdk.cointech.utils.visible
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import java.util.Calendar

class YoutubeDialog() : DialogFragment() {
    constructor(activity: Activity, campaignChannel: BaseCampaignChannel) : this() {
        arguments = Bundle().apply { putParcelable("campaign_channel", campaignChannel) }
    }
    /**
     * The channel comes from the arguments rather than a field, so a fragment recreated through
     * the no-arg constructor still finds it; a missing entry throws.
     */
    private val campaignChannel: BaseCampaignChannel by lazy { requireArguments().getParcelable("campaign_channel")!! }
    private lateinit var binding: DialogYoutubePreviewSdkBinding
    /**
     * Set only in onReady; if the player never becomes ready, onDismiss passes 0.
     */
    var mStartTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogYoutubePreviewSdkBinding.inflate(inflater, container, false)

        // The `or` evaluates both checks, so a null clickUrl throws here. For example, a link
        // containing "youtu.be/" takes the video branch, and any other non-null URL takes the
        // image branch.
        if (campaignChannel.clickUrl?.contains("youtube.com/")!! or campaignChannel.clickUrl?.contains("youtu.be/")!!) {
            binding.viewVideo.visible()
            binding.viewImage.gone()
            // Sent only on the video branch, before the player is ready; the image branch makes no
            // impression call here.
            ExecuteApiCall.sendCampaignImpressions(campaignChannel)
            binding.viewVideo.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    youTubePlayer.cueVideo(
                        ViewUtils.getVideoId(campaignChannel.clickUrl),
                        0f
                    )
                    youTubePlayer.play()
                    // Taken after play() is requested, so it marks when playback was started, not
                    // when the dialog opened.
                    mStartTime = Calendar.getInstance().timeInMillis
                }
            })
        } else {
            binding.viewImage.visible()
            binding.viewVideo.gone()

            // The whole channel is passed with the URL so loadBanner can use its other fields.
            binding.viewImage.loadBanner(
                campaignChannel.clickUrl!!,
                campaignChannel = campaignChannel
            )
        }

        // random() on an IntRange includes both ends, so the value is 500 to 1000.
        val likeValue = (500..1000).random()
        binding.tvLike.text = String.format(getString(R.string.no_of_likes), likeValue)

        val view = (1000..2000).random()
        binding.tvViewCount.text = String.format(getString(R.string.no_of_views), view)

        // An empty or null subtitle hides the comment view instead of showing blank text.
        if (!campaignChannel.subTitle.isNullOrEmpty()) {
            binding.tvComments.text = ViewUtils.fromHtml(context?.resources!!, campaignChannel.subTitle!!)
        } else {
            binding.tvComments.gone()
        }

        // The click requires title, subTitle and clickUrl to be non-null, or it throws.
        binding.shareWhatsapp.setOnClickListener {
            WhatsAppUtils.shareImageVideoLinkTo(
                requireActivity(),
                campaignChannel.title!!,
                campaignChannel.subTitle!!,
                campaignChannel.clickUrl!!
            )
        }
        binding.tvTaskTitle.text = context?.let { ViewUtils.fromHtml(it.resources, campaignChannel.title!!) }

        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Logging reads screen and clickUrl with !!, so a null in either throws before the player is
     * released.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val map = hashMapOf<String, Any>(
            "user_id" to CointechSdk.userID,
            "coin_id" to campaignChannel.campaignId,
            "screen_id" to campaignChannel.screen!!,
            "parent_coin_id" to campaignChannel.campaignId,
            "click_url" to campaignChannel.clickUrl!!
        )
        ViewUtils.logEvent(requireActivity(), "video_seen", map)
        ViewUtils.logVideoAnalytics(mStartTime, campaignChannel.clickUrl!!)
        // Freed here because dismissal ends the player's use; the view is not reused.
        binding.viewVideo.release()

        super.onDismiss(dialog)
    }
}
