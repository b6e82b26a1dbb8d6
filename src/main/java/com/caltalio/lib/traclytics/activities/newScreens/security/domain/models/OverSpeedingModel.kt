/*
 * Describes one over-speeding record with its speed text, timestamp, coordinates and icon, and is
 * Serializable.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.domain.models

import java.io.Serializable

/**
 * Only id is a var, so it can be reassigned after construction; time is a Long here, not a String.
 */
data class OverSpeedingModel(var id : Int,val speed : String,val time : Long, val latitude : Double,
                             val longitude : Double,val iconUrl : String) : Serializable
