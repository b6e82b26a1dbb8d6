/*
 * Supplies CreationExtras for a view model lookup: the caller's producer is used when it exists
 * and returns non-null, otherwise the activity's default extras.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GeofenceAlertsCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
