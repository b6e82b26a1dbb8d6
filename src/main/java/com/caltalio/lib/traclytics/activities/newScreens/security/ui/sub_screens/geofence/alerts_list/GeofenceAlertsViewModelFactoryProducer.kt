/*
 * Gives a view model lookup the activity's default factory, reading the property on each call
 * rather than caching it.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GeofenceAlertsViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
