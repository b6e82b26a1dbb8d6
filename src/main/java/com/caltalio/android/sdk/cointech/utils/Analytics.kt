package com.caltalio.android.sdk.cointech.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import ne.a_2
import wb.b_2

object Analytics {

    private val firebaseAnalytics = wb.a_2.b(a_2)
    private val parameters = Bundle()

    init {
        parameters.apply {
            putString("user_id", SdkPreferenceUtil.getUserId())
            putString("session_id", "-")
        }
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    fun logEvent(eventName:String, bundle:Bundle?=null) = when(bundle){
        null -> firebaseAnalytics.logEvent(eventName, b_2().a())
        else -> firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun logEventMap(eventName:String, map: Map<String,Any?>?=null) = when(map){
        null -> firebaseAnalytics.logEvent(eventName, b_2().a())
        else -> firebaseAnalytics.logEvent(eventName, bundleOf(*map.toList().toTypedArray()))
    }
}
