/*
 * Plays a YouTube video in a full-width dialog; newInstance puts the video id in the arguments
 * bundle and onCreate reads it back. The hosting activity must implement OnYoutubeListener, and
 * the dialog only reports events to it: close taps, player readiness together with the id, and
 * taps on the player view. The player is released when the dialog is dismissed.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubeSdkBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as BasePlayerListener

class YoutubeVideoDialog : DialogFragment() {

    private lateinit var binding: DialogYoutubeSdkBinding

    private var videoId: String? = null

    private var onYoutubeListener: OnYoutubeListener? = null

    interface OnYoutubeListener{

        fun onCloseClick(dialog: YoutubeVideoDialog?)
        fun onPlayerReady(youTubePlayer: VideoPlayer?, videoId: String?)
        fun onVideoClick(youTubePlayerView: YouTubePlayerView)
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // OnYoutubeListener.
        onYoutubeListener = context as OnYoutubeListener

    }
    // newInstance constructor for creating fragment with arguments
    companion object {
        var ARG_VIDEO_ID: String = "arg_video_id"
        /**
         * Keeping the id in arguments rather than a field lets it survive fragment recreation; a
         * null id is stored as is and later reported as null.
         */
        fun newInstance(videoID: String?): YoutubeVideoDialog {
            val youtubeVideoDialog = YoutubeVideoDialog()
            val args = Bundle()
            args.putString(ARG_VIDEO_ID, videoID)
            youtubeVideoDialog.arguments = args
            return youtubeVideoDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoId = it.getString(ARG_VIDEO_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = DataBindingUtil.inflate(inflater, R.layout.dialog_youtube_sdk,container,false)
        binding.btnClose.setOnClickListener {
            onYoutubeListener?.onCloseClick(this)
        }

        binding.youtubePlayerView.addYouTubePlayerListener(object : BasePlayerListener(){
            override fun onReady(youTubePlayer: VideoPlayer) {
                super.onReady(youTubePlayer)
                // The dialog never loads the id itself; it hands the ready player and the id to
                // the host.
                onYoutubeListener?.onPlayerReady(youTubePlayer, videoId)
            }
        })

        binding.youtubePlayerView.setOnClickListener {
            onYoutubeListener?.onVideoClick(binding.youtubePlayerView)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Frees the player view's resources before the base dismiss, each time the dialog closes.
        binding.youtubePlayerView.release()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the width fills the screen
        // while the height follows the content.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }


}
