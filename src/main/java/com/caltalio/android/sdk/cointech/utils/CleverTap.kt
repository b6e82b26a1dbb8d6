package com.caltalio.android.sdk.cointech.utils

import android.app.Application
import android.content.Context
import com.caltalio.android.sdk.cointech.CointechSdk
import com.clevertap.android.sdk.d_2
import com.clevertap.android.sdk.h_2

object CleverTap {
    private fun clear(context: Context) {
        h_2.D(context)?.apply {
            t0(null)
            q()
            h_2.w0(h_2.k_2.OFF)
            CointechSdk.isCleverTapInitialized = false
        }
    }

    fun getInstance(context: Context): h_2? {
        return if (SdkPreferenceUtil.isCleverTapEnabled()) {
            init(context)
            h_2.D(context)
        } else {
            clear(context)
            null
        }
    }

    fun init(context: Context) {
        if (!CointechSdk.isCleverTapInitialized) {
            d_2.a(context.applicationContext as Application)
            h_2.D(context)?.apply {
                r()
                setDebug()
                CointechSdk.isCleverTapInitialized = true
            }
        }
    }

    private fun setDebug() {}

    fun logEvent(eventName: String, context: Context, map: Map<String, Any>?) {
        if (map == null) {
            getInstance(context)?.h0(eventName)
        } else {
            getInstance(context)?.i0(eventName, map)
        }
    }
}
