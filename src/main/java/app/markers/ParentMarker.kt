package app.markers

/**
 * # Parent Marker.
 * The root of the marker interfaces.
 */
interface ParentMarker
