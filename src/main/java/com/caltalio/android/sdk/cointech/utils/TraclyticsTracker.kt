/*
 * Wraps Firebase Analytics for the SDK: plain events go through one shared instance, while tagged
 * events add the SDK user id and the screen title to a Bundle and log through an instance fetched
 * from the calling activity.
 */
package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.os.Bundle

import com.caltalio.android.sdk.cointech.CointechSdk
import com.google.firebase.analytics.FirebaseAnalytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object TraclyticsTracker {
    /**
     * Resolved once, on first access to this object, and reused by logEvent.
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        if (bundle == null) {
            firebaseAnalytics.logEvent(eventName, null)
        } else firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun tagEvent(activity: Activity, bundle: Bundle = Bundle(), event: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // Writes into the caller's bundle, so a reused bundle keeps the userId key afterward.
        bundle.putInt("userId", CointechSdk.userID.toInt())
        mFirebaseAnalytics.logEvent(event, bundle)
    }

    @JvmStatic
    fun tagForcedOnboardingEvent(activity: Activity) {
        val bundle = Bundle()
        bundle.putString("screen", activity.title.toString())
        tagEvent(activity, bundle, "clicked_onboarding")
    }

    @JvmStatic
    fun trackScreenView(activity: Activity, name: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.setCurrentScreen(activity, name, null)
    }

}
