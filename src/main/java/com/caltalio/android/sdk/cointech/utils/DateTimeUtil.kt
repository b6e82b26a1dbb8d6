/*
 * Decides whether today falls inside an inclusive window given as yyyy-MM-dd strings, comparing
 * whole days in the device's default time zone.
 */
package com.caltalio.android.sdk.cointech.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateTimeUtil {


    fun CheckDates(startDate: String, endDate: String): Boolean {
        var b = false
        val dfDate = SimpleDateFormat("yyyy-MM-dd")
        // Today is formatted and then reparsed so the time of day is dropped. Any parse failure is
        // caught, leaving the result false.
        val strDate: String = dfDate.format(Calendar.getInstance().time)
        try {
            if (dfDate.parse(strDate).before(dfDate.parse(startDate))) {
                b = false
            } else {
                if (dfDate.parse(strDate).before(dfDate.parse(endDate))) {
                    b = true
                } else {
                    if (dfDate.parse(strDate).equals(dfDate.parse(endDate))) {
                        b = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return b
    }
}
