/*
 * Scopes view models to the activity by returning its ViewModelStore, so they live as long as that
 * store.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GeofenceAlertsViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
