/*
 * Static view helpers for the SDK screens: unit conversion, keyboard hiding, snackbars, a spinning
 * refresh animation, drawable tinting, a blocking bitmap download, and choosing whether a campaign
 * banner is shown as a looping video or as an image. The campaign path decides from the content
 * string and the channel type, hands image loading to the loadBanner extension, and reports an
 * impression through ExecuteApiCall once a video is ready. In every snackbar overload, an
 * indefinite bar gets an action that dismisses it.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat.getColor

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.make

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import com.caltalio.lib.traclytics.IdResources

import logging.Logger

import com.bumptech.glide.request.RequestListener as ImageRequestBuilder

object ViewUtilities {

    @JvmStatic
    private fun changeMaxLinesInSnackbar(snackbar: Snackbar, maxLines: Int) {
        val view = snackbar.view
        // Looks up the message TextView by IdResources.snackbar_text so callers can set how many
        // lines the message may wrap to.
        val tv = view.findViewById<TextView>(IdResources.snackbar_text)
        tv.maxLines = maxLines
    }

    @JvmStatic
    fun convertDpToPixels(dp: Int, context: Context): Float {
        // At density 2.0, 16 dp gives 32f; no rounding is applied.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), context.resources.displayMetrics)
    }

    @JvmStatic
    fun createImageFile(context: Context): String {
        // Only builds the path; no file is created, and every call returns the same image.png path
        // in the app's files directory.
        val newFile = File("${context.filesDir?.absolutePath}/image.png")
        return newFile.absolutePath
    }

    @JvmStatic
    fun getBitmapFromURL(src: String?): Bitmap? {
        // Runs on the calling thread and blocks until the download and decode finish, so it cannot
        // run on the main thread; returns null on an IOException or when the stream cannot be
        // decoded.
        var input: InputStream? = null
        var bitmap: Bitmap?=null
        try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        }finally {
            try {
                input?.close()
            } catch (e: IOException) {
                Logger.logError(e)
            }
        }
        return  bitmap
    }

    @JvmStatic
    val refreshAnimation: Animation
        get() {
            // A new animation is built on every access and spins around the view's own centre;
            // repeatCount 5 plays six turns of 1000 ms, about six seconds in all.
            val animation: Animation =
                RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            animation.repeatCount = 5
            animation.duration = 1000

            // keep the final rotation once the animation ends
            animation.fillAfter = true
            return animation
        }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val context = view.context
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun loadImageOrVideo(
        imageView: ImageView,
        videoView: VideoView?,
        contentString: String,
        requestBuilder: ImageRequestBuilder<Drawable>? = null,
        campaignChannel:BaseCampaignChannel

    ) {
        // Video is chosen only when a VideoView exists and the content string contains .mp4 or
        // .webm; everything else takes the image path.
        if (videoView != null && (contentString.contains(".mp4") || contentString.contains(".webm"))) {
            imageView.invisible()
            if (videoView != null) {
                videoView.visible()
            }

            val uri = Uri.parse(contentString)
            if (videoView != null) {
                videoView.setVideoURI(uri)
            }
            // The impression is sent when the player is prepared, not when setVideoURI is called,
            // so a video that never loads reports none.
            videoView?.setOnPreparedListener { mp: MediaPlayer ->
                mp.isLooping = true
                videoView.start()
                ExecuteApiCall.sendCampaignImpressions(campaignChannel)
            }

        } else {
            if (videoView != null) {
                videoView.gone()
            }
            imageView.visible()

            // With empty content on a video or popup_share channel, the image shows the YouTube
            // thumbnail built from the channel's clickUrl; a watch link with v=abc loads the image
            // for id abc.
            if ((contentString.isEmpty()) && (campaignChannel.type=="video" || campaignChannel.type=="popup_share")) {
                imageView.loadBanner(
                    ViewUtils.getYoutubeThumbnail(ViewUtils.getVideoId(campaignChannel.clickUrl)),
                    listener = requestBuilder,
                    campaignChannel = campaignChannel)
            }else{
                imageView.loadBanner(contentString, listener = requestBuilder, campaignChannel = campaignChannel)
            }

        }


    }

    @JvmStatic
    fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            // color is a colour resource id, resolved on each pass; SRC_IN keeps each drawable's
            // shape and replaces its colours, and empty slots among the four compound drawables
            // are skipped.
            drawable?.colorFilter =
                PorterDuffColorFilter(
                    getColor(
                        textView.context,
                        color
                    ), PorterDuff.Mode.SRC_IN
                )
        }
    }

    @JvmStatic
    fun showEditTextError(editText: EditText, message: String?) {
        editText.error = message
        editText.requestFocus()
    }

    @JvmStatic
    fun showSnackbar(layout: View, message: String?, indefinite: Boolean) {
        // A null message throws here; an indefinite bar gets an OK action because it never times
        // out on its own.
        if (indefinite) {

            val snackbar = make(layout, message!!, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("OK") { snackbar.dismiss() }
            snackbar.show()
        } else {
            val snackbar = make(layout, message!!, Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    @JvmStatic
    fun showSnackbar(
        layout: View,
        message: String?,
        indefinite: Boolean,
        maxLines: Int
    ) {
        if (indefinite) {
            val snackbar = make(layout, message!!, Snackbar.LENGTH_INDEFINITE)
            changeMaxLinesInSnackbar(snackbar, maxLines)
            snackbar.setAction("OK") { snackbar.dismiss() }
            snackbar.show()
        } else {
            val snackbar = make(layout, message!!, Snackbar.LENGTH_LONG)
            changeMaxLinesInSnackbar(snackbar, maxLines)
            snackbar.show()
        }
    }

    @JvmStatic
    fun showSnackbar(
        layout: View?,
        message: String?,
        actionText: String?,
        clickListener: View.OnClickListener?
    ): Snackbar {
        // Both layout and message must be non-null; the bar is returned so the caller can dismiss
        // it, since it stays until dismissed or its action is tapped.
        val snackbar = make(layout!!, message!!, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionText, clickListener)
        snackbar.show()
        return snackbar
    }

}
