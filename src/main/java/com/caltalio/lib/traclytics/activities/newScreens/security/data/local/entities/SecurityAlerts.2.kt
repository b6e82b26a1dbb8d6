package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.CurfewAlertModel
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel

fun SecurityAlerts.toCurfewAlertModel() = CurfewAlertModel(this.speed.toString(), this.timeStamp, this.alertIconUrl, this.title, this.description.toString())

fun SecurityAlerts.toMapDTO() = MapDataModel(this.title, this.description.toString(), this.timeStamp, this.latitude, this.longitude, this.alertIconUrl, this.radius ?: 0.0, this.centerLatitude ?: 0.0, this.centerLongitude ?: 0.0)

fun SecurityAlerts.toOverSpeedingModel(position: Int) = OverSpeedingModel(position, this.speed.toString(), this.timeStampInLong, this.latitude, this.longitude, this.alertIconUrl)
