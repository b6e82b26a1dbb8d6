/*
 * Formats a Date as its two-digit day and abbreviated month name, and parses backend date-time
 * strings into a Date.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.Logger

object TimeAndDateUtils {

    const val BACKEND_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun getDateMonth(date: Date): String {
        // Uses the device's default locale and time zone, unlike convertToDate, which parses in
        // UTC.
        val simpleDateFormat = SimpleDateFormat("dd")
        return simpleDateFormat.format(date)
    }

    fun getDayMonth(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("MMM")
        return simpleDateFormat.format(date)
    }

    fun convertToDate(dateTime: String, dateTimePattern: String = BACKEND_DATE_TIME_FORMAT): Date? {
        try {
            val sdf = SimpleDateFormat(dateTimePattern, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.parse(dateTime)
        } catch (e: Exception) {
            Logger.d(e)
        }

        return null
    }

}
