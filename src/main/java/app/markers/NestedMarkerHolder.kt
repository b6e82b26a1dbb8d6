package app.markers

/**
 * # Parent Marker Holder.
 * Holds a [NestedMarker] marker.
 */
interface NestedMarkerHolder: ParentMarker {
    /** # Nested marker. */
    interface NestedMarker: ParentMarker
}
