/*
 * Holds the alert list shown on the map.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.map

import androidx.lifecycle.ViewModel
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

class GeofenceMapViewModel : ViewModel() {
    var alertList: List<SecurityAlerts> = emptyList()
        set(value) {
            // Only a write made while the list is empty is kept. Assigning emptyList() leaves the
            // list open, but once it is non-empty every later assignment is ignored.
            if (field.isEmpty()) {
                field = value
            }
        }
}
