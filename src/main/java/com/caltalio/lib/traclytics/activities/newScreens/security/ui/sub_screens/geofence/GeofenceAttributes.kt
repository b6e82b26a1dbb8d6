/*
 * Holds the constants for drawing a geofence circle on the map, and picks a camera zoom from the
 * circle's radius.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence

import com.caltalio.lib.traclytics.ColorRes

interface GeofenceAttributes {

    companion object {
        const val ZOOM = 14f
        const val BORDER_WIDTH = 4f
        val CIRCLE_FILL_COLOR = ColorRes.map_circle
        val CIRCLE_BORDER_COLOR = ColorRes.map_circle_border


        // Larger radii get a lower zoom level so the whole circle stays in view.
        fun getAppropriateZoom(radius : Double) : Float {
            // The bands are checked from the smallest upward, so each radius takes the first bound
            // it falls under. For example, 2.0 fails the 0.25, 0.5 and 1.5 checks and gets 13.4.
            return if (radius < 0.25) {
                16.7f
            } else if (radius < 0.5) {
                15.5f
            } else if (radius < 1.5) {
                14f
            } else if (radius < 2.5) {
                13.4f
            } else if (radius < 3.5) {
                12.7f
            } else {
                12f
            }
        }
    }

}
