/*
 * Sends Firebase Analytics events, attaching user_id and session_id defaults to every event; each
 * log call converts its optional parameters into a Bundle.
 */
package com.caltalio.android.sdk.cointech.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Analytics {

    private val firebaseAnalytics = Firebase.analytics
    private val parameters = Bundle()

    init {
        parameters.apply {
            // The user id is read once, when the object first initializes.
            putString("user_id", SdkPreferenceUtil.getUserId())
            putString("session_id", "-")
        }
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    fun logEvent(eventName:String, bundle:Bundle?=null) = when(bundle){
        // A null bundle logs the event with an empty parameter bundle.
        null -> firebaseAnalytics.logEvent(eventName, ParametersBuilder().bundle)
        else -> firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun logEventMap(eventName:String, map: Map<String,Any?>?=null) = when(map){
        null -> firebaseAnalytics.logEvent(eventName, ParametersBuilder().bundle)
        else -> firebaseAnalytics.logEvent(eventName, bundleOf(*map.toList().toTypedArray()))
    }
}
