/*
 * Gates CleverTap on a stored enabled flag: getInstance initializes the default instance once,
 * tracked by CointechSdk.isCleverTapInitialized, and returns it while enabled, otherwise clears
 * the push listener and personalization and returns null. logEvent goes through getInstance, so
 * events are dropped while disabled.
 */
package com.caltalio.android.sdk.cointech.utils

import android.app.Application
import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI

object CleverTap {
    private fun clear(context: Context) {
        CleverTapAPI.getDefaultInstance(context)?.apply {
            setCTPushNotificationListener(null)
            disablePersonalization()
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
            // Resetting the flag lets a later enabled call run init again.
            CointechSdk.isCleverTapInitialized = false
        }
    }

    fun getInstance(context: Context): CleverTapAPI? {
        return if (SdkPreferenceUtil.isCleverTapEnabled()) {
            init(context)
            CleverTapAPI.getDefaultInstance(context)
        } else {
            clear(context)
            null
        }
    }

    fun init(context: Context) {
        if (!CointechSdk.isCleverTapInitialized) {
            ActivityLifecycleCallback.register(context.applicationContext as Application)
            // If no default instance exists, the flag stays false and init retries on the next
            // call.
            CleverTapAPI.getDefaultInstance(context)?.apply {
                enablePersonalization()
                setDebug()
                CointechSdk.isCleverTapInitialized = true
            }
        }
    }

    private fun setDebug() {}

    fun logEvent(eventName: String, context: Context, map: Map<String, Any>?) {
        if (map == null) {
            getInstance(context)?.pushEvent(eventName)
        } else {
            getInstance(context)?.pushEvent(eventName, map)
        }
    }
}
