/*
 * Converts dates and times between strings, epoch milliseconds, Date and Calendar using
 * SimpleDateFormat and Calendar. Several methods shift times by a fixed +5:30, or by -5:30 in one
 * case, while others move between UTC and the device time zone. Each call builds its own formatter
 * or Calendar, so no state is shared and calls need no order. Most parse failures are logged and
 * replaced by a fallback: 0, null, an empty string, the input, or the current time. Unless UTC is
 * requested, values are read and written in the device's default time zone.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeUtils {

    /**
     * Parses the value into epoch milliseconds, then formats them again. The parse pattern and
     * zone choice can differ from the output ones. For example, "2020-08-12 10:00" parsed with
     * parseUtc false on a +05:30 device and output with outputUtc true gives "2020-08-12 04:30".
     * If parsing fails, the 0 fallback is formatted as the epoch instant.
     */
    @JvmStatic
    @JvmOverloads
    fun changeDatePatternWithTz(
        value: String?,
        parsePattern: String?,
        parseUtc: Boolean,
        outputPattern: String?,
        outputUtc: Boolean
    ): String {
        return getFormattedDateTime(
            parseFormattedDateTime(value, parsePattern, parseUtc),
            outputPattern,
            outputUtc
        )
    }

    @JvmStatic
    fun getFormattedDateTime(
        milliSeconds: Long,
        dateTimeFormat : String?,
        shouldUtc: Boolean
    ): String {

        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        val simpleOrderDate = SimpleDateFormat(dateTimeFormat, Locale.ENGLISH)
        if (shouldUtc) {
            simpleOrderDate.timeZone = TimeZone.getTimeZone("UTC")
        }
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the
        // Long is formatted without wrapping it in a Date.
        return simpleOrderDate.format(milliSeconds)
    }

    @JvmStatic
    fun parseFormattedDateTime(
        strDate: String?,
        timeFormat : String?,
        shouldUtc: Boolean
    ): Long {
        // Parsing is lenient by default, so out-of-range fields roll over instead of failing; for
        // example, month 13 becomes January of the next year.
        val simpleOrderDate = SimpleDateFormat(timeFormat, Locale.ENGLISH)
        if (shouldUtc) {
            simpleOrderDate.timeZone = TimeZone.getTimeZone("UTC")
        }
        try {
            val orderDate = simpleOrderDate.parse(strDate)
            return orderDate.getTime()
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        // The 0 returned on a ParseException is the epoch instant, so callers cannot tell it apart
        // from a real 1970-01-01T00:00Z value.
        return 0
    }

    /**
     * Reads the time in the device's default zone and writes it in UTC as "yyyy-MM-dd HH:mm:ss".
     * The result is shifted from IST only when the device zone is +05:30.
     */
    @JvmStatic
    fun convertIstToUtc(time: String, pattern: String?): String {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            val utcDate = sdf.parse(time)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf2.timeZone = TimeZone.getTimeZone("UTC")
            sdf2.format((utcDate)!!)
        } catch (e: Exception) {
            // Any exception, including a bad pattern or a null from parse, returns the input
            // string unchanged.
            time
        }
    }

    /**
     * Reads the time as UTC and writes it in the device zone as "yyyy-MM-dd HH:mm:ss". For
     * example, "2020-08-12 04:30:00" becomes "2020-08-12 10:00:00" on a +05:30 device.
     */
    @JvmStatic
    fun convertUtcToIst(time: String, pattern: String?): String {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val istDate = sdf.parse(time)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf2.format((istDate)!!)
        } catch (e: Exception) {
            time
        }
    }

    /**
     * Works the same way as the two-argument overload, but writes the result with patternOut
     * instead of a fixed pattern.
     */
    @JvmStatic
    fun convertUtcToIst(time: String, patternIn: String?, patternOut :String?): String {
        return try {
            val sdf = SimpleDateFormat(patternIn, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val istDate = sdf.parse(time)
            val sdf2 = SimpleDateFormat(patternOut, Locale.ENGLISH)
            sdf2.format((istDate)!!)
        } catch (e: Exception) {
            time
        }
    }

    /**
     * Formats the instant in the device zone, with no UTC option.
     */
    @JvmStatic
    fun getDateToLocationSync(sysTime: Long): String? {
        val mDateFormat = "yyyy-MM-dd HH:mm:ss"
        val date = Date(sysTime)
        val simpleOrderDate = SimpleDateFormat(mDateFormat, Locale.ENGLISH)
        return simpleOrderDate.format(date)
    }

    @JvmStatic
    fun getPrintableDateFromMillis(dateMillis: Long, targetFormat: String?, isUTCOffset: Boolean): String? {
        // Uses the device locale instead of English, so month and day names and possibly the
        // digits follow the user's language.
        val dateFormat = SimpleDateFormat(targetFormat, Locale.getDefault())
        if (isUTCOffset) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(Date(dateMillis))
    }

    /**
     * Formats in English in the device zone.
     */
    @JvmStatic
    fun getEnglishPrintableDateFromMillis(dateMillis: Long, targetFormat: String?): String? {
        return SimpleDateFormat(targetFormat, Locale.ENGLISH).format(
            Date(
                dateMillis
            )
        )
    }

    @JvmStatic
    fun areTwoDatesSame(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        // Cloning keeps the zone and locale of both calendars identical, so the field comparison
        // is like for like.
        val cal2 = cal1.clone() as Calendar
        cal1.time = date1
        cal2.time = date2
        // Compares only the calendar day, month and year in the device zone. Times on the same
        // local day match; the same instant can fall on different days in another zone.
        return (cal1[Calendar.DATE] == cal2[Calendar.DATE]
                && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
                && cal1[Calendar.YEAR] == cal2[Calendar.YEAR])
    }

    @JvmStatic
    fun addDayToDate(date: Date?, increaseBy: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add carries across month and year ends, so Jan 31 plus 1 gives Feb 1, and a
        // negative increaseBy moves back.
        calendar.add(Calendar.DATE, increaseBy)
        return calendar.time
    }

    /**
     * Returns the date as "d - M - yyyy" with a one-based month.
     */
    @JvmStatic
    fun calenderToStringDate(calendar: Calendar): String {
        // The fields are not zero-padded, for example "5 - 8 - 2020".
        return "${calendar[Calendar.DATE]} - ${calendar[Calendar.MONTH] + 1} - ${calendar[Calendar.YEAR]}"
    }

    /**
     * IN 24 HRS FORMAT
     */
    @JvmStatic
    fun checkIgntionTimeRangeValidity(
        startHr: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        val startTime = Calendar.getInstance()
        // The clone shares today's date, seconds and milliseconds, so only the hour and minute set
        // below differ between the two times.
        val endTime = startTime.clone() as Calendar
        startTime[Calendar.HOUR_OF_DAY] = startHr
        startTime[Calendar.MINUTE] = startMin
        endTime[Calendar.HOUR_OF_DAY] = endHour
        endTime[Calendar.MINUTE] = endMin
        // Both times fall on the same day. An equal start and end returns false, and an overnight
        // range such as 22:00 to 06:00 also returns false. The lenient Calendar carries
        // out-of-range values, so hour 24 becomes 00:00 of the next day.
        return endTime.time.after(startTime.time)
    }

    /**
     * Converts a time from "HH:mm:ss" to "hh:mm a"; returns the input unchanged if it cannot be parsed.
     */
    @JvmStatic
    fun convertTimeInFormat(strDate: String?): String? {
        val format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val format2 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        var orderDate: String? = null
        try {
            // For example, "14:05:00" becomes "02:05 PM". A null input makes !! throw a
            // NullPointerException, which the ParseException handler does not catch.
            orderDate = format2.format(format.parse((strDate)!!))
        } catch (e: ParseException) {
            Logger.logException(e)
            Logger.log("Unable to add time to String Date")
        }
        // orderDate stays null only after a ParseException, so unparseable text is returned
        // unchanged.
        return if (orderDate == null) strDate else orderDate
    }

    @JvmStatic
    fun convertDateToTimeStamp(strDate: String?): Long {
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val d = Calendar.getInstance()
        try {
            // On success the calendar is set to local midnight of that date. For example,
            // "2020-08-12" gives 2020-08-12 00:00 in the device zone.
            d.time = (sdf2.parse(strDate))
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        // After a ParseException the calendar still holds the moment of the call, so the current
        // time is returned.
        return d.timeInMillis
    }

    @JvmStatic
    fun getDateDiff(start: Date, end: Date): Long {
        val diffInMillisec = end.time - start.time
        // Integer division truncates toward zero. For example, Aug 1 00:00 to Aug 3 00:00 is
        // 172,800,000 ms, which gives 2 + 1 = 3. A 23-hour span gives 1, and an end exactly one
        // day before the start gives 0.
        return (diffInMillisec / 1000) / 60 / 60 / 24 + 1 //add one to count first day as one day
    }

    @JvmStatic
    fun convertDateToCalendar(strDate: String?): Calendar {
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val d = Calendar.getInstance()
        try {
            d.time = (sdf2.parse(strDate))
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        // As in convertDateToTimeStamp, a parse failure leaves the calendar at the current time.
        return d
    }

    @JvmStatic
    fun getDateMonthYear(date: String): Array<String> {
        // "2020-08-12" becomes ["2020", "08", "12"], with no validation of the parts.
        return date.split("-").toTypedArray()
    }

    @JvmStatic
    fun getDateStats(date: String): IntArray {
        val splitDateTime =
            date.split(" ").toTypedArray() //converted to array of date and time

        val day = splitDateTime[0] //yyyy-MM-dd

        val dateArr = day.split("-").toTypedArray()
        val time = splitDateTime[1] //hh:mm:ss
        val timeArr = time.split(":").toTypedArray()
        // "2020-08-12 10:05:30" gives [2020, 8, 12, 10, 5, 30]. A missing space or part throws
        // ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
        return intArrayOf(
            dateArr[0].toInt(), dateArr[1].toInt(), dateArr[2].toInt(),
            timeArr[0].toInt(), timeArr[1].toInt(), timeArr[2].toInt()
        )
    }

    /**
     * Shifts a "hh:mm" time by +5:30 and returns the requested calendar field.
     */
    @JvmStatic
    fun extractIstDetailsFromUtcTime(dateFormatted: String?, calenderType: Int): Int {
        var finalReturn = 0
        // Parses a 24-hour time on 1970-01-01 in the device zone.
        val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        var orderDate: Date
        try {
            orderDate = format.parse((dateFormatted)!!)
            val cal = Calendar.getInstance()
            cal.time = orderDate
            // The additions carry into the next day. For example, "20:00" with HOUR_OF_DAY gives
            // 1, and with MINUTE gives 30.
            cal.add(Calendar.HOUR_OF_DAY, 5)
            cal.add(Calendar.MINUTE, 30)
            finalReturn = cal[calenderType]
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        // A parse failure returns 0, which is also a valid hour or minute.
        return finalReturn
    }

    @JvmStatic
    fun formDateIdForAggregatedTable(calendar: Calendar, tractorId: Int): String {
        val monthDigits = (calendar[Calendar.MONTH] + 1)
        val monthString = if (monthDigits < 10) "0$monthDigits" else monthDigits.toString()
        val dateDigits = calendar[Calendar.DATE]
        val dateString = if (dateDigits < 10) "0$dateDigits" else dateDigits.toString()
        val yearString = calendar[Calendar.YEAR].toString()
        val monthDateString = "$yearString-$monthString-$dateString"
        // Aug 5 2020 with tractorId 7 gives "2020-08-05 7".
        return "$monthDateString $tractorId"
    }

    @JvmStatic
    fun formDateFromMonthDetails(year: Int, monthNumberZeroBased: Int, date: Int): String {
        val cal = Calendar.getInstance()
        // This is Calendar.set(year, month, date), which keeps the current time of day. Leniency
        // carries overflow, so month 12 becomes January of year + 1.
        cal[year, monthNumberZeroBased] = date
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format.format(cal.time).trim { it <= ' ' }
    }

    @JvmStatic
    fun getMonthNameFromNumber(month: Int, isZeroBase: Boolean): String? {
        Logger.log("Month number is %s", month)
        if (!isZeroBase) {
            Logger.log("zero Base false")
            // Shifts a one-based month to zero-based and recurses once. For example, 8 becomes 7,
            // which is "August".
            return getMonthNameFromNumber(month - 1, true)
        }
        var monthName = ""
        // Numbers outside 0 to 11 leave the empty string.
        when (month) {
            0 -> monthName = "January"
            1 -> monthName = "February"
            2 -> monthName = "March"
            3 -> monthName = "April"
            4 -> monthName = "May"
            5 -> monthName = "June"
            6 -> monthName = "July"
            7 -> monthName = "August"
            8 -> monthName = "September"
            9 -> monthName = "October"
            10 -> monthName = "November"
            11 -> monthName = "December"
        }
        Logger.log("Name of month is %s", monthName)
        return monthName
    }

    @JvmStatic
    fun getMonthNameInShortFromNumber(month: Int, isZeroBase: Boolean): String? {
        val cal = Calendar.getInstance()
        // Returns English short names such as "Aug" for zero-based 7.
        cal[Calendar.MONTH] = if (isZeroBase) month else month - 1
        return cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
    }

    @JvmStatic
    fun getNumberFromMonthName(month: String?): Int {
        Logger.log("Month number is %s", month)
        var monthNumber = 0
        // The match is exact and case-sensitive on three-letter English names. Any other text, or
        // null, returns 0.
        when (month) {
            "Jan" -> monthNumber = 1
            "Feb" -> monthNumber = 2
            "Mar" -> monthNumber = 3
            "Apr" -> monthNumber = 4
            "May" -> monthNumber = 5
            "Jun" -> monthNumber = 6
            "Jul" -> monthNumber = 7
            "Aug" -> monthNumber = 8
            "Sep" -> monthNumber = 9
            "Oct" -> monthNumber = 10
            "Nov" -> monthNumber = 11
            "Dec" -> monthNumber = 12
        }
        Logger.log("Name of month is %s", monthNumber)
        return monthNumber
    }

    /**
     * @return today's date as "dd/MM/yyyy"
     */
    @JvmStatic
    fun getTodaysDate(): String {
        // "Today" is taken in the device zone.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return sdf.format(Date())
    }

    /**
     * Formats the current moment with the given pattern, in English and in the device zone.
     */
    @JvmStatic
    fun getTodaysDate(mDateFormat: String?): String {
        return SimpleDateFormat(mDateFormat, Locale.ENGLISH).format(Date())
    }

    /**
     * Parses a server timestamp and shifts it by +5:30.
     */
    @JvmStatic
    fun convertServerTimeToISTDate(timeInServer: String?): Date? {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.ENGLISH)
        var date: Date? = null
        try {
            // The regex keeps only the first three fractional digits, so the SSSSSS field reads
            // milliseconds. For example, ".123456" becomes ".123", which is 123 ms. Left whole,
            // 123456 would be read as milliseconds and add about two minutes.
            date = simpleDateFormat.parse(timeInServer?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
            val parsedCal = Calendar.getInstance()
            parsedCal.time = date
            // Adds a fixed +5:30 to the parsed local time, carrying into the next day when needed.
            parsedCal.add(Calendar.HOUR_OF_DAY, 5)
            parsedCal.add(Calendar.MINUTE, 30)
            date = parsedCal.time
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        // Returns null when parsing fails.
        return date
    }

    @JvmStatic
    fun convertStringTimeToDate(time: String?, pattern: String?): Date? {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        return try {
            simpleDateFormat.parse(time)
        } catch (e: ParseException) {
            Logger.logException(e)
            // A null return marks a time that could not be parsed with the pattern.
            null
        }
    }

    /**
     * Shifts a "yyyy-MM-dd HH:mm:ss" timestamp by +5:30; returns the input if it cannot be converted.
     */
    @JvmStatic
    fun convertTimeStampToIst(timeInServer: String?): String? {
        // Null input and input shorter than five characters are returned before any parsing.
        if (timeInServer == null || timeInServer.length < 5) {
            return timeInServer
        }
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val date = simpleDateFormat.parse(timeInServer)
            val parsedCal = Calendar.getInstance()
            parsedCal.time = date
            parsedCal.add(Calendar.HOUR_OF_DAY, 5)
            parsedCal.add(Calendar.MINUTE, 30)
            // Parsing and formatting use the same zone, so the text moves by exactly 5:30. For
            // example, "2020-08-12 20:00:00" becomes "2020-08-13 01:30:00".
            return simpleDateFormat.format(parsedCal.time)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return timeInServer
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun isOrderExpired(orderEndDate: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val orderEndDateToCheck = simpleDateFormat.parse((orderEndDate)!!)
        val currentDate =
            simpleDateFormat.parse(getTodaysDate("yyyy-MM-dd"))
        // Both values are midnights of dates, so an order ending today is not expired. An end date
        // of "2020-08-11" checked on 2020-08-12 returns true.
        return orderEndDateToCheck.before(currentDate)
    }

    @JvmStatic
    fun changeDatePattern_String_to_String(
        orderDate: String?,
        fromPattern: String?,
        toPattern: String?
    ): String? {
        var orderDate = orderDate
        val simpleOrderDate = SimpleDateFormat(toPattern, Locale.ENGLISH)
        val orderDateToParse = SimpleDateFormat(fromPattern, Locale.ENGLISH)
        try {
            orderDate = simpleOrderDate.format(orderDateToParse.parse((orderDate)!!))
        } catch (e: ParseException) {
            Logger.logException(e)
            // Unlike the convertUtcToIst methods, a failure returns an empty string, not the
            // input.
            orderDate = ""
        }
        return orderDate
    }

    @JvmStatic
    fun convertNotificationTimeStampToMillis(dateString: String?): Long {
        val simpleOrderDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var orderDate: Date?
        try {
            orderDate = simpleOrderDate.parse((dateString)!!)
            val cal = Calendar.getInstance()
            cal.time = orderDate
            // The Calendar round trip yields the same milliseconds as the parsed Date, read in the
            // device zone. A parse failure returns 0.
            return cal.timeInMillis
        } catch (e: ParseException) {
            Logger.logException(e)
            return 0
        }
    }

    /**
     * Zero-pads the month and day, for example "2020-08-05", with the month made one-based.
     */
    @JvmStatic
    fun getDateInYyyyMmDd(calendar: Calendar): String? {
        val year: Int = calendar[Calendar.YEAR]
        val month: Int = calendar[Calendar.MONTH] + 1
        val day: Int = calendar[Calendar.DATE]
        val monthString = if (month < 10) "0$month" else month.toString()
        val dayString = if (day < 10) "0$day" else day.toString()
        return "$year-$monthString-$dayString"
    }

    @JvmStatic
    fun convertTimeForOnsiteService(hour: Int, minute: Int): String? {
        val oFormat = "%s.%s%s"
        val doubleDigitSuffix = if (minute < 10) "0$minute" else "" + minute
        // The hour is not padded, and 0 stays 0. So (14, 5) gives "2.05 PM", (12, 30) gives "12.30
        // PM" and (0, 0) gives "0.00 AM".
        val hrString = "" + (if (hour > 12) hour - 12 else hour)
        return String.format(
            oFormat,
            hrString,
            doubleDigitSuffix,
            if (hour < 12) " AM" else " PM"
        )
    }

    @JvmStatic
    fun convertHoursAndMinsToStringAM_PM(hour: Int, mins: Int): String? {
        val oFormat = "%s:%s%s"
        val doubleDigitSuffixMins = if (mins < 10) "0$mins" else mins.toString()
        val doubleDigitSuffix: String
        val doubleDigitSuffix1 = if (hour > 12) hour - 12 else hour
        // The hour is padded to two digits after the 12-hour shift. So (9, 5) gives "09:05 AM" and
        // (13, 0) gives "01:00 PM".
        doubleDigitSuffix = if (doubleDigitSuffix1 < 10) "0$doubleDigitSuffix1" else "" + doubleDigitSuffix1
        return String.format(
            oFormat,
            doubleDigitSuffix,
            doubleDigitSuffixMins,
            if (hour < 12) " AM" else " PM"
        )
    }

    @JvmStatic
    fun convertIstHoursAndMinsToUtcString(hours: Int, mins: Int): String? {
        val sampleDate = Calendar.getInstance()
        sampleDate[Calendar.HOUR_OF_DAY] = hours
        sampleDate[Calendar.MINUTE] = mins
        // The subtraction works on today's calendar and carries across midnight, so (3, 0) gives
        // "21:30". The date change is dropped because only HH:mm is formatted.
        sampleDate.add(Calendar.HOUR_OF_DAY, -5)
        sampleDate.add(Calendar.MINUTE, -30)
        val simpleOrderDate = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return simpleOrderDate.format(sampleDate.time)
    }

    @JvmStatic
    fun convertSecondsToHHmmSS(timeInSeconds: Long): String? {
        val hours: Long
        val minutes: Long
        val seconds: Long
        var timeString: String? = ""
        hours = timeInSeconds / 3600
        // The hours are not wrapped at 24. For example, 3725 gives "01:02:05" and 90000 gives
        // "25:00:00".
        minutes = timeInSeconds % 3600 / 60
        seconds = timeInSeconds % 60
        timeString += if (hours < 10) "0$hours" else "" + hours
        timeString += ":"
        timeString += if (minutes < 10) "0" + minutes else "" + minutes
        timeString += ":"
        timeString += if (seconds < 10) "0" + seconds else "" + seconds
        return timeString
    }

    @JvmStatic
    fun getDayNameFromNumber(dayNumber: Int, isFullDay: Boolean): String? {
        val fullDays = arrayOf(
            "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"
        )
        val shortDays = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")
        // dayNumber is 1 for Monday through 7 for Sunday, unlike Calendar.DAY_OF_WEEK, where
        // Sunday is 1. Other values throw ArrayIndexOutOfBoundsException.
        return if (isFullDay) fullDays[dayNumber - 1] else shortDays[dayNumber - 1]
    }

    @JvmStatic
    fun determineSuffixForDate(date: Int): String? {
        var suffix = "th"
        // Keys on the last digit and excludes 11, 12 and 13, so 21 gives "st", 22 gives "nd" and
        // 12 gives "th".
        when (date % 10) {
            1 -> suffix = if (date != 11) "st" else "th"
            2 -> suffix = if (date != 12) "nd" else "th"
            3 -> suffix = if (date != 13) "rd" else "th"
        }
        return suffix
    }

    @JvmStatic
    fun getPendingDays(todate: String?): String? {
        try {
            val mDateFormat = "yyyy-MM-dd"
            val simpleOrderDate = SimpleDateFormat(mDateFormat, Locale.ENGLISH)
            val fromDate = simpleOrderDate.parse((todate)!!)
            val date = Date() //current date
            val timeDiff = fromDate.time - date.time
            // The target date is local midnight, so today or any past date gives "0". From
            // 2020-08-12 10:00, a target of 2020-08-14 is 1 day 14 hours away, which gives "2". A
            // parse failure returns null.
            return if (fromDate.time < date.time) {
                "0"
            } else (TimeUnit.MILLISECONDS.toDays(timeDiff) + 1).toString()
        } catch (e: ParseException) {
            Logger.logException(e)
            return null
        }
    }

    /**
     * Returns the milliseconds from loginDate to currentDate, which are negative if the order is
     * reversed. If either date is null, it returns 0.
     */
    @JvmStatic
    fun getExactTimeDiffResolution(loginDate: Date?, currentDate: Date?, context: Context?): Long {
        return if (loginDate != null && currentDate != null) {
            currentDate.time - loginDate.time
        } else {
            0
        }
    }



    /**
     * Suppose selectedDate = 12-Aug-20 Returns date = {20, 8, 12}
     *
     * @param selectedDateInddMMMyy
     * @return corresponding dateInArr
     */
    @JvmStatic
    fun getDateInArray(selectedDateInddMMMyy: String): IntArray {
        // Positions are year, month, day, in that order. The year is kept as written, so "20"
        // stays 20, and an unknown month name gives 0.
        val date = IntArray(3)
        val stringDate = selectedDateInddMMMyy.split("-").toTypedArray()
        date[0] = stringDate[2].toInt()
        val month = getNumberFromMonthName(stringDate[1])
        date[1] = month
        date[2] = stringDate[0].toInt()
        return date
    }

    /**
     * @param selectedDateInddMMMyy
     * Takes input in following format
     * date-month-yy
     * eg 12-Aug-20
     * @return corresponding time in format "yyyy-MM-dd"
     */
    @JvmStatic
    fun getDateInYyyyMmDd(selectedDateInddMMMyy: String): String? {
        // Example: "12-Aug-20" first becomes "20-08-12".
        val stringDate = selectedDateInddMMMyy.split("-").toTypedArray()
        val year = stringDate[2].toInt()
        val month = getNumberFromMonthName(stringDate[1])
        val day = stringDate[0].toInt()
        // This formatter and the output one use the device locale, not English.
        val formatter = SimpleDateFormat("yy-MM-dd")
        var date = "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"
        try{
            // The two-digit year is placed by SimpleDateFormat within 80 years before to 20 years
            // after now, so "20" becomes 2020. If parsing fails, the unexpanded string is
            // returned.
            val parsedDate = formatter.parse(date)
            date = SimpleDateFormat("yyyy-MM-dd").format(parsedDate)
            Logger.log("undestand flow TimeUtils date %s", date)
        }
        catch (e:ParseException){
            e.printStackTrace()
        }
        return date
    }

    /**
     * Accepts only four-character text that parses to an Int between 1900 and the current year,
     * inclusive.
     */
    @JvmStatic
    fun validateYearForTractorProfile(year: String): Boolean {
        if (year.length == 4) {
            try {
                val YearInNumber = year.toInt()
                // The upper bound is read from the device calendar at call time.
                if (YearInNumber < 1900 || YearInNumber > Calendar.getInstance()
                        .get(Calendar.YEAR)
                ) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
            return true
        }
        return false
    }
}
