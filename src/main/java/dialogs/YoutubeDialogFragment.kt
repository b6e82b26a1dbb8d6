package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogYoutubeBinding
import com.caltalio.lib.traclytics.LayoutIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

// Plays one YouTube video (dialog_youtube); the host activity loads the video, goes full screen and closes it
class YoutubeDialogFragment : DialogFragment() {

    companion object {
        interface Listener {
            fun onPlayerReady(youTubePlayer: YouTubePlayer, videoId: String)
            fun onVideoClick(view: YouTubePlayerView)
            fun onCloseClick(dialog: YoutubeDialogFragment)
        }

        fun newInstance(videoId: String, autoPlay: Boolean) = YoutubeDialogFragment().apply {
            arguments = Bundle().apply {
                putString("video_id", videoId)
                putBoolean("auto_play", autoPlay)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogYoutubeBinding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_youtube, container, false)
        val listener = requireActivity() as Listener
        val videoId = requireArguments().getString("video_id")!!
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                if (requireArguments().getBoolean("auto_play")) listener.onPlayerReady(youTubePlayer, videoId)
                else youTubePlayer.cueVideo(videoId, 0f)
            }
        })
        binding.youtubePlayerView.setOnClickListener { listener.onVideoClick(binding.youtubePlayerView) }
        binding.btnClose.setOnClickListener { listener.onCloseClick(this) }
        return binding.root
    }
}
