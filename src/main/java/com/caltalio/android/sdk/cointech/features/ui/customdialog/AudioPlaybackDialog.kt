/*
 * Streams one audio URL through ExoPlayer inside a dialog that shows a title, an optional icon, an
 * optional share button and an optional subtitle with a call button. The secondary constructor
 * packs these values into the fragment arguments, which are read back lazily. onCreate builds and
 * prepares the player, and onCreateView fills the views and then starts playback, a once-a-second
 * progress refresh and the seek listener. onDestroy stops the refresh and releases the player. The
 * seek bar counts whole seconds, and seeking converts back to milliseconds.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogAudioPlaybackSdkBinding
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.WhatsAppUtils
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.openDialPad
import com.caltalio.android.sdk.cointech.utils.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.util.Timer
import java.util.TimerTask

/**
 * The no-argument constructor lets the framework recreate the fragment, so every setting has to
 * travel in the arguments Bundle.
 */
class AudioPlaybackDialog() :
    DialogFragment() {
    @JvmOverloads constructor(
        title: String,
        icon: Int,
        mediaUrl: String,
        showShareBtn: Boolean = false,
        subTitle: String = ""
    ) : this() {
        // These keys must match the ones read by the lazy properties below.
        arguments = bundleOf("title" to title, "icon" to icon, "media_url" to mediaUrl, "show_share_btn" to showShareBtn, "sub_title" to subTitle)
    }
    /**
     * Lazy because the arguments are only present after construction, and the !! throws if a
     * string key is missing.
     */
    private val title by lazy { requireArguments().getString("title")!! }
    private val icon by lazy { requireArguments().getInt("icon") }
    private val mediaUrl by lazy { requireArguments().getString("media_url")!! }
    private val showShareBtn by lazy { requireArguments().getBoolean("show_share_btn") }
    private val subTitle by lazy { requireArguments().getString("sub_title")!! }
    private lateinit var binding: DialogAudioPlaybackSdkBinding
    private lateinit var player: ExoPlayer
    /**
     * Stays 0 until the player reports STATE_READY, so a seek before that point goes to position
     * 0.
     */
    private var totalMs = 0L
    /**
     * Timer tasks run on a background thread, which is why each tick posts to the main-thread
     * handler.
     */
    private val timer = Timer()
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts true because setUpPlayer calls play() straight away.
     */
    private var isPlaying: Boolean = true

    /**
     * Whole seconds match the seek bar's units, so 125000 ms becomes 125 and shows as "2:05".
     */
    private val myRunnable: Runnable = Runnable {
        val currentMs = player.currentPosition / 1000 //seconds
        binding.sbAudio.progress = currentMs.toInt()
        binding.tvProgressTime.text = "%d:%02d".format(currentMs / 60, currentMs % 60)
    }

    private fun setListeners() {
        binding.btnShare.setOnClickListener {
            WhatsAppUtils.shareAudioVideoLinkTo(
                requireActivity(),
                title,
                mediaUrl,
                "audio"
            )
        }
        binding.ivPlayPause.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_24)
                player.pause()
            } else {
                isPlaying = true
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
                player.play()
            }
        }
    }

    private fun setUpPlayer() {
        player.play()
        player.addListener(object : Player.Listener {
            // Duration is only known once the player is ready, so 95500 ms gives 95 s, the text
            // "1:35" and a seek bar max of 95.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    totalMs = player.duration
                    val total = player.duration / 1000 //seconds
                    binding.tvTotalTime.text =
                        "%d:%02d".format(total / 60, total % 60) //convert to min:sec
                    binding.sbAudio.max = total.toInt()
                }
            }
        })

        // No initial delay, and then one tick every 1000 ms.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(myRunnable)
            }
        }, 0, 1000)

        binding.sbAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by the timer is ignored here, so only a drag by the user triggers a
                // seek.
                if (fromUser) {
                    // map the seek bar position onto the track length in ms
                    val movementRatio: Float = progress.toFloat() / binding.sbAudio.max
                    // With progress 30, max 95 and totalMs 95500, the ratio is about 0.316 and the
                    // seek goes to about 30157 ms.
                    player.seekTo((movementRatio * totalMs).toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is built here so it already exists when onCreateView calls setUpPlayer.
        player = ExoPlayer.Builder(requireContext()).build()
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        val mediaItem = MediaItem.fromUri(mediaUrl)

        player.apply {
            setMediaItem(mediaItem)
            prepare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_audio_playback_sdk,
            container,
            true
        )

        binding.setTitle(title)
        // An icon value of -1 hides the image.
        if (icon == -1) {
            binding.ivIcon.gone()
        } else {
            binding.ivIcon.setImageResource(icon)
        }

        if (showShareBtn)
            binding.btnShare.visibility = View.VISIBLE
        if (subTitle.isNotEmpty()) {
            binding.llSubtitle.visible()
            // "##"-separated: subtitle text, call button label, number to dial
            if (subTitle.contains("#")) {
                // A subtitle of the form "text##label##number" yields parts 0, 1 and 2, and a
                // missing part throws an index exception that is caught below.
                try {
                    binding.tvSubTitle.text = ViewUtils.fromHtml(
                        requireContext().resources,
                        subTitle.split("##")[0]
                    )
                    binding.btnCall.text = ViewUtils.fromHtml(
                        requireContext().resources,
                        subTitle.split("##")[1]
                    )
                    binding.btnCall.setOnClickListener {
                        // Playback is paused before the dialog closes and the dialer opens.
                        player.pause()
                        dialog?.dismiss()
                        openDialPad(requireContext(), subTitle.split("##")[2])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.tvSubTitle.text = ViewUtils.fromHtml(requireContext().resources, subTitle)
                binding.btnCall.gone()
            }
        }
        // Must run after binding is assigned, because setUpPlayer writes to the seek bar and time
        // views.
        setUpPlayer()
        setListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh is stopped before the player is released, so myRunnable never reads a
        // released player.
        handler.removeCallbacks(myRunnable)
        timer.cancel()
        timer.purge()
        player.stop()
        player.release()
    }
}
