/*
 * A smooth scroller for the home screen's list that moves at a fixed 2000 ms per inch.
 */
package com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller internal constructor(activity: NewUserHomeActivity) :
    LinearSmoothScroller(activity) {

    private val millisecondsPerInch = 2000f
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Dividing by densityDpi turns ms per inch into ms per pixel; at 400 dpi each pixel takes
        // 5 ms.
        return millisecondsPerInch / displayMetrics.densityDpi
    }
}
