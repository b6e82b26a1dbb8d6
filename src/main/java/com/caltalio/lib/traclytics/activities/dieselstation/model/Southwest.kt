package com.caltalio.lib.traclytics.activities.dieselstation.model

data class Southwest(
    val lat: Double,
    val lng: Double
)
