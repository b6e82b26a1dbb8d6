/*
 * Numeric alert type codes that queries compare against alertId.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities

object AlertType {
    const val TYPE_DEVICE_UNPLUGGED = 1L
    const val TYPE_OVERSPEEDING = 2L
    const val TYPE_GEOFENCE = 3L
    const val TYPE_CURFEW = 4L
}
