/*
 * Shows a game's reward as a dialog that steps through image assets supplied by
 * RewardDetailsViewModel, looked up by the game id passed in the arguments. onCreateView wires the
 * click handlers and observers, then asks the view model for details. Each asset pushed through
 * currentAsset is drawn by showAsset, which also starts a ten-second timer that reveals the reward
 * automatically unless the user acts first. The last asset rewires the CTA button to dismiss the
 * dialog or forward a deep-link key. The optional Serializable listener is read back from the
 * arguments and told about dismissal.
 */
package com.caltalio.android.sdk.cointech.features.rewards.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogRewardSdkBinding
import com.caltalio.android.sdk.cointech.features.rewards.data.Asset
import com.caltalio.android.sdk.cointech.features.rewards.data.Cta
import com.caltalio.android.sdk.cointech.features.rewards.data.Reward
import com.caltalio.android.sdk.cointech.features.rewards.viewmodels.RewardDetailsViewModel
import com.caltalio.android.sdk.cointech.utils.CountDownTimerExt
import com.caltalio.android.sdk.cointech.utils.addImage
import com.caltalio.android.sdk.cointech.utils.loadAsset
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import java.io.Serializable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class RewardDialogFragment : DialogFragment() {

    lateinit var binding: DialogRewardSdkBinding

    private val viewModel by viewModels<RewardDetailsViewModel>()
    private var countDownTimer: CountDownTimerExt? = null
    private var assetSize: Int? = null
    private var reward: Reward? = null

    /**
     * Needs arguments to be set, as getInstance does: the !! throws when arguments are null, and a
     * Bundle returns 0 for a missing long key.
     */
    private val gameId: Long by lazy {
        arguments?.getLong(ARG_GAME_ID)!!
    }
    /**
     * Read from the arguments on every access rather than cached; it is null when getInstance was
     * given no listener.
     */
    private val listener: RewardDialogListener?
        get() = if (requireArguments().getSerializable(ARG_LISTENER) != null) requireArguments().getSerializable(ARG_LISTENER) as RewardDialogListener? else null

    companion object {
        private const val ARG_GAME_ID = "arg_game_id"
        private const val ARG_LISTENER = "arg_listener"
        /**
         * 10 × 1000 = 10,000 ms, the delay before an unanswered scratch card is revealed by the
         * timer.
         */
        private const val AUTOMATIC_SCRATCH_THRESHOLD_MILLISECOND = 1000 * 10L
        /**
         * The listener is stored only when non-null, so a null listener leaves ARG_LISTENER absent
         * and the getter yields null.
         */
        fun getInstance(gameId: Long, listener: RewardDialogListener? = null) =
            RewardDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_GAME_ID, gameId)
                    listener?.let {
                        putSerializable(ARG_LISTENER, it)
                    }
                }
            }
    }

    /**
     * Serializable so it can travel in the arguments Bundle; both methods default to no-ops, so
     * implementers override only what they need.
     */
    interface RewardDialogListener : Serializable {
        fun onRewardDeepLinkingClicked(actionKey: String?) {}
        fun onUpdate() {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRewardSdkBinding.inflate(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews()
        // Observers are registered before getRewardDetails is called, so the response and the
        // first asset are received.
        initObserver()
        TraclyticsTracker.logEvent("Game_play_pop")
        viewModel.getRewardDetails(gameId, requireContext())
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, whether from the close icon, a CTA or the system.
        listener?.onUpdate()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Holds the automatic-reveal countdown while the dialog is hidden; onResume starts it
        // again if it still exists.
        countDownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // No-op once the timer has finished or been cancelled, because both paths set
        // countDownTimer to null.
        countDownTimer?.start()

    }

    private fun initObserver() {
        viewModel.rewardDetailsResponse.observe(this) {
            // A non-empty list gives one more than its size, for example 3 assets give 4, so the
            // last-asset check below matches an asset whose index is 3.
            assetSize = if (it!!.rewardDetails.assets.isEmpty()) 0 else it.rewardDetails.assets.size + 1
            reward = it.rewardDetails.reward
        }

        viewModel.currentAsset.observe(this) {
            it?.let { it1 ->
                showAsset(it1)
            }
            // assetSize stays null until the details response arrives, and deep-link wiring is
            // skipped until then.
            assetSize?.let { it1 ->
                if (it != null && it.index == it1 - 1) {
                    handleDeepLinkActions(it)
                }
            }
        }
    }


    /**
     * The GIF plays once; when it ends and the view model says the reward is revealed, the finish
     * image fades in over 1000 ms. The win text is then parsed as HTML, its coin placeholder is
     * swapped for an icon sized by margin_20, and confetti may play. Every call also restarts the
     * automatic-reveal timer through handleAutomaticScratch.
     */
    fun showAsset(asset: Asset) {
        binding.tvGameTitle.text = asset.title
        handleCtaUi(asset.cta)
        binding.ivGameCard.loadAsset(asset.assetUrl, onGifReady = {
            it.setLoopCount(1)
        }, onAnimationFinished = {
            // Once the scratch card is loaded, show the finish image if the reward is revealed
            if (viewModel.shouldRevealReward()) {
                binding.ivGameCard.loadAsset(asset.assetFinishImage, DrawableTransitionOptions.withCrossFade(1000), onDrawableReady = {
                    binding.rewardWinLayout.visibility = View.VISIBLE
                    binding.tvWonText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        asset.assetFinishText,
                        Html.FROM_HTML_MODE_COMPACT
                    ) else Html.fromHtml(asset.assetFinishText)

                    if (asset.assetFinishText.contains("%icon_krishe_coin")) binding.tvWonText.addImage(
                        "%icon_krishe_coin", R.drawable.ic_e_coin,
                        resources.getDimensionPixelOffset(R.dimen.margin_20),
                        resources.getDimensionPixelOffset(R.dimen.margin_20)
                    )

                    showConfetti()
                }, onFailed = {})
            }
        })
        handleAutomaticScratch()
    }

    /**
     * Replaces the btnCta click handler set in initViews, but only for the last asset. A missing
     * dlMetaData and an empty action_key both close the dialog; otherwise the key goes to the
     * listener and the dialog stays open.
     */
    fun handleDeepLinkActions(asset: Asset) {
        assetSize?.let {
            if (asset.index == it - 1) {
                if (asset.cta.dlMetaData == null) {
                    binding.btnCta.setOnClickListener {
                        cancelTimer()
                        dismiss()
                    }
                } else if (asset.cta.dlMetaData?.action_key.isNullOrEmpty()) {
                    binding.btnCta.setOnClickListener {
                        cancelTimer()
                        dismiss()
                    }
                } else {
                    binding.btnCta.setOnClickListener {
                        cancelTimer()
                        listener?.onRewardDeepLinkingClicked(asset.cta.dlMetaData?.action_key)
                    }
                }
            }
        }
    }


    /**
     * Safe to call repeatedly; clearing the field stops onResume from starting a cancelled timer
     * again.
     */
    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private fun handleAutomaticScratch() {
        // Any earlier timer is cancelled before a new one is created, so at most one countdown
        // runs, ticking every 1000 ms.
        if (viewModel.shouldCallRevealRewardApi()) {
            cancelTimer()
            countDownTimer =
                object : CountDownTimerExt(AUTOMATIC_SCRATCH_THRESHOLD_MILLISECOND, 1000) {
                    override fun onTimerTick(millisUntilFinished: Long) {
                        Log.d("milliSecond tick", millisUntilFinished.toString())
                    }

                    override fun onTimerFinish() {
                        // Checked again at the end, because a reveal may have become unnecessary
                        // during the ten seconds.
                        if (viewModel.shouldCallRevealRewardApi()) {
                            viewModel.revealReward(gameId, requireContext())
                        }
                        viewModel.performCta()
                        TraclyticsTracker.logEvent("Game_scratchme_btn")
                        countDownTimer = null
                    }
                }
            countDownTimer?.start()
        }

    }

    /**
     * An empty type shows the button only when there is text, and leaves textCta unchanged.
     * "button" shows only the button, and "text" shows an enabled textCta. "text_fullscreen" shows
     * textCta disabled and makes the whole background the tap target. Any other type hides both.
     */
    private fun handleCtaUi(cta: Cta) {
        if (cta.ctaUiType.isNullOrEmpty()) {
            if (!cta.text.isNullOrEmpty()) {
                binding.btnCta.visibility = View.VISIBLE
                binding.btnCta.text = cta.text
                binding.backgroundLayout.isEnabled = false
                binding.backgroundLayout.isClickable = false
            } else {
                binding.btnCta.visibility = View.GONE
            }
            return
        }
        when (cta.ctaUiType) {
            "button" -> {
                binding.btnCta.visibility = View.VISIBLE
                binding.btnCta.text = cta.text
                binding.backgroundLayout.isEnabled = false
                binding.backgroundLayout.isClickable = false
            }
            else -> {
                binding.btnCta.visibility = View.GONE
            }
        }
        when (cta.ctaUiType) {
            "text", "text_fullscreen" -> {
                binding.textCta.visibility = View.VISIBLE
                binding.textCta.text = cta.text
                binding.textCta.isEnabled = true
                binding.backgroundLayout.isEnabled = false
                binding.backgroundLayout.isClickable = false
            }
            else -> {
                binding.textCta.visibility = View.GONE
            }
        }
        when (cta.ctaUiType) {
            "text_fullscreen" -> {
                binding.textCta.isEnabled = false
                binding.backgroundLayout.isEnabled = true
                binding.backgroundLayout.isClickable = true
            }
        }
    }


    fun showConfetti() {
        if (viewModel.shouldRevealReward()) {
            // Plays only for a positive amount; reward, its metaData and amount must all be
            // non-null here, or the !! throws.
            if (reward?.metaData?.amount!! > 0.0) {
                binding.confetti.visibility = View.VISIBLE
                binding.confetti.playAnimation()
            }
        }
    }


    /**
     * The button, the text CTA and the background all run the same action. If a reveal is still
     * due, they cancel the timer so it cannot reveal a second time, request the reveal, then
     * advance with performCta.
     */
    fun initViews() {
        binding.btnCta.setOnClickListener {
            if (viewModel.shouldCallRevealRewardApi()) {
                cancelTimer()
                viewModel.revealReward(gameId, requireContext())
            }
            viewModel.performCta()
            TraclyticsTracker.logEvent("Game_scratchme_btn")
        }
        binding.textCta.setOnClickListener {
            if (viewModel.shouldCallRevealRewardApi()) {
                cancelTimer()
                viewModel.revealReward(gameId, requireContext())
            }
            viewModel.performCta()
            TraclyticsTracker.logEvent("Game_scratchme_btn")
        }
        binding.backgroundLayout.setOnClickListener {
            if (it.id != binding.ivClose.id) {
                if (viewModel.shouldCallRevealRewardApi()) {
                    cancelTimer()
                    viewModel.revealReward(gameId, requireContext())
                }
                viewModel.performCta()
                TraclyticsTracker.logEvent("Game_scratchme_btn")
            }
        }
        binding.ivClose.setOnClickListener {
            TraclyticsTracker.logEvent("Game_cancel_btn")
            // Dismissing triggers onDismiss, which notifies the listener.
            dismiss()
        }
    }

}
