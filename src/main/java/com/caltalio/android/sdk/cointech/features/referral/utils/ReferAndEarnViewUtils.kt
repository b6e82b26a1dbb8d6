package com.caltalio.android.sdk.cointech.features.referral.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.LayoutCustomErrorToastSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeVideoDialog

/**
 * Helper functions which are used across module related to views
 * , i.e getting progressbar, opening youtube video,
 * sending messages over whatsapp.
 */
object ReferAndEarnViewUtils {

    /*
    This is a plain alert dialog with message and progressbar
    So that user can know that something is going on [Loading a page, certain content(s) etc]
     */
    @JvmStatic
    fun getAlertDialogWithProgressBar(
        message: String?,
        context: Context?
    ): AlertDialog {
        // Inflated without a parent, so root layout params in the XML are ignored. The context
        // must be non-null.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.dialog_progressbar_sdk, null, false)

        val title = layout.findViewById<TextView>(R.id.loading_tv)
        title.text = message
        // The dialog cannot be closed by back press or an outside touch; the caller must dismiss
        // it.
        return AlertDialog.Builder(context!!)
            .setView(layout)
            .setCancelable(false)
            .create()
    }

    /* Hide keyboard if shown */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /* Check if an app is installed in the system or not */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        val pm: PackageManager = context.packageManager
        return try {
            // Only NameNotFoundException is caught, so a null packageName throws instead of
            // returning false.
            pm.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /* Play a YouTube video in a non-cancelable dialog */
    fun openYoutubeVideo(activity: FragmentActivity, channel: BaseCampaignChannel? = null, videoId: String?) {
        try {
            // A null videoId creates no dialog, and nothing is shown.
            val videoDialog: DialogFragment? = videoId?.let {
                YoutubeVideoDialog.newInstance(
                    videoId = it,
                    campaignChannel = channel
                )
            }
            // The user cannot close this dialog by back press or an outside touch.
            videoDialog?.isCancelable = false
            // Any failure while creating or showing the dialog is swallowed, so this call never
            // throws.
            videoDialog?.show(activity.supportFragmentManager, "youtube")
        } catch (e: Exception) {
        }
    }

    /* Check permission to read contacts */
    @JvmStatic
    fun permissionGiven(context: Context): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        )

        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /*
     Request permission to read contacts
     */
    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS), requestCode
        )
    }

    /*
     Should show rationale check if fine then move on to give a spontaneous
     permission request
     */
    fun shouldShowRationale(activity: Activity): Boolean {
        // Returns false both before the first request and after a permanent denial, so false alone
        // does not tell them apart.
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.READ_CONTACTS
        )
    }

    /* Send a message over whatsapp to the contact in the present phone*/
    @JvmStatic
    fun sendMessageOverWhatsapp(context: Context, toNumber: String, text: String?) {
        if (isAppInstalled(context, "com.whatsapp")) {
            // Only "+" and spaces are removed. For example "+91 12345 67890" gives "911234567890",
            // and "12345 67890" gives "1234567890".
            val firstPromotionNumber = toNumber.replace("+", "").replace(" ", "")
            // Ten-digit numbers get the "91" country code prefixed
            val msg = if (firstPromotionNumber.length == 10) "91$firstPromotionNumber" else firstPromotionNumber
            // The MAIN action is replaced by ACTION_SEND below. Only the extras, package and type
            // decide the target.
            val sendIntent = Intent("android.intent.action.MAIN")
            // The jid addresses the chat as the digits plus "@s.whatsapp.net".
            sendIntent.putExtra("jid", "$msg@s.whatsapp.net")
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.setPackage("com.whatsapp")
            sendIntent.type = "text/plain"
            // No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
            context.startActivity(sendIntent)
        } else {
            Toast.makeText(context, "Whatsapp not found!", Toast.LENGTH_SHORT).show()
        }
    }

    /* Returns a progressbar with stroke width of 5 and radius 50*/
    fun getProgressBar(context: Context?): CircularProgressDrawable {
        // A null context throws here.
        return CircularProgressDrawable(context!!).apply {
            strokeWidth = 5f
            centerRadius = 50f
            // The animation starts at once, so the drawable spins as soon as it is attached.
            start()
        }
    }

    /*
     Helper function to extract video id from youtube url:
     the "v" query parameter for youtube.com urls, the first path segment for youtu.be urls,
     otherwise the url as passed
     */
    fun getVideoId(videoUrl: String?): String {
        videoUrl?.let {
            val videoUri = Uri.parse(videoUrl)
            if (it.contains("youtube.com/")) {
                return videoUri.getQueryParameter("v") ?: it
            }
            if (it.contains("youtu.be/")) {
                return if (videoUri.pathSegments != null && videoUri.pathSegments.size > 0) {
                    videoUri.pathSegments[0]
                } else it
            }
        }
        // A null url yields the string "null". An unrecognised url is returned unchanged.
        return videoUrl.toString()
    }

    /* For error toast */
    fun errorToast(context: Context, title: String, subTitle: String) {

        val toast = Toast(context)

        val toastBinding = LayoutCustomErrorToastSdkBinding.inflate(LayoutInflater.from(context))

        toastBinding.apply {
            tvTitle.text = title
            tvSubTitle.text = subTitle
        }
        toast.view = toastBinding.root
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }
}
