/*
 * Shows a referral dashboard with the reward total, recently referred contacts, an optional help
 * video and an FAQ list, and lets the user refer more contacts. onCreate reads the launching
 * intent, builds the adapters, attaches observers to the view model's LiveData and then asks the
 * view model for the referral list. The referral-list observer fills the dashboard and also stores
 * values that later click handlers read: videoYoutubeUrL, whatsAppReminderText and
 * isDistrictEnabled. The refer button opens the contact picker through resultLauncher, and a
 * reported submission triggers a fresh referral request. The apiStatus observer shows and hides
 * the single progressDialog instance around each request.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityReferAndEarnSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.Cta
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferFAQAdapter
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferralHistoryAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListData
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.LoadingProgressDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.YoutubeVideoDialog
import com.caltalio.android.sdk.cointech.features.referral.ui.viewModels.ReferAndEarnViewModel
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.addImage
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.android.sdk.cointech.utils.openWalletActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import logging.Logger

/**
 * Also receives reminder taps from the history adapter and callbacks from the YouTube video
 * dialog.
 */
class ReferAndEarnActivity : BaseActivity(), ReferralHistoryAdapter.ReferralHistoryClickListener,
    YoutubeVideoDialog.OnYoutubeListener {

    val viewModel by viewModels<ReferAndEarnViewModel>()
    /**
     * Stays -1 until getDataFromIntent replaces it with the intent extra or the SDK's user id.
     */
    var currentUserId = -1
    lateinit var currentLanguage: String
    /**
     * Holds the result of ReferAndEarnViewUtils.getVideoId for the demo video URL, and is passed
     * as the videoId when the help button is tapped.
     */
    private lateinit var videoYoutubeUrL: String
    private var referralImage: String? = null
    lateinit var progressDialog: LoadingProgressDialogFragment
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter
    lateinit var faqAdapter: ReferFAQAdapter
    /**
     * Copied from each successful referral response and forwarded to the contact picker as
     * "is_district_allowed".
     */
    var isDistrictEnabled = false
    /**
     * Template whose "{lead_name}" placeholder is replaced in onRemindClicked, so "Hello
     * {lead_name}" for a lead named Asha becomes "Hello Asha". A non-null template in a response
     * overwrites it.
     */
    var whatsAppReminderText = "Hello {lead_name}"
    /**
     * Defaults to 0 when the launching intent carries no REFERRAL_ID extra.
     */
    private var referralId = 0

    lateinit var binding: ActivityReferAndEarnSdkBinding
    /**
     * The order of calls matters. The binding must exist before initViews sets adapters on it.
     * getDataFromIntent must run before setReferalImage and getReferrals, which read
     * referralImage, currentUserId and referralId. Observers are attached before the first request
     * is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_and_earn_sdk)
        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        getDataFromIntent()
        initViews()
        referralImage?.let { setReferalImage(it) }
        initObserver()
        setOnClickListener()
        viewModel.getReferrals(getSdkCurrentUserId(), referralId)
    }

    /**
     * Finishes on the home item but still passes every item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Used by the toolbar navigation icon, so that icon behaves the same as the system back
     * action.
     */
    private fun goToBackActivity() = onBackPressed()

    /**
     * Any exception is only logged, and fields not yet assigned keep their defaults.
     */
    private fun getDataFromIntent() {
        try {
            // Falls back to the language stored in SdkPreferenceUtil when the caller passed none.
            currentLanguage = intent.getStringExtra(CURRENT_LANGUAGE_KEY) ?: SdkPreferenceUtil.getAppLanguage()
            // Uses the USER_ID_KEY extra when it is present and otherwise converts
            // CointechSdk.userID to an Int.
            currentUserId = if (intent.hasExtra(USER_ID_KEY)) intent.getIntExtra(
                USER_ID_KEY,
                CointechSdk.userID.toInt()
            ) else CointechSdk.userID.toInt()
            referralImage = intent.getStringExtra(REFERRAL_IMAGE)
            referralId = intent.getIntExtra(REFERRAL_ID, 0)
        } catch (e: Exception) {
            Logger.logErrorMessage("Referral campaign obj required")
        }
    }

    /**
     * The history adapter gets this activity as its listener, which is how onRemindClicked
     * receives reminder taps.
     */
    fun initViews() {
        referralHistoryAdapter = ReferralHistoryAdapter(this)
        faqAdapter = ReferFAQAdapter()
        binding.rcReferHistory.adapter = referralHistoryAdapter
        binding.rcFaqQuestions.adapter = faqAdapter
        progressDialog = LoadingProgressDialogFragment()
    }

    /**
     * The refer button sends the user id, referral id, already submitted referrals and district
     * flag to the contact picker. It launches through resultLauncher so that the picker's result
     * reaches the handler below.
     */
    private fun setOnClickListener() {
        binding.fabRefer.setOnClickListener {
            val phoneBookIntent = Intent(this, SelectMultipleContactsActivity::class.java)
            phoneBookIntent.putExtra(USER_ID_KEY, getSdkCurrentUserId())
            phoneBookIntent.putExtra(REFERRAL_ID, getReferralId())
            phoneBookIntent.putExtra(CURRENT_LANGUAGE_KEY, "en")
            phoneBookIntent.putExtra("submitted_referrals", viewModel.getSubmittedReferrals())
            phoneBookIntent.putExtra("is_district_allowed", isDistrictEnabled)
            resultLauncher.launch(phoneBookIntent)
        }
        binding.btnHelp.setOnClickListener {
            ReferAndEarnViewUtils.openYoutubeVideo(this@ReferAndEarnActivity, videoId = videoYoutubeUrL)
        }
    }

    /**
     * UNSUCCESSFUL and ERROR are handled the same way: a non-empty message is shown as a long
     * toast, and the progress dialog is closed in both cases.
     */
    private fun initObserver() {
        viewModel.apiStatus.observe(this) {
            when (it) {
                ApiStatus.PROGRESS -> showProgress()
                ApiStatus.SUCCESSFUL -> hideProgress()
                ApiStatus.UNSUCCESSFUL -> {
                    if (it.message.isNotEmpty())
                        Toast.makeText(this@ReferAndEarnActivity, it.message, Toast.LENGTH_LONG).show()
                    hideProgress()
                }
                ApiStatus.ERROR -> {
                    if (it.message.isNotEmpty())
                        Toast.makeText(this@ReferAndEarnActivity, it.message, Toast.LENGTH_LONG).show()
                    hideProgress()
                }
            }
        }
        viewModel.referralListResponse.observe(this) {
            // A response with status false leaves the dashboard exactly as it was.
            if (it.status) {
                handleVideoHelpButton(it.data)
                handleRewardDashBoardUi(it.data)
                handleRecentlyReferredUi(it.data)
            }
        }
        viewModel.referralFaqResponse.observe(this) { handleFaqUi(it) }
    }

    /**
     * The help button is shown only when a demo video URL is present, and its video id is stored
     * for the click handler.
     */
    private fun handleVideoHelpButton(data: ReferralListData) {
        if (!data.demoVideoUrl.isNullOrEmpty()) {
            binding.btnHelp.visibility = View.VISIBLE
            val videoUrl = ReferAndEarnViewUtils.getVideoId(data.demoVideoUrl)
            binding.btnHelp.visibility = View.VISIBLE
            videoYoutubeUrL = videoUrl
        } else {
            binding.btnHelp.visibility = View.GONE
        }
    }

    private fun handleRewardDashBoardUi(data: ReferralListData) {
        // Only "COIN" and "CASH" are handled. Any other reward type leaves the icon and
        // llActionUseThis as they were.
        if (data.rewardType == "COIN") {
            binding.ivCoinType.load(R.drawable.ic_e_coin)
            binding.llActionUseThis.visibility = View.VISIBLE
            binding.llActionUseThis.setOnClickListener { openWalletActivity(this@ReferAndEarnActivity) }
        } else if (data.rewardType == "CASH") {
            binding.ivCoinType.load(R.drawable.ic_rupee_coin)
            binding.llActionUseThis.visibility = View.GONE
        }
        // "%,d" groups digits using the default locale, so a total of 12345 shows as "12,345" in
        // an English locale.
        binding.tvCoinReward.text = String.format("%,d", data.total)
        data.whatsAppReminderText?.let { whatsAppReminderText = it }
        // Stored for the next contact-picker launch rather than applied to any view here.
        isDistrictEnabled = data.isDistrictEnabled
    }

    private fun handleRecentlyReferredUi(data: ReferralListData) {
        val referralList = data.referrals
        if (!referralList.isNullOrEmpty()) {
            binding.llRecentlyReferred.visibility = View.VISIBLE
            // The "view all" button appears only above three entries. For example, five referrals
            // show the button while exactly three hide it. Either way the adapter receives the
            // full list through updateListWithTopThree. The click listener captures this
            // response's data and is registered again on every response.
            if (referralList.size > 3) {
                binding.btnViewAllReferHistory.visibility = View.VISIBLE
                binding.btnViewAllReferHistory.setOnClickListener {
                    val referralHistoryIntent = Intent(this, ReferralHistoryActivity::class.java)
                    referralHistoryIntent.putExtra("coin_type_key", data.rewardType)
                    referralHistoryIntent.putExtra("total_coins_key", data.total)
                    referralHistoryIntent.putExtra("referral_history_key", data.referrals)
                    referralHistoryIntent.putExtra("whatsapp_reminder_key", whatsAppReminderText)
                    startActivity(referralHistoryIntent)
                }
            } else {
                binding.btnViewAllReferHistory.visibility = View.GONE
            }
            referralHistoryAdapter.updateListWithTopThree(referralList)
        } else {
            binding.llRecentlyReferred.visibility = View.GONE
        }
    }

    /**
     * The FAQ section is hidden when the response is null, has status false, has an empty FAQ map,
     * or throws while being read.
     */
    private fun handleFaqUi(it: ReferralFAQResponse?) {
        if (it != null && it.status) {
            try {
                if (it.data?.faqs?.isNotEmpty() == true) {
                    binding.llFaq.visibility = View.VISIBLE
                    // Passes the map's keys as an ordered list together with the map itself, so
                    // questions appear in the map's key iteration order.
                    faqAdapter.submitList(it.data?.faqs?.keys?.toList()!!, it.data.faqs)
                } else {
                    binding.llFaq.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.llFaq.visibility = View.GONE
            }
        } else {
            binding.llFaq.visibility = View.GONE
        }
    }

    private fun handleCtaViewAndAction(cta: Cta) {
        when (cta.viewType) {
            VIEW_TYPE_BACKGROUND_MAIN -> {
                handleViewTypeWithText(binding.tvTitle, cta.text)
                binding.referralCampaignBg.load(cta.imageUrl)
            }
            VIEW_TYPE_REFERRAL_OBJ_IMG_2 -> binding.ivPersonImage.load(cta.imageUrl)
            VIEW_TYPE_BODY_IMG_LEFT_1 -> {
                binding.ivProductImage.load(cta.imageUrl)
                handleViewTypeWithText(binding.tvProductTitle, cta.text)
            }
            VIEW_TYPE_BODY_IMG_LEFT_2 -> {
                binding.ivCoinRefer.load(cta.imageUrl)
                handleViewTypeWithText(binding.tvCoinTitle, cta.text)

            }
            VIEW_TYPE_BUTTON -> {
                binding.tvBtnReferTitle.text = cta.text
                binding.fabRefer.setOnClickListener {
                    cta.metaData?.let { metadata ->
                        if (metadata.type == "phonebook") {
                            val phoneBookIntent = Intent(this@ReferAndEarnActivity, SelectMultipleContactsActivity::class.java)
                            phoneBookIntent.putExtra(USER_ID_KEY, getSdkCurrentUserId())
                            phoneBookIntent.putExtra(REFERRAL_ID, getReferralId())
                            phoneBookIntent.putExtra(CURRENT_LANGUAGE_KEY, "en")
                            phoneBookIntent.putExtra("submitted_referrals", viewModel.getSubmittedReferrals())
                            phoneBookIntent.putExtra("is_district_allowed", isDistrictEnabled)
                            resultLauncher.launch(phoneBookIntent)
                        }
                    }
                }
            }
        }
    }

    // Result code 112 is returned by the contact picker after referrals were submitted
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 112) {
                // A result with code 112 but no data is ignored.
                val resultData = result.data
                if (resultData != null) {
                    // Only a true flag under "submitted_referrals" shows the toast and refreshes
                    // the list. A missing flag reads as false.
                    val isSubmitted = resultData.getBooleanExtra("submitted_referrals", false)
                    if (isSubmitted) {
                        Toast.makeText(
                            applicationContext, getString(
                                R.string.submit_referal),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        // Requests the list again with the same user and referral id, so the
                        // dashboard and history include the new submissions.
                        viewModel.getReferrals(getSdkCurrentUserId(), referralId)
                    }
                }
            }
        }

    /**
     * Delegates to LoadingProgressDialogFragment for the single progressDialog instance created in
     * initViews.
     */
    fun hideProgress() {
        LoadingProgressDialogFragment.hideDialog(progressDialog)
    }

    private fun handleViewTypeWithText(tvView: TextView, text: String) {
        tvView.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml(text)
        if (text.contains("%icon_krishe_coin")) {
            tvView.addImage(
                "%icon_krishe_coin",
                R.drawable.ic_e_coin,
                resources.getDimensionPixelOffset(R.dimen.margin_16),
                resources.getDimensionPixelOffset(R.dimen.margin_16)
            )
        }
        if (text.contains("%icon_rupee")) {
            tvView.addImage(
                "%icon_rupee",
                R.drawable.ic_rupee_coin,
                resources.getDimensionPixelOffset(R.dimen.margin_16),
                resources.getDimensionPixelOffset(R.dimen.margin_16)
            )
        }

    }

    /**
     * Glide loads the URL into referalImage. Both listener methods return false, so Glide still
     * applies its normal handling: it places the loaded drawable on the target, and on failure it
     * carries on with its usual failure behaviour.
     */
    private fun setReferalImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {

                        // Stretch the image to the screen width, keeping the drawable's own height
                        val metrics = DisplayMetrics()
                        // On a screen 1080 px wide and a drawable with an intrinsic height of 600
                        // px, the view is laid out at 1080 by 600.
                        windowManager.defaultDisplay.getMetrics(metrics)
                        val width = metrics.widthPixels
                        val imageHeight = resource.intrinsicHeight
                        val layoutParams = binding.referalImage.layoutParams
                        layoutParams.width = width
                        layoutParams.height = imageHeight
                        binding.referalImage.layoutParams = layoutParams
                    }
                    return false
                }
            })
            .into(binding.referalImage)
    }

    /**
     * Hides first and then shows the same progressDialog, so back-to-back PROGRESS statuses go
     * through hideDialog before each showDialog.
     */
    fun showProgress() {
        hideProgress()
        LoadingProgressDialogFragment.showDialog(progressDialog, supportFragmentManager)
    }

    // Re-reads the id from the launching intent on every call
    fun getReferralId(): Int {
        // Overwrites the field and returns 0 when the extra is absent.
        referralId = intent.getIntExtra(REFERRAL_ID, 0)
        return referralId
    }

    /**
     * Returns the id chosen in getDataFromIntent, or -1 if it was never assigned.
     */
    fun getSdkCurrentUserId() = currentUserId

    /**
     * USER_ID_KEY, REFERRAL_ID and CURRENT_LANGUAGE_KEY are read from this activity's intent and
     * also written into the contact-picker intent.
     */
    companion object {
        const val CAMPAIGN_KEY = "campaign_referral"
        const val USER_ID_KEY = "user_id"
        const val REFERRAL_ID = "referral_id"
        const val CURRENT_LANGUAGE_KEY = "current_lang"
        const val REFERRAL_IMAGE = "referral_image_url"

        var referralBaseCampaign: BaseCampaignChannel? = null

        private const val VIEW_TYPE_BACKGROUND_MAIN: String = "background_main"
        private const val VIEW_TYPE_REFERRAL_OBJ_IMG_2: String = "referral_object_image"
        private const val VIEW_TYPE_BODY_IMG_LEFT_1: String = "body-left-img-1"
        private const val VIEW_TYPE_BODY_IMG_LEFT_2: String = "body-left-img-2"
        private const val VIEW_TYPE_BUTTON: String = "button"
    }

    /**
     * Sends the stored template to the referred person's phone over WhatsApp, with "{lead_name}"
     * replaced by that person's name.
     */
    override fun onRemindClicked(position: Int, referralHistoryModel: ReferralHistoryModel) {
        ReferAndEarnViewUtils.sendMessageOverWhatsapp(
            this@ReferAndEarnActivity,
            referralHistoryModel.personPhone.toString(),
            whatsAppReminderText.replace("{lead_name}", referralHistoryModel.personName.toString())
        )
    }

    /**
     * Closes the video dialog when it is non-null.
     */
    override fun onCloseClick(dialog: YoutubeVideoDialog?) {
        dialog?.dismiss()
    }

    /**
     * Cues the video at 0 seconds, which loads it in the player without starting playback.
     */
    override fun onPlayerReady(youtubePlayer: YouTubePlayer?, videoId: String?) {
        youtubePlayer?.cueVideo(videoId!!, 0f)
    }

    override fun onVideoClick(view: YouTubePlayerView) {
    }

    /**
     * Shows the no-internet layout while the network is unavailable and hides it again once the
     * network returns.
     */
    override fun networkStateChanged(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) binding.noInternetLayoutSdk.root.visibility =
            View.GONE else
            binding.noInternetLayoutSdk.root.visibility = View.VISIBLE
    }
}
