/*
 * Carries a map entry's text, time, icon and point, along with a radius and a second coordinate
 * pair.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code for all nine constructor properties.
 */
@Parcelize
data class MapDataModel(val title : String,val description : String,val time : String, val latitude : Double,
                        val longitude : Double,val iconUrl : String,val radius : Double,val centerLatitude: Double,val centerLongitude : Double) :
    Parcelable
