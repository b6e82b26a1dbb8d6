package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.content.Intent
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils

// Shares campaign content as a text message, on WhatsApp when it is installed
object WhatsAppUtils {

    fun shareImageVideoLinkTo(activity: Activity, title: String, subTitle: String, url: String) =
        share(activity, "$title\n$subTitle\n$url")

    fun shareLink(activity: Activity, title: String?, subTitle: String?, url: String?) =
        share(activity, listOfNotNull(title, subTitle, url).joinToString("\n"))

    fun shareAudioVideoLinkTo(activity: Activity, title: String, url: String, type: String) =
        share(activity, "$title ($type)\n$url")

    private fun share(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        if (ReferAndEarnViewUtils.isAppInstalled(activity, Constants.PACKAGE_WHATSAPP)) {
            intent.setPackage(Constants.PACKAGE_WHATSAPP)
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}
