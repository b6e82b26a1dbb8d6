package app.markers

/**
 * # Extended Marker.
 * Extends [RefinableMarker].
 */
interface ExtendedMarker: RefinableMarker
