package mapper

import com.caltalio.lib.traclytics.DBModels.GeoFenceTable
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails

fun GeoFenceTable.toGeofenceDetails() = GeofenceDetails(geo_id, name, tractor, status, radius, lat, lng, isLive)
