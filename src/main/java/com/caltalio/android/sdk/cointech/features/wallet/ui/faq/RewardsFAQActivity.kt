/*
 * Shows the rewards FAQ screen: onCreate binds the layout, wires the toolbar back button, sets up
 * the FAQ list, subscribes to the view model's apiResponse and only then shows a progress dialog
 * and requests data, so the observer is in place before any result arrives. On a successful
 * response it cues a YouTube video, fills the list from the first FAQ map and makes the contact
 * button dial the returned number. On a null or failed response it shows the message and closes
 * the screen.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.faq

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsFaqSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.RewardsFAQViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class RewardsFAQActivity : BaseActivity() {
    private lateinit var binding: ActivityRewardsFaqSdkBinding
    private val viewModel: RewardsFAQViewModel by viewModels()
    private lateinit var faqAdapter: FAQAdapter

    private fun getRewardsFAQData() {
        showProgressDialog(this)
        viewModel.getRewardsFAQData()
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
            faqAdapter = FAQAdapter()
            binding.rvFaq.adapter = faqAdapter
    }

    private fun observeChanges() {
        viewModel.apiResponse.observe(this) {
            // Hidden on every emission before branching, so both success and failure dismiss the
            // dialog.
            progressDialog.hideProgress()
            if (it != null && it.status) {
                // If the URL has no "v=", get(1) throws and is caught here, so the FAQ list and
                // contact button are still set up.
                try {
                    // The video id is the part of the URL after "v="
                    val videoId = it.data?.asset?.url?.split("v=")?.get(1) ?: ""
                    binding.youtubePlayerView.addYouTubePlayerListener(object :
                        AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            youTubePlayer.cueVideo(videoId, 0F)
                        }
                    })
                    // Registering the view as a lifecycle observer ties the player to this
                    // activity's lifecycle.
                    lifecycle.addObserver(binding.youtubePlayerView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Only the first map in faqs is used; its keys become the list items. A null
                    // or empty faqs list throws and is caught, leaving the list empty.
                    val data = it.data?.faqs!![0]
                    faqAdapter.submitList(data.keys.toList(), it.data!!.faqs!![0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The number is read from this response each time the button is clicked.
                binding.btnContact.setOnClickListener { _ ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${it.data?.contact}")
                    startActivity(intent)
                }
            } else {
                Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_faq_sdk)
        binding.customToolbar.setNavigationOnClickListener {
            goToBackActivity()
        }
        initView()
        observeChanges()
        getRewardsFAQData()
    }

    companion object {
        /**
         * Held in the companion object, so one dialog instance is shared by every instance of this
         * activity and created on first use.
         */
        private val progressDialog by lazy {
            CustomProgressDialog()
        }

        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(context, false)
        }
    }
}
