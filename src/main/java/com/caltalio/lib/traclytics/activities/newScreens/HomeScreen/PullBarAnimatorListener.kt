/*
 * Updates the pull bar after its animation ends. When pullDown is true it shows the pull-down text
 * and down arrow and refreshes the subscription chip. Otherwise it shows the pull-up text and up
 * arrow and dismisses any open subscription dialog.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.caltalio.lib.traclytics.R

/**
 * Listener for the pull bar animation
 */
class PullBarAnimatorListener(
    private val pullDown: Boolean,
    private val activity: HomeActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (pullDown) {
            // pullBarTextView and pullDownFab must be set before the animation ends, or the !!
            // throws here.
            activity.pullBarTextView!!.text = activity.getString(R.string.pull_down_bar_text)
            activity.pullDownFab!!.setImageResource(R.drawable.ic_down_arrow_blue)
            activity.updateSubscriptionChip()
        } else {
            activity.pullBarTextView!!.setText(R.string.pull_up_bar_text)
            activity.pullDownFab!!.setImageResource(R.drawable.ic_up_arrow_blue)
            // A null dialog is skipped, so ending with pullDown false when no dialog was ever
            // shown is fine.
            if (activity.subscriptionDialog != null) {
                activity.subscriptionDialog!!.dismiss()
            }
        }
        super.onAnimationEnd(animation)
    }
}
