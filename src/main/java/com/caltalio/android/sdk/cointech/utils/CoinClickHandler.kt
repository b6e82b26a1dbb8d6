/*
 * Turns a click on a campaign item into an action: analytics, then a screen, dialog, browser tab,
 * store link, chatbot or share sheet. The entry function bumps a stored per-campaign counter and
 * then asks for connectivity. When online, it sends a handshake, logs a banner event for
 * banner-like campaigns, and dispatches on the channel's type string to the small launcher helpers
 * below. When offline, it only shows a toast. Each helper builds one Intent or dialog, and several
 * catch their own launch failures so a bad campaign cannot crash the host screen.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ProductListActivity
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage
import com.caltalio.android.sdk.cointech.features.ui.customdialog.AudioPlaybackDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageCtaDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeVideoDialog
import com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.yellowmessenger.ymchat.YMChat
import com.yellowmessenger.ymchat.YMConfig

import logging.Logger

/**
 * The drawable is already started when returned, so it spins as soon as it is attached; the stroke
 * width and radius are in pixels.
 */
fun getProgressBar(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 50f
        start()
    }
}

/**
 * `activity` is needed for the fragment manager, share helpers and the offline toast, while
 * `context` starts activities; `listener` is consulted only for deep links not handled here.
 */
fun cointechSdkHandleCampaignType(
    activity: FragmentActivity,
    context: Context,
    campaignChannel: BaseCampaignChannel,
    listener: DeepLinkingListener? = null
) {
    // This runs before the connectivity check, so the counter advances even when the click ends in
    // the offline toast.
    SdkPreferenceUtil.setAutoPopupCountMap(campaignChannel.campaignId)

    NetworkUtils.isInternetAvailable {
        if (it) {
            // Every online click sends the handshake, whatever its type, before any analytics or
            // navigation.
            ExecuteApiCall.handShakeCampaign(context, campaignChannel)
            // Analytics keys off `campaignType`, but navigation below keys off `type`, so a
            // banner's event and action are chosen independently. Null optional fields are left
            // out, so a banner without a title or screen sends a map without `campaign_name` or
            // `screen_id`.
            when (campaignChannel.campaignType) {
                "banner", "scrolling_banner", "community_banner", "single_banner", "channel_image" -> {
                    val map = HashMap<String, Any>()
                    map["user_id"] = CointechSdk.userID
                    map["journey_id"] = campaignChannel.journey
                    campaignChannel.itemPosition?.let { value -> map["pos_id"] = value }
                    map["coin_id"] = campaignChannel.campaignId
                    campaignChannel.title?.let { value -> map["campaign_name"] = value }
                    campaignChannel.campaignType?.let { value -> map["campaign_type"] = value }
                    campaignChannel.screen?.let { value -> map["screen_id"] = value }
                    campaignChannel.mainPosition?.let { value -> map["screen_pos_id"] = value }
                    campaignChannel.type?.let { value -> map["click_type"] = value }
                    campaignChannel.clickUrl?.let { value -> map["click_url"] = value }
                    ViewUtils.logEvent(context, "banner_click", map)
                }
            }

            // A null or unrecognised type falls through to the empty branch and does nothing
            // beyond the handshake and analytics.
            when (campaignChannel.type) {

                "video" -> {
                    // A YouTube link has its id extracted, while any other value is passed through
                    // unchanged as the id. For example, "abc123" is passed as-is. A null
                    // `clickUrl` shows nothing.
                    campaignChannel.clickUrl?.let {
                        val youTube = "youtube.com/"
                        openYoutubeVideo(
                            activity,
                            campaignChannel,
                            if (it.contains(youTube) or it.contains("youtu.be/"))
                                ViewUtils.getVideoId(it)
                                else it,

                        )
                    }
                }
                "reward" -> {
                    // For a reward, `clickUrl` must hold a number; for example "150" becomes 150L.
                    // A non-numeric value throws, which is caught here, so no dialog appears.
                    try {
                        campaignChannel.clickUrl?.let { clickUrl ->
                            val listenerReward: Long = clickUrl.toLong()
                            RewardDialogFragment.getInstance(
                                listenerReward,
                                object : RewardDialogFragment.RewardDialogListener {

                                }).show(
                                activity.supportFragmentManager,
                                RewardDialogFragment::class.java.name
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                "deeplink" -> {
                    // Only two metadata types are routed internally. A null metadata or any other
                    // type goes to the listener, and with no listener the click is dropped.
                    val metaData = campaignChannel.dlMetadata
                    when {
                        metaData?.type == "store_screen" -> context.startActivity(
                            Intent(
                                context,
                                StorePage::class.java
                            )
                        )

                        metaData?.type == "referral" -> context.startActivity(
                            Intent(
                                context,
                                ProductListActivity::class.java
                            )
                        )
                        else -> listener?.onDeepLinkingListener(campaignChannel)
                    }
                }
                "wallet" -> {
                    try {
                        openWalletActivity(context)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                "image_dialog_cta" -> ImageCtaDialog(context, campaignChannel).show()
                "ymChat" -> {
                    // A non-empty `clickUrl` takes priority over the stored bot id. If both are
                    // empty, `botId` stays null and no chat opens.
                    var botId: String? = null
                    if (!campaignChannel.clickUrl.isNullOrEmpty()) {
                        botId = campaignChannel.clickUrl
                    } else {
                        if (SdkPreferenceUtil.getYellowAiBotId().isNotEmpty()) {
                            botId = SdkPreferenceUtil.getYellowAiBotId()
                        }
                    }
                    botId?.let { botId ->
                        val yellowai = YMChat.getInstance()
                        // The config is assigned on the shared chatbot instance before starting.
                        // The stored user id is sent as the authentication token, and the status
                        // bar colour is passed as a colour resource id.
                        yellowai.config = YMConfig(botId).apply {
                            statusBarColor = R.color.purple_700
                            ymAuthenticationToken = SdkPreferenceUtil.getUserId()
                        }
                        try {
                            yellowai.startChatbot(context)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "form" -> {
                    // "form" opens the link inside the SDK's own web view activity, whereas the
                    // react and community forms below open in a Custom Tab.
                    campaignChannel.clickUrl?.let {
                        openJotForm(context, it)
                    }
                }
                "react_form", "community_form" -> {
                    campaignChannel.clickUrl?.let {
                        openCustomTab(context, it)
                    }
                }
                "audio" -> {
                    // Missing title or subtitle become empty strings. The dialog is shown only
                    // when a URL exists.
                    campaignChannel.clickUrl?.let { url ->
                        AudioPlaybackDialog(
                            campaignChannel.title ?: "",
                            R.drawable.ic_baseline_headset_24,
                            url,
                            campaignChannel.audioShare,
                            campaignChannel.subTitle ?: ""
                        ).show(activity.supportFragmentManager, "audioTag")
                    }
                }
                "no_url_image_dialog" -> {
                    // This type shows the image alone.
                    campaignChannel.imageUrl?.let {
                        ImageDialog(context, it).show()
                    }
                }
                "no_url_image_dial" -> {
                    // This type passes `true` and the click URL on top of the image, unlike the
                    // previous branch.
                    campaignChannel.imageUrl?.let {
                        ImageDialog(context, it, true, campaignChannel.clickUrl).show()
                    }
                }
                "redirect_new" -> {
                    // These two branches differ only in `newTask`, which adds the separate-task
                    // flags in `openPlayStore`.
                    openPlayStore(context, campaignChannel.clickUrl)
                }
                "app_promotion" -> {
                    openPlayStore(context, campaignChannel.clickUrl, true)
                }
                "direct_share" -> {
                    // Unlike `link_share`, this branch requires a non-null URL, and it substitutes
                    // empty strings for missing text.
                    campaignChannel.clickUrl?.let { url ->
                        WhatsAppUtils.shareImageVideoLinkTo(
                            activity,
                            campaignChannel.title ?: "",
                            campaignChannel.subTitle ?: "",
                            url
                        )
                    }
                }
                "link_share" -> {
                    // The nullable fields are passed through as they are, so null handling is left
                    // to `shareLink`.
                    WhatsAppUtils.shareLink(
                        activity,
                        campaignChannel.title,
                        campaignChannel.subTitle,
                        campaignChannel.clickUrl
                    )
                }
                "popup_share" -> {
                    YoutubeDialog(activity, campaignChannel).show(
                        activity.supportFragmentManager,
                        "popup_share"
                    )
                }
                else -> {
                }
            }
        } else {
            // When offline, only this toast runs; no handshake, analytics or navigation happens.
            Toast.makeText(
                activity,
                activity.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * The toolbar colour comes from `purple_500` through the default colour scheme. The URL is parsed
 * without validation, and launch failures are not caught here.
 */
private fun openCustomTab(context: Context, url: String) {
    val colorInt: Int = ContextCompat.getColor(context, R.color.purple_500)
    val builder = CustomTabsIntent.Builder()
    val defaultColors = CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
    builder.setDefaultColorSchemeParams(defaultColors)
    val customTabsIntent = builder.build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}

/**
 * `ACTION_DIAL` only opens the dialer prefilled with the number and places no call. A device
 * without a dialer is caught rather than crashing.
 */
fun openDialPad(context: Context, number: String) {
    try {
        val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        context.startActivity(phoneIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * The URL travels as the `jotFormLink` extra, so the web view activity must read that same key;
 * this helper does not catch launch failures.
 */
fun openJotForm(context: Context, url: String) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("jotFormLink", url)
    context.startActivity(intent)
}

/**
 * A null URL returns inside the `try` before any Intent is built. Any URL works, not only store
 * links. Only `ActivityNotFoundException` is caught; anything else thrown here reaches the caller.
 */
fun openPlayStore(context: Context, url: String?, newTask: Boolean = false) {
    try {
        val intentRedirectNew = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return))
        if (newTask)
            // With these flags the target opens as its own document task and is not kept in
            // history once left.
            intentRedirectNew.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        context.startActivity(intentRedirectNew)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        Logger.error(Unit.toString())
    }
}

/**
 * This does not catch launch errors; the wallet branch above wraps it in its own `try`.
 */
fun openWalletActivity(context: Context) {
    context.startActivity(Intent(context, WalletActivity::class.java))
}

/**
 * The dialog cannot be dismissed by back or outside taps. Any exception while showing it, such as
 * showing after the activity saved its state, is swallowed silently.
 */
private fun openYoutubeVideo(
    activity: FragmentActivity,
    campaignChannel: BaseCampaignChannel,
    id: String,

    ) {
    try {
        val dialog: DialogFragment = YoutubeVideoDialog.newInstance(id, campaignChannel, true)
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "youtube")
    } catch (ignored: Exception) {

    }
}
