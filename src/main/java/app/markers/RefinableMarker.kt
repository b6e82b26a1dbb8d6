package app.markers

/**
 * # Intermediate Marker.
 * Extends [BaseMarker].
 */
interface RefinableMarker: BaseMarker
