/*
 * A view model that hands geofence work from the screens to the security repository: it lists a
 * tractor's geofences, fetches the geofence alerts of one geofence for a day, and posts a new
 * geofence. The init block must inject the repository before it reads the two state fields from
 * it. The state fields take whatever LiveData the repository holds at that point.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.AlertType
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.base.Resource
import javax.inject.Inject

class GeofenceAlertsViewModel(applicationContext: Application) : AndroidViewModel(applicationContext) {
    var applicationContext: Application = applicationContext

    /**
     * Set by the app component in init; this is lateinit, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var securityRepository: SecurityRepository

    val getAllGeofencesState: MutableLiveData<Resource<List<GeofenceDetails>>>
    val saveGeofenceState: MutableLiveData<Resource<GeofenceDetails>>

    /**
     * Reading this lateinit list before something assigns it throws; nothing in this class assigns
     * it.
     */
    lateinit var alertsList: ArrayList<SecurityAlerts>

    var geofence1: GeofenceDetails? = null
    var geofence2: GeofenceDetails? = null


    init {
        (applicationContext as MyApplication).appComponent?.injectGeofenceAlertsViewModel(this@GeofenceAlertsViewModel)
        getAllGeofencesState = securityRepository.getAllGeofencesState
        saveGeofenceState = securityRepository.saveGeofenceState
    }


    /**Get all the geofences created*/
    fun getAllGeofences(tractorId: String): LiveData<Resource<List<GeofenceDetails>>> {
        return securityRepository.getAllGeofences(tractorId)
    }

    /**Get all the geofence alerts of this geofence*/
    fun getGeofenceAlerts(geofenceId: Long, day: String): LiveData<Resource<List<SecurityAlerts>>> {
        // The query is limited to TYPE_GEOFENCE, so it returns only the geofence-type alerts of
        // this geofence for the given day.
        return securityRepository.getAlertsByType(
            AlertType.TYPE_GEOFENCE, geofenceId, day
        )
    }

    /**Post the created geofence to server*/
    fun saveGeofence(geofenceDetails: GeofenceDetails, tractorId: String) {
        securityRepository.postGeofenceDetails(geofenceDetails, tractorId)
    }
}
