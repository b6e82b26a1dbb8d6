package com.caltalio.lib.traclytics.Utilities

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/** Holds a horizontally scrolling list inside a scrolling screen: the list keeps the sideways drags it can still scroll. */
class NestedScrollableHost(context: Context) : FrameLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = getChildAt(0) ?: return super.onInterceptTouchEvent(e)
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                parent.requestDisallowInterceptTouchEvent(abs(dx) > abs(dy) && child.canScrollHorizontally(if (dx > 0) -1 else 1))
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
