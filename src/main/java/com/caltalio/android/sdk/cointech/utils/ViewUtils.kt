/*
 * Companion helpers for density conversion, HTML rendering with bundled images, YouTube id and
 * thumbnail extraction, and event logging. fromHtml resolves each img tag through drawableMap, and
 * the video helpers supply loadImageOrVideo's thumbnail fallback and the watch-time event.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spanned

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.caltalio.android.sdk.cointech.CointechSdk

import java.util.Calendar

class ViewUtils {
    companion object {

        /**
         * Convert number in Pixels to equivalent dp value
         */
        fun pixelToDp(context: Context, pixels: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds positive values: 50 px at density 3 is 16.67 +
            // 0.5, giving 17 dp.
            return (pixels / scale + 0.5f).toInt()
        }

        /**
         * Convert number in Dp to equivalent pixel value
         */
        fun dpToPixel(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * Shared default for fromHtml, keyed by image file name; its declared type is read-only,
         * so callers replace the whole map.
         */
        var drawableMap: Map<String, Int> = mutableMapOf()

        fun fromHtml(resources: Resources, htmlText: String, drawableMap: Map<String, Int> = ViewUtils.drawableMap, scale: Float = 1.5f): Spanned {
            val spanned = HtmlCompat.fromHtml(
                htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY,
                { src ->
                    val fileName = src.substringAfterLast("/")
                    // Only the file name after the last slash is matched, so equal names in
                    // different folders resolve to one drawable; unknown names fall back to a
                    // transparent framework drawable.
                    val drawableId = drawableMap[fileName]
                    val drawable: Drawable? = ResourcesCompat.getDrawable(
                        resources,
                        drawableId ?: android.R.drawable.screen_background_light_transparent,
                        null
                    )
                    // Bounds shrink the intrinsic size by scale: at 1.5, a 90 px wide image ends
                    // at 60, and top is -50 + 49.5, truncated to 0.
                    val top=-50+(33*scale)
                    drawable?.setBounds(0,top.toInt(),(drawable.intrinsicWidth/scale).toInt(),
                        (drawable.intrinsicHeight/scale).toInt())
                    drawable

                },
                null
            )
            return spanned

        }


        fun getVideoId(youtubeVideoUrl: String?): String {
            var videoId = ""
            if (youtubeVideoUrl != null) {
                val item: Uri = Uri.parse(youtubeVideoUrl)
                // Shorts links take the last path segment, other youtube.com links the v query
                // value, and youtu.be links the first path segment; null input or any other host
                // yields an empty string.
                if (youtubeVideoUrl.contains("youtube.com/")) {
                    if (youtubeVideoUrl.contains("shorts/"))
                        videoId=item.lastPathSegment.toString()
                    else
                        videoId = item.getQueryParameter("v") ?: ""
                } else if (youtubeVideoUrl.contains("youtu.be/")) {
                    if (item.pathSegments != null && item.pathSegments.size > 0) videoId=item.pathSegments.get(0)
                }
            }

            return videoId
        }

        fun getYoutubeThumbnail(videoId: String): String {
            var thumbnail: String
            thumbnail = "https://img.youtube.com/vi/"
            thumbnail += "$videoId/0.jpg"
            return thumbnail
        }
        fun logEvent(context: Context, eventName : String, hashMap: Map<String, Any>?){

            // Events go out only when the host package name contains this marker; in any other app
            // this call logs nothing.
            if (context.packageName.contains("kisaandiary")) {
                Analytics.logEventMap(eventName,  hashMap)
                CleverTap.logEvent(eventName, context,hashMap)
            }

        }

        fun logVideoAnalytics(timer: Long,videoId: String) {
            if (timer > 0) {
                val c = Calendar.getInstance()
                val videoEndTime = c.timeInMillis
                // Integer division drops partial seconds: a start 4500 ms ago records 4, and a
                // timer of zero or less sends nothing.
                val timeSpent = (videoEndTime - timer) / 1000
                val bundle= Bundle()
                bundle.putLong("watch_time", timeSpent)
                bundle.putString("video_url", videoId)
                CointechSdk.tagEvent(bundle,"video_campaign_play")
            }
        }


    }
}
