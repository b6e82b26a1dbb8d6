/*
 * Builds the home screen, but only when TractorDataHelper reports the demo package; in every other
 * case it shows a try-again layout and sets up nothing else. onCreate reads the stored user id and
 * three redirect flags from the intent. It then either jumps straight to the interest dialog,
 * settings or accounting, or, for a stored user, listens to a per-user realtime database node
 * whose form data can force-open a web form and show a form menu item. initViews asks the backend
 * for user settings, whose video links feed a YouTube player that plays them in sequence. It also
 * hooks the CleverTap inbox into a two-item news preview and starts a self-reposting ticker scroll
 * on a main-looper handler. Fields such as fbForm, userId, sharedPreferences and the video
 * counters are written by these asynchronous callbacks and read later by menu and click handlers.
 */
package com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import api.AppConstants
import api.LocaleHelper
import api.UiHelper as SnackbarUtils
import api.TractorDataHelper
import api.TraclyticsApi
import api.UiHelper
import app.databinding.BaseDataBinding
import app.databinding.ActivityNewUserHomeBinding
import callbacks.ApiCallback
import com.livechatinc.inappchat.ChatWindowErrorType as ChatErrorType
import com.livechatinc.inappchat.models.NewMessageModel as ChatMessage
import com.caltalio.android.sdk.cointech.utils.setMargin
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.MenuIds
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.UserPreferences
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.activities.clevertapnotification.NotificationListActivity
import com.caltalio.lib.traclytics.activities.clevertapnotification.NotificationSingleActivity
import com.caltalio.lib.traclytics.activities.dieselstation.DieselStationActivity
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity
import com.caltalio.lib.traclytics.activities.roi.RateofInterest
import com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.models.FBForm
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.livechatinc.inappchat.ChatWindowView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import dialogs.YoutubePlayerHelper
import dialogs.PhotoPickerDialog
import dialogs.YoutubeDialogFragment
import traclytics.api.RequestState
import app.media.InAppMessageSamples
import helpers.ShareHelper
import com.caltalio.android.sdk.cointech.utils.NetworkUtils as NetworkUtils2
import com.clevertap.android.sdk.CTInboxListener as InboxListener
import dialog.SimhaBuyDialogFragment
import logging.Logger
import app.news.InAppMessageAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import testimonial.FeedbackPagerAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as AbstractYouTubeListener
import io.reactivex.disposables.Disposable
import ticker.TickerDataAdapter
import com.google.firebase.messaging.FirebaseMessaging as TopicMessaging
import viewmodel.NewUserHomeViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Implements YoutubeDialogFragment's listener, so the video dialog opened from handleIntentExtras
 * reports player readiness, video clicks and close clicks back to this activity.
 */
class NewUserHomeActivity : BaseActivity2(), YoutubeDialogFragment.Companion.Listener {

