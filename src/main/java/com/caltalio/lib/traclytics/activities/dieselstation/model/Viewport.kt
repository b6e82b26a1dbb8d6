/*
 * Groups a northeast and a southwest value into one immutable record.
 */
package com.caltalio.lib.traclytics.activities.dieselstation.model

/**
 * As a data class, equality and hashing compare both fields.
 */
data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
