/*
 * Holds the mutable map state for the add-geofence screen: the map handle, the radius in km
 * (default 1.0), the center, the zoom, and the last circle with its options. Its lateinit fields
 * must be assigned before they are read.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add

import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.GeofenceAttributes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

class GeofenceMapState {
    lateinit var googleMap: GoogleMap
    var radius = 1.0

    // Center of the Map
    lateinit var centerLatLong: LatLng
    /**
     * These are the fields that the autocomplete fragment requests for each selected place.
     */
    val placesSDKFields = listOf(Place.Field.FORMATTED_ADDRESS, Place.Field.DISPLAY_NAME, Place.Field.LOCATION)

    // Current Zoom-Level
    var currentZoom = GeofenceAttributes.ZOOM
    lateinit var circleOptions: CircleOptions
    lateinit var circle: Circle
}
