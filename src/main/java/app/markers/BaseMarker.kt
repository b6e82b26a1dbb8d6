package app.markers

/**
 * # Base Marker.
 */
interface BaseMarker: ParentMarker
