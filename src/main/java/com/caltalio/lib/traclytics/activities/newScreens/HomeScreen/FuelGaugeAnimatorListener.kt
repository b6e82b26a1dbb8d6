/*
 * Chains gauge animations: when one ends, another starts from the gauge's current level toward
 * targetLevel. This happens unless skipGauge is set or the activity has no gauge view.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import android.animation.Animator

/**
 * Listener for handling the end of fuel gauge animation
 */
class FuelGaugeAnimatorListener(
    private val skipGauge: Boolean,
    private val activity: HomeActivity,
    private val targetLevel: Float
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!skipGauge) {
            activity.gaugeView?.let { gauge ->
                activity.animateGauge(gauge.fuelLevel, targetLevel, true)
                // Because let is inline, this returns from onAnimationEnd itself, so the log below
                // runs only when skipped or when there is no view.
                return
            }
        }
        // Logs "Yes" when gaugeView is null.
        logging.Logger.log("Is Fuel Gauge View %s", if (activity.gaugeView == null) "Yes" else "No")
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
