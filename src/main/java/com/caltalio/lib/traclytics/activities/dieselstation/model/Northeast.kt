package com.caltalio.lib.traclytics.activities.dieselstation.model

data class Northeast(
    val lat: Double,
    val lng: Double
)
