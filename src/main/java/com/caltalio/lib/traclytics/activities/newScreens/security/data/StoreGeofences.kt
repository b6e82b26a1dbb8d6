/*
 * Suspend action that bulk-inserts geofence details through the repository's local data source.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import kotlinx.coroutines.CoroutineScope

internal class StoreGeofences(val data: List<GeofenceDetails>?,val repository: SecurityRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope)
    {
        // A null list writes nothing; an empty list is still passed to insertGeofences.
        if(data!=null) {
            repository.securityLocalDataSource.insertGeofences(
                data
            )
        }
    }
}
