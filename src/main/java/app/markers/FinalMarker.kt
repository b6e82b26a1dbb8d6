package app.markers

/**
 * # Final Marker.
 * Extends [RefinableMarker].
 */
interface FinalMarker : RefinableMarker
