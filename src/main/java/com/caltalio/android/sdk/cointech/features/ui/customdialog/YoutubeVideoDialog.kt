/*
 * Plays a single YouTube video, identified by an ID passed in the fragment arguments, inside a
 * dialog whose width fills the screen. newInstance stores the video ID and a transparency flag,
 * and onCreate reads them back before onCreateView uses them. In transparent mode the dialog
 * background is cleared, the close text turns white, and fullscreen requests rotate the activity
 * and hand off to FullScreenHelper. When the player is ready it cues and plays the video and
 * records the start time. Dismissing releases the player and logs analytics for that start time
 * and video ID.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubeSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.FullScreenHelper
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.setBannerRatio
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import java.util.Calendar

private const val TAG = "YoutubeVideoDialog"

/**
 * campaignChannel is used only to size the player by its banner ratio. When it is null, no ratio
 * is applied.
 */
class YoutubeVideoDialog(private val campaignChannel: BaseCampaignChannel? = null) : DialogFragment() {

    private var onYoutubeListener: OnYoutubeListener? = null
    lateinit var binding: DialogYoutubeSdkBinding

    private lateinit var fullScreenHelper: FullScreenHelper

    /**
     * This is assigned only when arguments exist. A dialog built without newInstance throws when
     * onReady or onDismiss reads it.
     */
    private lateinit var videoId: String
    private var isTransparent: Boolean = false
    var mStartTime: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ID string falls back to a fixed literal rather than staying uninitialized.
            videoId = it.getString(ARG_VIDEO_ID) ?: "null"
            isTransparent = it.getBoolean(ARG_TRANSPARENT_BACKGROUND)
        }

        fullScreenHelper = FullScreenHelper(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogYoutubeSdkBinding.inflate(inflater, container, false)

        if (isTransparent) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            context?.resources?.let {
                binding.btnClose.setTextColor(it.getColor(R.color.white))
            }

            // The fullscreen listener is attached only in transparent mode, so the opaque dialog
            // never rotates the activity.
            binding.youtubePlayerView.addFullscreenListener(fullScreenListener)
        } else {
            context?.resources?.let {
                binding.btnClose.setTextColor(it.getColor(R.color.text_color_black))
            }
        }

        campaignChannel?.let {
            // An empty bannerRatio falls back to "16:9" for the player view.
            if (it.bannerRatio.isNotEmpty()) {
                binding.youtubePlayerView.setBannerRatio(it.bannerRatio)
            } else {
                binding.youtubePlayerView.setBannerRatio("16:9")
            }
        }

        binding.btnClose.setOnClickListener {
            // The player is released before dismiss(). onDismiss then runs and releases it again.
            binding.youtubePlayerView.release()
            dismiss()
        }

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                youTubePlayer.cueVideo(videoId, 0f)
                youTubePlayer.play()
                // The start time is taken after play() is called. It stays 0 if the player never
                // becomes ready, and that 0 is what onDismiss logs.
                mStartTime = Calendar.getInstance().timeInMillis
            }
        })

        // Registering the view as a lifecycle observer lets the player follow the fragment's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding.youtubePlayerView.release()
        // The video ID, rather than a full URL, is what gets logged here.
        ViewUtils.logVideoAnalytics(mStartTime, videoId)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, when the dialog window exists: full width, with height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val fullScreenListener = object : FullscreenListener {
        // Entering fullscreen forces landscape before FullScreenHelper adjusts the screen. The
        // supplied exitFullscreen callback is not used.
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fullScreenHelper.enterFullScreen()
        }

        override fun onExitFullscreen() {
            // Exiting fullscreen forces portrait, not the previous orientation.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fullScreenHelper.exitFullScreen()
        }
    }

    companion object {
        private const val ARG_VIDEO_ID = "arg_video_id"
        private const val ARG_TRANSPARENT_BACKGROUND = "arg_transparent_background"

        /**
         * Use this factory so that the video ID and background flag are stored in the arguments
         * that onCreate reads.
         */
        fun newInstance(
            videoId: String,
            campaignChannel: BaseCampaignChannel? = null,
            transparentBackground: Boolean = false
        ): YoutubeVideoDialog {
            val dialog = YoutubeVideoDialog(campaignChannel)

            val args = Bundle()
            args.putString(ARG_VIDEO_ID, videoId)
            args.putBoolean(ARG_TRANSPARENT_BACKGROUND, transparentBackground)
            dialog.arguments = args
            return dialog
        }

        /**
         * Each method has an empty default body, so an implementer overrides only the callbacks it
         * needs.
         */
        interface OnYoutubeListener {
            fun onPlayerReady(youTubePlayer: YouTubePlayer, videoId: String) {}
            fun onVideoClick(video: YouTubePlayerView) {}
            fun onCloseClick(dialog: YoutubeVideoDialog) {}
        }
    }
}
