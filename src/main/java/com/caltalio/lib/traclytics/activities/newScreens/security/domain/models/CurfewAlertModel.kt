/*
 * Holds five text fields for a curfew alert and is Serializable, so instances can travel as
 * serialized Java objects.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.domain.models

import java.io.Serializable

data class CurfewAlertModel(val speed : String,val time : String,val iconUrl : String,val title : String,val description : String) :
    Serializable
