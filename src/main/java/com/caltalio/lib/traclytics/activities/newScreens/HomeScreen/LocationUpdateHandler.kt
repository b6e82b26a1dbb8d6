/*
 * Turns a location fix into a login presence event. The coordinates are resolved to an address,
 * and its administrative area is logged together with the stored user name.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import android.location.Location
import api.DateUtils
import api.PresenceManager
import api.TractorDataHelper

/**
 * Handles a location update by reporting the user's administrative area.
 */
internal class LocationUpdateHandler(private val activity: HomeActivity) : (Location?) -> Unit {

    fun updateLocationInfo(location: Location?) {
        // A null fix is ignored, and no event is logged.
        if (location != null) {
            val address = TractorDataHelper.getAddressFromLocation(
                activity, location.latitude, location.longitude
            )
            val prefs = activity.userPrefs
            // The user name is null when userPrefs is null, and "0" when the key is absent.
            PresenceManager.logLoginEvent(
                activity, prefs?.getString(
                    "user_name", "0"
                ), address.adminArea, DateUtils.formatDate("")
            )
        }
    }

    /**
     * Lets the handler be passed wherever a (Location?) -> Unit callback is expected.
     */
    override fun invoke(location: Location?) {
        updateLocationInfo(location)
    }
}
