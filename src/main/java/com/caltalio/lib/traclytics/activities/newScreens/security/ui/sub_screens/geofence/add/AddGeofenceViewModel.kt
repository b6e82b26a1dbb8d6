/*
 * Handles saving a geofence for the UI. The constructor injects a SecurityRepository through the
 * application's component, then reuses the repository's saveGeofenceState LiveData. Results posted
 * by postGeofenceDetails therefore reach anyone observing this view model.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.base.Resource

class AddGeofenceViewModel(applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    lateinit var securityRepository: SecurityRepository
    var applicationContext: Application = applicationContext

    val saveGeofenceState: MutableLiveData<Resource<GeofenceDetails>>

    init {
        (this.applicationContext as MyApplication)
            .appComponent
            ?.injectAddGeofenceViewModel(this)

        // This read must come after injection. If appComponent is null, securityRepository stays
        // uninitialized and this line throws.
        saveGeofenceState = securityRepository.saveGeofenceState
    }

    fun saveGeofence(geofenceDetails: GeofenceDetails, tractorId:String) {
        securityRepository.postGeofenceDetails(geofenceDetails, tractorId)
    }
}
