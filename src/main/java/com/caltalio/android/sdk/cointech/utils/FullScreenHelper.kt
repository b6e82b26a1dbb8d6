package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.view.View

// Hides and restores the system bars while a video plays full screen
class FullScreenHelper(private val activity: Activity?) {

    fun enterFullScreen() {
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun exitFullScreen() {
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
