/*
 * Routes analytics events to two libraries: CleverTap through trackEvent and logEvent, and
 * Firebase Analytics through logFirebaseEvent and its three aliases. trackNewsEvent sends the same
 * title and tags to both. updateUserProperties sends the user id, language and hasSimha flag to
 * both, as Firebase default event parameters and as a CleverTap profile. The CleverTap instance is
 * fetched on each call, and the push is skipped without error when getDefaultInstance returns
 * null.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import api.LocaleHelper
import api.AppConstants
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import logging.Logger
import java.util.ArrayList
import java.util.HashMap

object Analytics {
    /**
     * Obtained once, when the object is first accessed, and reused by every Firebase call here.
     */
    private val analytics = Firebase.analytics

    /**
     * A null map sends the bare event name; otherwise the map goes along as the event's
     * properties.
     */
    fun trackEvent(eventName: String, context: Context, map: Map<String, Any>?) {
        if (map == null)
            CleverTapAPI.getDefaultInstance(context)?.pushEvent(eventName)
        else
            CleverTapAPI.getDefaultInstance(context)?.pushEvent(eventName, map)
    }

    fun logEvent(eventName: String, context: Context, map: Map<String, Any>?) = trackEvent(eventName, context, map)

    /**
     * logCustomEvent, logEventParams and logEventToFirebase all forward unchanged to
     * logFirebaseEvent.
     */
    fun logCustomEvent(eventName: String, bundle: Bundle?) = logFirebaseEvent(eventName, bundle)

    fun logEventParams(eventName: String, bundle: Bundle?) = logFirebaseEvent(eventName, bundle)

    fun logEventToFirebase(eventName: String, bundle: Bundle?) = logFirebaseEvent(eventName, bundle)

    /**
     * A null bundle is replaced with an empty one from ParametersBuilder, so the event is still
     * logged, just without parameters.
     */
    fun logFirebaseEvent(eventName: String, bundle: Bundle?) {
        if (bundle == null)
            analytics.logEvent(eventName, ParametersBuilder().bundle)
        else
            analytics.logEvent(eventName, bundle)
    }

    fun updateUserProperties(context: Context, hasSimha: Boolean) {
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val params = Bundle()
        // Reads CURRENT_USER_ID at call time, so the value sent is whatever that constant holds
        // when this runs.
        params.putInt("userId", AppConstants.CURRENT_USER_ID)
        params.putString("langCode", LocaleHelper.getLanguage(context))
        params.putBoolean("hasSimha", hasSimha)

        val map = HashMap<String, Any>()
        map["userId"] = AppConstants.CURRENT_USER_ID
        map["langCode"] = LocaleHelper.getLanguage(context)
        map["hasSimha"] = hasSimha
        // Default parameters are attached to later Firebase events, not to an event of their own.
        analytics.setDefaultEventParameters(params)
        CleverTapAPI.getDefaultInstance(context)?.pushProfile(map)
    }

    /**
     * Both aliases forward to trackNewsEvent.
     */
    fun logEventWithDetails(eventName: String, context: Context, title: String, tags: ArrayList<String>) =
        trackNewsEvent(eventName, context, title, tags)

    fun logNewsEvent(eventName: String, context: Context, title: String, tags: ArrayList<String>) =
        trackNewsEvent(eventName, context, title, tags)

    /**
     * Example: title "Rates" with tags ["gold"] sends news_title "Rates" and news_tag ["gold"] to
     * CleverTap as a map entry holding the list, and to Firebase as a string array list in the
     * bundle.
     */
    fun trackNewsEvent(eventName: String, context: Context, title: String, tags: ArrayList<String>) {
        val map = HashMap<String, Any>()
        map["news_title"] = title
        map["news_tag"] = tags
        val params = Bundle()
        params.putString("news_title", title)
        params.putStringArrayList("news_tag", tags)
        CleverTapAPI.getDefaultInstance(context)?.pushEvent(eventName, map)
        analytics.logEvent(eventName, params)
        Logger.log("event $eventName with tag ${map["news_tag"]}")
    }
}
