/*
 * Listens for the dismissal of a showcase on SecurityActivity. Unless the shared close flag is
 * true, it builds and shows the "show_curfew_alerts" showcase next; otherwise it records the
 * security onboarding key through TractorDataHelper.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui

import api.AppConstants
import api.TractorDataHelper
import java.util.concurrent.atomic.AtomicReference
import me.toptas.fancyshowcase.listener.DismissListener as FancyShowCaseListener

class OverSpeedingShowcaseDismissListener internal constructor(
    private val isCloseClicked: AtomicReference<Boolean?>,
    private val activity: SecurityActivity
) : FancyShowCaseListener {
    override fun onSkipped(versionCode: String?) {

    }

    override fun onDismiss(versionCodeString: String?) {
        // A null flag counts as not closed, so the showcase chain goes on.
        if (isCloseClicked.get() != true) {
            val fancyView = activity.generateFancyView("show_curfew_alerts")
            fancyView!!.show()
        } else {
            TractorDataHelper.setSurviveLogout(AppConstants.KEY_ONBOARDING_SECURITY, activity)
        }
    }

}