    /**
     * Passed to PhotoPickerDialog after a denied location request. A positive answer asks again
     * only for ACCESS_FINE_LOCATION, using the literal 11, which equals REQUEST_CODE_PERMISSION,
     * so the answer comes back into the same branch of onRequestPermissionsResult.
     */
    private val permissionDialogCallback = { dialog: DialogInterface, permissionGranted: Boolean ->
        dialog.dismiss()
        if (permissionGranted) {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 11)
        }
    }

    /**
     * Called by the YouTube dialog once its player exists; loadVideo starts playing the id from
     * second 0 instead of only cueing it.
     */
    override fun onPlayerReady(youTubePlayer: YouTubePlayer, videoId: String) {
        youTubePlayer.loadVideo(videoId, 0f)
    }

    override fun onVideoClick(view: YouTubePlayerView) {
       YoutubePlayerHelper.showFullScreen(this,view)
    }

    /**
     * Turns each PlayerState into a plain name. onYouTubeStateChanged compares against the string
     * "PLAYING", so changing that name here would stop the first-play analytics event.
     */
    private fun playerStateName(state: PlayerState): String {
        return when (state) {
            PlayerState.UNKNOWN -> "UNKNOWN"
            PlayerState.UNSTARTED -> "UNSTARTED"
            PlayerState.ENDED -> "ENDED"
            PlayerState.PLAYING -> "PLAYING"
            PlayerState.PAUSED -> "PAUSED"
            PlayerState.BUFFERING -> "BUFFERING"
            PlayerState.VIDEO_CUED -> "VIDEO_CUED"
            else -> "status unknown"
        }
    }

    /**
     * Only initialised in the demo-package branch of onCreate; every view method below reads it,
     * so none of them may run after the try-again layout was chosen.
     */
    private lateinit var binding: ActivityNewUserHomeBinding
    private lateinit var tryAgainBinding: BaseDataBinding
    private lateinit var viewModel: NewUserHomeViewModel
    /**
     * Every use goes through a safe call, so when no default instance exists the inbox listener is
     * never registered and updateInbox never runs.
     */
    private  var cleverTapApi: CleverTapAPI? =null
    private lateinit var notificationListAdapter: InAppMessageAdapter
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned in onSubscribe and disposed in onError or onComplete; being lateinit, those two
     * callbacks rely on onSubscribe having run first.
     */
    private lateinit var userSettingsCall: Disposable
    /**
     * Kept so hideLoading can dismiss it, and so a second showLoading replaces the old snackbar
     * instead of stacking a new one on top.
     */
    private var snackbar: Snackbar? = null

    //video list
    private lateinit var videoLinks: Array<String>
    /**
     * Status from the last user-settings response; onComplete builds the playlist only when it is
     * true.
     */
    private var statusSuccess: Boolean = false
    /**
     * Video ids cut out of videoLinks, in backend order; videoIndex points into this list.
     */
    private var videoIds= ArrayList<String>()
    /**
     * Set to the number of links returned; onCurrentSecond stops loading new videos once
     * videoIndex reaches it.
     */
    private var videoCount:Int=0;
    /**
     * Position of the video now in the player; it only ever increases.
     */
    private var videoIndex:Int=0;
    /**
     * Becomes true on the first PLAYING state and is never reset, so video_btn_click is logged
     * once per activity instance.
     */
    private var videoStarted=false
    /**
     * Latch for the near-end check in onCurrentSecond: it is set when the player advances and
     * cleared once a tick is more than 3 seconds from the end, so each video advances only once.
     */
    private var videoAdvanced=false


    private lateinit var tickerDataAdapter: TickerDataAdapter
    /**
     * Full news list (sample messages plus inbox messages), rebuilt by updateInbox and handed
     * whole to the news screens.
     */
    private val newsList = ArrayList<InAppMessage>()
    /**
     * Only openFbCampaign sets it, and only to true; onPrepareOptionsMenu reads it to decide
     * whether the form item stays visible for a logged-in user.
     */
    private var showFormIcon=false
    /**
     * Assigned only when a database snapshot decodes to a non-null value; openLoginOrWebForm and
     * openJotForm read its click_url.
     */
    private lateinit var fbForm: FBForm
    private lateinit var campaignRef: DatabaseReference
    /**
     * Null until listenToCampaign runs and again after unregisterCampaign; campaignRef is set
     * together with it, so a non-null listener means campaignRef is initialised.
     */
    private var campaignListener: ValueEventListener? = null

    /**
     * The three redirect flags come from the launching intent in onCreate. interestRedirect is
     * also passed to the interest dialog, and settingsRedirect to SettingsActivity.
     */
    private var interestRedirect: Boolean = false
    private var settingsRedirect: Boolean = false
    private var accountingRedirect: Boolean = false
    /**
     * -1 means no id is stored under curr_usr_id; the menu and openLoginOrWebForm treat that as
     * logged out.
     */
    private var userId = -1
    private var videoDuration=0f;


    companion object {
        /**
         * Request code for the two location permissions asked for in openDieselStation.
         */
        private const val REQUEST_CODE_PERMISSION = 11
    }

    /**
     * Click callback for InAppMessageAdapter. It logs the click, marks the item read in the
     * CleverTap inbox unless it is unread-exempt (the ids _0_1 and _0_2 are never marked), and
     * opens NotificationSingleActivity.
     */
    private val newsClickCallback = { it: InAppMessage, list: java.util.ArrayList<InAppMessage> ->
        Analytics.logEvent("news_click", this, null)
        if (!it.isRead() && it.id != "_0_1" && it.id != "_0_2") {
            cleverTapApi?.markReadInboxMessage(it.id)
        }
        startActivity(
            Intent(
                this,
                NotificationSingleActivity::class.java
            ).apply {
                putExtra("intent_in_app_message", it)
                // The whole list the adapter was showing goes along under the same NEWS_CLEVERTAP
                // key that openNewsList uses.
                putExtra("NEWS_CLEVERTAP", list)
            })
    }
    /**
     * Action callback from InAppMessageAdapter: a null bitmap means a like, a non-null bitmap
     * means share that image with the news item.
     */
    private val newsActionCallback = { news: InAppMessage, bitmap: Bitmap? ->
        if (bitmap == null) {
            val set = sharedPreferences.getStringSet("key_news_like_set", setOf())
            // Only the first like of each id is logged and stored; a repeat like of an id already
            // in the set does nothing.
            if (set != null && !set.contains(news.id)) {
                Analytics.logNewsEvent("news_like", this, news.title, news.tags)
                // Builds a fresh set instead of changing the one getStringSet returned. For
                // example, stored {a} plus a like of b gives {b, a}; updateNewsList later hands
                // this set to the adapter.
                val newSet = setOf(news.id).union(set)
                val editor = sharedPreferences.edit()
                editor.putStringSet("key_news_like_set", newSet)
                // commit writes synchronously on the calling thread; its boolean result is not
                // checked.
                editor.commit()
            }
        } else {
            Analytics.logNewsEvent("news_share", this, news.title, news.tags)
            ShareHelper.shareNews(
                ShareHelper.getImageUri(this,bitmap),
                news,
                this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside the demo package only the try-again layout is set, so binding, viewModel and
        // sharedPreferences stay uninitialised for the life of the activity.
        val isSimha = TractorDataHelper.isDemoPackage(applicationContext)
        if (isSimha) {
            binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_user_home)
            setSupportActionBar(binding.toolbar)
            viewModel =
                ViewModelProviders.of(this).get(NewUserHomeViewModel::class.java)
            Logger.info("locale : %s", Locale.getDefault())
            cleverTapApi = CleverTapAPI.getDefaultInstance(this)

            sharedPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE)
            // -1 is the default when no user id has been saved.
            userId = sharedPreferences.getInt("curr_usr_id", -1)

            interestRedirect = intent.getBooleanExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", false)
            settingsRedirect = intent.getBooleanExtra("SETTINGS_REDIRECT_TO_LOGIN", false)
            accountingRedirect = intent.getBooleanExtra("ACCOUNTING_REDIRECT_TO_LOGIN", false)

            // Only the first true redirect flag acts, and the campaign listener starts only when
            // no flag is set and a user id exists. For example, interest and settings flags both
            // true open only the interest dialog.
            when {
                interestRedirect -> showInterestDialog()
                settingsRedirect -> openSettings()
                accountingRedirect -> openAccounting()
                else -> if (userId != -1) {
                    listenToCampaign()
                }
            }

            // initViews needs viewModel and sharedPreferences from above. initLiveChat must run
            // before any chat click so chatConfig exists. handleIntentExtras may then open another
            // screen on top.
            initViews()
            initLiveChat()
            handleIntentExtras()
            observeChanges()
            Analytics.updateUserProperties(this, false)
        } else {
            tryAgainBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_home_try_again)
        }
    }

    /**
     * Listens to the database node named after the user id. A value listener fires with the
     * current value and again on every change, each time running openFbCampaign, until
     * unregisterCampaign removes it in onDestroy.
     */
    private fun listenToCampaign() {
        campaignRef = FirebaseDatabase.getInstance("https://campaigns-db.example/")
            .getReference(userId.toString())
        campaignListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                Logger.info("FB realtime DB Error:-  %s", error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                openFbCampaign(snapshot)
            }
        }
        campaignRef.addValueEventListener(campaignListener!!)
    }

    private fun openFbCampaign(snapshot: DataSnapshot) {
        // An empty node returns early and leaves fbForm as it was, which may still be
        // uninitialised.
        fbForm = snapshot.getValue(FBForm::class.java) ?: return
        Logger.info("fbForm recieved: %s", fbForm)

        if (fbForm.click_url != null) {
            // A click_url that differs from the stored link is saved, and the force-lead flag is
            // cleared, so a new form can be forced once. For example, stored A and received B
            // gives stored B with the flag false.
            if (fbForm.click_url   !=  UserPreferences.getFormLink(applicationContext))
            {
                UserPreferences.setFormLink(applicationContext, fbForm.click_url )
                UserPreferences.setForceLead(applicationContext, false)
            }
        }

        // A forced form opens only if it has not been shown yet; openJotForm then sets the flag,
        // so the next snapshot takes the unsubscribe branch instead. Both the already-shown case
        // and the non-forced case unsubscribe from the lead_gen topic.
        if(fbForm.force)
        {
            val alreadyShown=UserPreferences.getForceLead(applicationContext);
            if(alreadyShown)
            {
                Logger.debug("Real DB ForceAlreadyshown");
                TopicMessaging.getInstance().unsubscribeFromTopic("lead_gen")
            } else
            {
                startForceLeadGen(this);
            }
        }
        else
        {
            TopicMessaging.getInstance().unsubscribeFromTopic("lead_gen")
        }
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again with showFormIcon now true.
        if (fbForm.icon) {
            showFormIcon=true
            invalidateOptionsMenu()
        }
    }


    /**
     * Can be called even when listenToCampaign never ran, because campaignRef is only touched
     * while a listener is stored.
     */
    private fun unregisterCampaign() {
        if (campaignListener != null) {
            campaignRef.removeEventListener(campaignListener!!)
        }
        campaignListener = null
    }

    private fun initViews() {

        // When the remote flag is true, the map section and content layout are shown and the
        // footer is hidden; when it is false, the layout's own visibilities stay.
        val showChristmasDesign =
            FirebaseRemoteConfig.getInstance().getBoolean("show_god_images")

        if (showChristmasDesign) {
            binding.mapBinding.root.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }

        // The rating dialog can appear before the home data has loaded.
        showRatingDialog()
        val lang = LocaleHelper.getLanguage(this)
        Logger.debug("lang is $lang id is $userId")
        Analytics.logEvent("home_screen", this, null)
        Analytics.logCustomEvent("home_screen", null)
        // Request body built from the user id, which may be -1, and the current language.
        val data = TractorDataHelper.buildUserSettingsJson(userId, lang)
        loadHomeData(data)

        // Adds two spaces to the text and places the chevron over the last one. For example, "ROI"
        // becomes "ROI  " with length 5, and the span covers index 4 to 5, so one space stays as a
        // gap before the icon.
        val spaceStr = getString(StringResourceIds.roi) + "  "
        val spannable = SpannableString(spaceStr)
        ContextCompat.getDrawable(this, DrawableIds.ic_red_chevron_white_circular_bg)!!.also {
            // An ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size
            // first.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            spannable.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                (spaceStr.length - 1), spaceStr.length - 1 + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        binding.summaryBinding.roiText.text = spannable

        notificationListAdapter = InAppMessageAdapter(newsClickCallback, newsActionCallback)

        binding.listView.adapter = notificationListAdapter

        cleverTapApi?.apply {
            // The listener is registered before initializeInbox, so inboxDidInitialize can reach
            // updateInbox.
            setCTNotificationInboxListener(inboxListener)
            initializeInbox()
        }

        // primaryButton and cardBottom both lead to openAccounting; footerLayout and contentLayout
        // both open the interest dialog; both header texts open the full news list with an empty
        // tag.
        binding.primaryButton.setOnClickListener { openInterestAndAccounting(it) }

        binding.footerLayout.setOnClickListener { showInterest(it) }
        binding.summaryBinding.roiBanner.setOnClickListener { openRoi(it) }
        binding.summaryBinding.bannerContainer.setOnClickListener { shareWhatsApp(it) }
        binding.headerText6.setOnClickListener { openNewsList("") }
        binding.headerText5.setOnClickListener { openNewsList("") }
        binding.cardBottom.setOnClickListener { openAccountingFromView(it) }
        binding.secondaryButton.setOnClickListener { openDieselClick(it) }
        // With live chat turned off, the chat icon is hidden and cardBottom gets zero width with
        // weight 2 and a margin of 8 on each side.
        val show_live_chat=FirebaseRemoteConfig.getInstance().getBoolean("show_live_chat")
        if(show_live_chat) {
            binding.headerImage.visibility = View.VISIBLE
        }
        else
        {
            binding.headerImage.visibility = View.GONE
            binding.cardBottom.setLayoutParams(
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 2f
                )
            );
            binding.cardBottom.setMargin(8f, 8f, 8f, 8f)
        }
        binding.headerImage.setOnClickListener { openLiveChatFromView(it) }
        binding.contentLayout.setOnClickListener { showInterestButton(it) }

        setupViewPager()

        // The ticker starts scrolling right away, even before the adapter has any items.
        tickerDataAdapter = TickerDataAdapter()
        binding.pagerList.adapter = tickerDataAdapter
        binding.pagerList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        startTickerScroll()
    }

    /**
     * Fetches user settings. onNext parses status, message and the videos array, and onComplete
     * builds the playlist, so playback depends on onNext having run before onComplete.
     */
    private fun loadHomeData(data: JSONObject) {
        TraclyticsApi.getUserSettings(object : ApiCallback {
            override fun onSubscribe(subscription: Disposable) {
                userSettingsCall = subscription
                // Progress snackbar stays up until onError or onComplete hides it.
                showLoading(getString(StringResourceIds.loading_yt_video))
            }

            override fun onNext(response: Any) {
                val jsonResponse = response as JSONObject
                Logger.debug("%s is the object from backend", jsonResponse)
                val gson = Gson()
                try {
                    // getBoolean, getString and getJSONObject throw JSONException when a key is
                    // missing; the catch logs it and leaves the video fields unset. A missing
                    // videos array becomes an empty array instead.
                    statusSuccess = jsonResponse.getBoolean("status")
                    val message = jsonResponse.getString("message")
                    val jsonArray: JSONArray
                    val data: JSONObject = jsonResponse.getJSONObject("data")
                    jsonArray=data.optJSONArray("videos") ?: JSONArray()
                    // Links are kept only when status is true and message is exactly "Success";
                    // Gson decodes the array into strings.
                    if (statusSuccess && message == "Success") {
                        val videoLinks: Array<String>  =
                            gson.fromJson<Array<String>>(jsonArray.toString(), Array<String>::class.java)
                        Logger.debug(" List size for videoLinks %s", videoLinks.size)
                        // The local name shadows the field, so the field is reached through the
                        // outer this.
                        this@NewUserHomeActivity.videoLinks=videoLinks
                        this@NewUserHomeActivity.videoCount=videoLinks.size
                    }
                } catch (e: JSONException) {
                    Logger.error(e, "JSON Exception message %s", e.message)
                    e.printStackTrace()
                }
            }

            override fun onError(t: Throwable) {
                hideLoading()
                userSettingsCall.dispose()
                // The error is shown on the window's content root view.
                TractorDataHelper.showNetworkError(t, findViewById(android.R.id.content))
            }

            override fun onComplete() {
                hideLoading()
                userSettingsCall.dispose()

                // The isInitialized check guards the lateinit field. For example, status true with
                // message "Failed" leaves videoLinks unset, so no player is built and nothing is
                // thrown.
                if (::videoLinks.isInitialized && videoLinks.isNotEmpty() && statusSuccess) {
                    addVideoIds(videoLinks)
                }
            }

        }, data, this)
    }
    /**
     * showInterest and showInterestButton only adapt the View click signature to
     * showInterestDialog.
     */
    private fun showInterest(view: View) {
        showInterestDialog()
    }
    private fun showInterestButton(view: View) {
        showInterestDialog()
    }

    /**
     * Logs the click to two analytics calls, shows SimhaBuyDialogFragment with the interest
     * redirect flag, and reports the event to the backend.
     */
    private fun showInterestDialog() {
        Analytics.logEvent("interested_click", this, null)
        Analytics.logCustomEvent("interested_click", null)
        val dialog = SimhaBuyDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("INTEREST_DIALOG_REDIRECT_TO_LOGIN", interestRedirect)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, dialog.tag)
        // Every backend callback is empty, so neither the result nor an error has any effect here.
        TraclyticsApi.logEvent(this, "interested_click", object : ApiCallback {
            override fun onSubscribe(subscription: Disposable) {}

            override fun onNext(response: Any) {}

            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        })
    }

    private fun openSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        // The redirect extra is added only when the flag is true.
        if (settingsRedirect) {
            intent.putExtra("SETTINGS_REDIRECT_TO_LOGIN", true)
        }
        startActivity(intent)
    }



    private fun openInterestAndAccounting(view: View) {
        openAccounting();
    }

    private fun openAccountingFromView(view: View) {
        openAccounting();
    }

    private fun openDieselClick(view: View) {
        Analytics.logEvent("diesel_station_click", this, null)
        openDieselStation()
    }

    private fun openLiveChatFromView(view: View) {
        openLiveChat()
    }

    /**
     * The chat window is created on the first call and reused after that. It reads chatConfig from
     * initLiveChat, and its visibility callback keeps chatWindowOpen current for onBackPressed.
     * handleUri returns false for every link.
     */
    private fun openLiveChat() {
        if (chatWindow == null) {
            chatWindow = ChatWindowView.createAndAttachChatWindowInstance(this)
            chatWindow?.setUpWindow(chatConfig)
            chatWindow?.setUpListener(object : ChatWindowView.ChatWindowEventsListener {
                override fun onChatWindowVisibilityChanged(visible: Boolean) {
                    chatWindowOpen = visible
                }

                override fun onNewMessage(message: ChatMessage, windowVisible: Boolean) {
                }

                override fun onError(errorType: ChatErrorType?, errorCode: Int, errorDescription: String?): Boolean {
                    TODO("Not yet implemented")
                }

                override fun handleUri(uri: Uri): Boolean {
                    return false
                }

                override fun onStartFilePickerActivity(intent: Intent, requestCode: Int) {

                }

            })
            chatWindow?.initialize()
        }
        // Shows the window on every call, whether it was just created or reused.
        chatWindow!!.showChatWindow()
    }

    /**
     * Logs accounting_home_click and interested_click to analytics, and interested_click to the
     * backend with its result ignored, then opens PeopleListActivity.
     */
    private fun openAccounting() {
        Analytics.logCustomEvent("accounting_home_click",null)
        Analytics.logEvent("interested_click", this, null)

        TraclyticsApi.logEvent(this, "interested_click", object : ApiCallback {
            override fun onSubscribe(subscription: Disposable) {}

            override fun onNext(response: Any) {}

            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        })
        startActivity(Intent(this, PeopleListActivity::class.java))
    }

    /**
     * A logged-out user goes to login. Otherwise the form is opened from fbForm.click_url with
     * user_phone and user_name added as & parameters, the name falling back to an empty string.
     */
    private fun openLoginOrWebForm() {
        if (userId == -1) { //is not logged in
            startActivity(Intent(this, LoginV2Activity::class.java))
        } else {
            val userName = sharedPreferences.getString("user_name", "")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "jotFormLink",
                "${fbForm.click_url}&user_phone=${AppConstants.currentUserPhone}&user_name=$userName"
            )
            startActivityForResult(intent, 99)
        }
    }


    /**
     * Passes the whole current newsList and the tag; the header clicks pass an empty tag.
     */
    private fun openNewsList(newsTag: String) {
        Analytics.logEvent("news_showall_click", this, null)
        startActivity(Intent(this, NotificationListActivity::class.java).apply {
            putExtra("NEWS_CLEVERTAP", newsList)
            putExtra("news_tag", newsTag)
        })
    }

    private fun shareWhatsApp(view: View) {
        Analytics.logEvent("app_share_whatsapp", this, null)
        Analytics.logCustomEvent("app_share_whatsapp", null)
        ShareHelper.shareAppOnWhatsApp(this)
    }

    private fun openRoi(view: View) {
        startActivity(Intent(this, RateofInterest::class.java))
        Analytics.logEvent("roi_cal_click", this, null);
        TraclyticsApi.logEvent(this, "roi_cal_click", object : ApiCallback {
            override fun onSubscribe(subscription: Disposable) {}

            override fun onNext(response: Any) {}

            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        })
    }

    /**
     * Both inbox initialisation and every later update rebuild the news list from scratch.
     */
    private val inboxListener = object : InboxListener {
        override fun inboxMessagesDidUpdate() {
            Logger.debug("clevertap inbox update")
            updateInbox()
        }

        override fun inboxDidInitialize() {
            Logger.debug("clevertap inbox initialized")
            updateInbox()
        }
    }

    /**
     * Clears newsList, adds the sample messages first, then decodes each inbox message's JSON data
     * with Gson and sets its id from messageId. Unread messages are also collected separately. The
     * view update is posted with runOnUiThread so it runs on the main thread whichever thread the
     * listener is called on.
     */
    private fun updateInbox() {
        newsList.clear()

        val unReadMessages = ArrayList<InAppMessage>()

        newsList.addAll(InAppMessageSamples.defaultMessages())

        cleverTapApi?.allInboxMessages?.forEach { message ->
            val newsInApp = Gson().fromJson(message.data.toString(), InAppMessage::class.java)
            newsInApp.setMessageId(message.messageId)
            newsList += newsInApp

            if (!message.isRead) {
                unReadMessages += newsInApp
            }
            Logger.debug("clevertap inbox: ${message.data}")
            Logger.debug("clevertap tags: ${newsInApp.tags}")
            Logger.debug("clevertap inbox title: ${newsInApp.title}")
            Logger.debug("clevertap inbox body: ${newsInApp.body}")
            Logger.debug("clevertap inbox messageId: ${newsInApp.id}")
            Logger.debug("clevertap inbox mediaURL: ${newsInApp.media.url}")
        }

        runOnUiThread {
            updateNewsList(unReadMessages)
        }
    }

    private fun updateNewsList(unReadMessages: ArrayList<InAppMessage>) {
        val set = sharedPreferences.getStringSet("key_news_like_set", setOf())
        // With an empty list the whole news section is hidden.
        if (newsList.isEmpty()) {
            binding.middleLayout.visibility = View.GONE
        } else {
            binding.middleLayout.visibility = View.VISIBLE

            // Unread messages are preferred only when there are at least two. For example, one
            // unread out of six shows two random items from all six.
            val newsToShow = if (unReadMessages.isNotEmpty() && unReadMessages.size >= 2) {
                unReadMessages
            } else {
                newsList
            }

            // Shows two randomly picked news items, preferring the unread ones
            val maxItems = (0..newsToShow.lastIndex).shuffled().take(2)
            val newsMessages = maxItems.map { newsToShow[it] }
            notificationListAdapter.updateMessages(ArrayList(newsMessages), set?.toList())
        }

        // Checked on every inbox update, not only the first, as long as the launching intent
        // carries news_tag.
        if (intent.hasExtra("news_tag")) {
            openNewsList(intent.getStringExtra("news_tag") ?: "")
        }
    }

    private fun observeChanges() {
        // Feedback sending from the rating dialog reports its progress here: PROGRESS shows a
        // snackbar, while success and failure hide it and show a toast.
        viewModel.getFeedbackStatus().observe(this, Observer {
            when (it) {
                RequestState.PROGRESS -> {
                    showLoading(getString(StringResourceIds.sending_feedback))
                }

                RequestState.SUCCESSFUL -> {
                    hideLoading()
                    Toast.makeText(this, getString(StringResourceIds.thank_you_feedback), Toast.LENGTH_SHORT)
                        .show()
                }

                RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                    hideLoading()
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


    /**
     * Only the first matching extra is handled, checked in the order video_id, url, accounting.
     */
    private fun handleIntentExtras() {
        if (intent.hasExtra("video_id")) {
            val videoId = intent.getStringExtra("video_id")
            videoId?.apply {
                // The video dialog cannot be cancelled by touch or back; it closes only through
                // onCloseClick.
                YoutubeDialogFragment.newInstance(this, true).apply {
                    isCancelable = false
                    show(supportFragmentManager, "youtube1")
                }
            }
        } else if (intent.hasExtra("url")) {
            val url = intent.getStringExtra("url")
            Intent(this, WebViewActivity::class.java).apply {
                putExtra("jotFormLink", url)
                // Setting the force-lead flag here makes openFbCampaign treat a forced form as
                // already shown until its click_url changes.
                UserPreferences.setForceLead(this@NewUserHomeActivity, true)
                startActivity(this)
            }
        }
        else if (intent.hasExtra("accounting")) {
            openAccounting()
        }
    }


    override fun onCloseClick(dialog: YoutubeDialogFragment) {
        dialog.dismiss()
    }

    /**
     * Takes the text after the first "=" in each link, up to any second "=". For example,
     * "watch?v=abc" splits into "watch?v" and "abc", giving "abc". The player is set up once,
     * after every id has been added.
     */
    private fun addVideoIds(videoList: Array<String>) {
        for(str in videoList)
        {

            val splittedText: List<String> =
                str.split("=")
            Logger.debug("videoId" + splittedText.get(1))
            videoIds.add(splittedText[1])
        }
        addVideoToPlayer()
    }

    private fun openDieselStation() {
        // Opens the station screen only when both fine and coarse location are granted; otherwise
        // it asks for both at once.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(
                Intent(
                    this,
                    DieselStationActivity::class.java
                )
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), REQUEST_CODE_PERMISSION
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0] is read, which is fine location, the first permission requested.
        // For example, fine granted and coarse denied still opens the station screen.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this, DieselStationActivity::class.java))
            } else {
                // On Android M and later, when the system says a rationale should be shown, an
                // explanation dialog is displayed; otherwise a dialog leads to the app's settings
                // page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    val explanation = getString(StringResourceIds.location_permission_explanation)
                    val drawable = ContextCompat.getDrawable(this, DrawableIds.ic_location_purple_big)
                    PhotoPickerDialog(this, explanation, drawable, permissionDialogCallback).show()
                } else {
                    showPermissionDialog()
                }
            }
        }

        if (requestCode == 22) {
            val permGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Runs each time the menu is prepared, including after invalidateOptionsMenu. A logged-out
     * user sees the login item. A logged-in user without the form icon has the form item hidden.
     * Otherwise the menu resource's visibilities stay.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        Logger.debug("FbForm menu %s",showFormIcon)
        val loginMenu = menu!!.findItem(IdResources.action_login)
        val formActionMenu = menu.findItem(IdResources.action_form)

        if (userId == -1) {
            loginMenu.isVisible = true
        } else if(!showFormIcon){
            formActionMenu.isVisible = false
        }

        // The form item is clicked through its action view, so this listener, not
        // onOptionsItemSelected, opens the form.
        formActionMenu.actionView!!.setOnClickListener { view ->
            onFormMenuClick(view)
        }
        return true
    }

    private fun onFormMenuClick(view: View) {
        openLoginOrWebForm()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_home_screen, menu)
        val onBoardMenu = menu!!.findItem(IdResources.action_onboard)
        val notificationMenu = menu.findItem(IdResources.action_notifications)

        // The onboard and notification items are hidden on every menu creation.
        onBoardMenu.isVisible = false
        notificationMenu.isVisible = false

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterCampaign()
        // Removes every pending ticker runnable; without this the ticker would keep reposting
        // itself after the activity is gone.
        tickerHandler.removeCallbacksAndMessages(null)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            IdResources.action_settings_screen -> openSettings()
            IdResources.action_login -> {
                val loginIntent = Intent(this, LoginV2Activity::class.java)
                startActivity(loginIntent)
            }
        }
        // Returns true for every item, so no selection falls through to the superclass.
        return true
    }




    //youtube player implementations
    private fun onYouTubeStateChanged(state: PlayerState) {
        // Logs video_btn_click the first time any video reaches PLAYING; later videos and replays
        // do not log it again.
        when
        {

            (playerStateName(state)=="PLAYING" &&videoStarted==false) -> {
            Analytics.logEvent("video_btn_click", this, null);
            this.videoStarted=true
            }
        }
    }
    private fun addVideoToPlayer() {
        // The player view is added as a lifecycle observer so it follows the activity's lifecycle.
        lifecycle.addObserver(binding.playerView)
        binding.playerView.addYouTubePlayerListener(object : AbstractYouTubeListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // cueVideo prepares the current video without starting it, so the first video
                // waits for the user.
                youTubePlayer.cueVideo(videoIds[videoIndex], 0f)
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                super.onVideoDuration(youTubePlayer, duration)
                Logger.debug("YT total video length" + duration)
                // Stored for the near-end check in onCurrentSecond.
                videoDuration=duration;
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // Near the end of the current video, move on to the next one
                if (videoDuration-second < 3) {
                    if (!videoAdvanced) {
                        videoAdvanced = true
                        videoIndex++
                        if (videoIndex < videoCount) {
                            youTubePlayer.loadVideo(videoIds[videoIndex], 0f)
                        }
                    }
                } else {
                    videoAdvanced = false
                }
                     Logger.debug("YT current timeStamp" + second)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                onYouTubeStateChanged(state)
            }
        })
    }





    /**
     * Reset by startTickerScroll and not read anywhere else.
     */
    private var tickerScrollIndex = 0
    /**
     * Uses the main looper, so the ticker runnable touches views on the main thread; onDestroy
     * clears this same handler.
     */
    private val tickerHandler = Handler(Looper.getMainLooper())

    // Scrolls the ticker forward item by item and jumps back to the start at the end
    fun startTickerScroll() {
        tickerScrollIndex = 0
        // A captured local, so the scroll direction persists between runs of the same runnable.
        var scrollForward = true
        val handler = tickerHandler
        handler.postDelayed(object : Runnable {
            override fun run() {
                val firstVisible =
                    (binding.pagerList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (firstVisible == tickerDataAdapter.itemCount - 1) {
                    scrollForward = false
                }
                if (firstVisible == 0) {
                    scrollForward = true
                }
                if (scrollForward) {
                    val scroller: RecyclerView.SmoothScroller =
                        object : LinearSmoothScroller(this@NewUserHomeActivity) {}
                    scroller.targetPosition = firstVisible + 1
                    (binding.pagerList.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
                } else {
                    binding.pagerList.scrollToPosition(0)
                }

                // Reposts itself each run; only removeCallbacksAndMessages in onDestroy stops it.
                handler.postDelayed(this, 200L)
            }
        }, 10L)
    }

    override fun onResume() {
        super.onResume()
        // Checks for an app update on every resume, not only at first launch.
        MyApplication.checkForUpdate(applicationContext)
    }
    /**
     * Kept current by the chat window's visibility callback and read by onBackPressed.
     */
    private var chatWindowOpen = false
    private var chatConfig: com.livechatinc.inappchat.ChatWindowConfiguration? = null
    private var chatWindow: ChatWindowView? = null

    /**
     * Built once in onCreate; openLiveChat passes it to the window it creates.
     */
    private fun initLiveChat() {
        chatConfig = com.livechatinc.inappchat.ChatWindowConfiguration(
            "YOUR_LIVECHAT_LICENCE",
            "1",
            "", null, null
        )
    }

    override fun onBackPressed() {
        // While the chat window is open, back goes to the chat window instead of closing the
        // activity.
        if (chatWindow != null && chatWindowOpen) {
            chatWindow!!.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupViewPager() {
        // The indicator changes only on page selection, so the state before any swipe comes from
        // the layout.
        binding.viewPager.adapter = FeedbackPagerAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                updatePagerIndicator(p0)
            }
        })
    }

    /**
     * Page 0 marks divider1, page 1 marks divider3 and page 2 marks divider2; for example,
     * selecting page 1 highlights divider3.
     */
    private fun updatePagerIndicator(index: Int) {
        val selectedBg = DrawableIds.bg_slider_selected
        val unselectedBg = DrawableIds.bg_slider_not_selected

        binding.divider1.setBackgroundResource(if (index == 0) selectedBg else unselectedBg)
        binding.divider3.setBackgroundResource(if (index == 1) selectedBg else unselectedBg)
        binding.divider2.setBackgroundResource(if (index == 2) selectedBg else unselectedBg)
    }

    override fun showLoading(message: String) {
        // Hides any earlier snackbar first; if the helper returns null, null is stored and
        // hideLoading then does nothing.
        hideLoading()
        snackbar =
            SnackbarUtils.showProgressSnackbar(findViewById(android.R.id.content), this, message)?.also {
                it.show()
            }
    }

    override fun hideLoading() {
        // Dismisses only a visible snackbar; the reference is kept either way.
        if (snackbar != null && snackbar!!.isShown()) {
            snackbar?.dismiss()
        }
    }


    /**
     * The rating is cut to an int, so 4.5 becomes 4. With no network, a toast appears and the
     * feedback is dropped.
     */
    private val feedbackCallback = { rating: Float, feedback: String ->
        if (NetworkUtils2.isNetworkAvailable(this)) {
            viewModel.sendFeedback(this, rating.toInt(), feedback)
        } else {
            Toast.makeText(this, getString(StringResourceIds.no_internet_snackbar), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showRatingDialog() {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Shown when show_rating is not false and app_open_count is at least 3 in the default
        // preferences; for example, a count of 2 shows nothing.
        if (defaultSharedPreferences.getBoolean("show_rating", true) &&
            defaultSharedPreferences.getInt("app_open_count", 0) >= 3
        ) {
            UiHelper.showRatingDialog(this, DrawableIds.dialog_background, feedbackCallback)
        }
    }

    /**
     * Calls openJotForm on the activity it is given, which is always this one.
     */
    private fun startForceLeadGen(newUserHomeActivity: NewUserHomeActivity) {
        newUserHomeActivity.openJotForm();
    }

    /**
     * Builds the same form link as openLoginOrWebForm, but first marks the forced form as shown
     * and opens it without asking for a result.
     */
    private fun openJotForm() {
        Logger.debug("force%s",fbForm.toString())
        var userName = sharedPreferences.getString("user_name", "")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "jotFormLink",
            "${fbForm.click_url}&user_phone=${AppConstants.currentUserPhone}&user_name=$userName"
        )
        UserPreferences.setForceLead(this, true)
        startActivity(intent)
    }

    /**
     * Not cancellable, so the user must pick Grant, which opens app settings, or Exit, which only
     * closes the dialog.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(StringResourceIds.permissions))
            .setMessage(getString(StringResourceIds.permission_message))
            .setPositiveButton(getString(StringResourceIds.grant)) { dialog, _ ->
                onPermissionGranted(dialog)
            }
            .setNegativeButton(getString(StringResourceIds.exit)) { dialog, _ ->
                onPermissionDenied(dialog)
            }.setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .show()
    }

    private fun onPermissionGranted(dialog: DialogInterface) {
        dialog.dismiss()
        openPhoneSettings()
    }

    private fun onPermissionDenied(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Opens the system details page for this app's package, where its permissions can be changed.
     */
    private fun openPhoneSettings() {
        Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.addCategory(Intent.CATEGORY_DEFAULT)
            it.data = Uri.parse("package:" + this.packageName)
            startActivity(it)
        }
    }


}
