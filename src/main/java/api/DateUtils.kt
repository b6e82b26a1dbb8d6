package api

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers. The backend writes times in UTC ("yyyy-MM-dd HH:mm:ss", alerts as ISO "...'T'...'Z'");
 * `utc = true` formats or parses in UTC, otherwise in the phone's zone.
 */
object DateUtils {
    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun sdf(pattern: String, utc: Boolean = false) = SimpleDateFormat(pattern, Locale.ENGLISH).apply {
        if (utc) timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmStatic @JvmOverloads
    fun formatTimestamp(millis: Long, pattern: String, utc: Boolean = false): String = sdf(pattern, utc).format(Date(millis))

    @JvmStatic @JvmOverloads
    fun formatEpochMillis(millis: Long, format: String, utc: Boolean = false) = formatTimestamp(millis, format, utc)

    @JvmStatic @JvmOverloads
    fun formatMillis(millis: Long, pattern: String, utc: Boolean = false) = formatTimestamp(millis, pattern, utc)

    @JvmStatic
    fun format(millis: Long, pattern: String) = formatTimestamp(millis, pattern)

    @JvmStatic @JvmOverloads
    fun formatDate(millis: Long, pattern: String, utc: Boolean = false) = formatTimestamp(millis, pattern, utc)

    @JvmStatic
    fun formatDate(pattern: String) = formatNow(pattern)

    @JvmStatic
    fun formatDate(calendar: Calendar): String = sdf(DATE).format(calendar.time)

    /** month counts from 0, as in Calendar. */
    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int) = formatDate(Calendar.getInstance().apply { set(year, month, day) })

    @JvmStatic
    fun formatRequestDate(calendar: Calendar) = formatDate(calendar)

    /** The key of a tractor's day in the local store: "yyyy-MM-dd <device pk>". */
    @JvmStatic
    fun getDateId(calendar: Calendar, deviceId: Int) = formatDate(calendar) + " " + deviceId

    @JvmStatic @JvmOverloads
    fun formatNow(pattern: String, utc: Boolean = false) = formatTimestamp(System.currentTimeMillis(), pattern, utc)

    @JvmStatic
    fun formatToday(pattern: String) = formatNow(pattern)

    @JvmStatic
    fun formatCurrentDate(pattern: String) = formatNow(pattern)

    @JvmStatic
    fun currentDate(pattern: String) = formatNow(pattern)

    @JvmStatic
    fun getTodayTimeStamp(pattern: String) = formatNow(pattern)

    /** "HH:mm", as the curfew hours and service times are written. */
    @JvmStatic
    fun formatTime(hour: Int, minute: Int): String = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)

    @JvmStatic
    fun formatTime(millis: Long) = formatTimestamp(millis, "hh:mm a")

    /** Parses "HH:mm"; null when it is not a time. */
    @JvmStatic
    fun parseTime(time: String): Date? = try {
        sdf("HH:mm").parse(time)
    } catch (e: Exception) {
        null
    }

    /** The same date written in another pattern; the input itself when it does not parse. */
    @JvmStatic
    fun convertFormat(input: String, fromPattern: String, toPattern: String): String = try {
        sdf(toPattern).format(sdf(fromPattern).parse(input)!!)
    } catch (e: Exception) {
        input
    }

    @JvmStatic
    fun convertDateFormat(input: String, fromPattern: String, toPattern: String) = convertFormat(input, fromPattern, toPattern)

    @JvmStatic
    fun convertDate(input: String, fromPattern: String, toPattern: String) = convertFormat(input, fromPattern, toPattern)

    /** A backend (UTC) time written in another pattern in the phone's zone; the source when it does not parse. */
    @JvmStatic
    fun reformatDate(sourceFormat: String, targetFormat: String, source: String): String = try {
        sdf(targetFormat).format(sdf(sourceFormat, true).parse(source)!!)
    } catch (e: Exception) {
        source
    }

    @JvmStatic
    fun toLocalTimeStamp(timeStamp: String) = reformatDate(DATE_TIME, DATE_TIME, timeStamp)

    @JvmStatic
    fun formatTimeStamp(timeStamp: String) = toLocalTimeStamp(timeStamp)

    @JvmStatic
    fun toDateTimeString(timeStamp: String) = toLocalTimeStamp(timeStamp)

    /** Millis of a local "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun toMillis(timeStamp: String) = parseToMillis(timeStamp, DATE_TIME)

    @JvmStatic
    fun parseToMillis(source: String, pattern: String) = sdf(pattern).parse(source)!!.time

    /** Millis of a backend (UTC) "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun parseMillisUtc(timeStamp: String) = sdf(DATE_TIME, true).parse(timeStamp)!!.time

    @JvmStatic
    fun parseReminderMillis(remindTs: String) = parseMillisUtc(remindTs)

    @JvmStatic
    fun parseDateTime(source: String, pattern: String, utc: Boolean) = sdf(pattern, utc).parse(source)!!.time

    @JvmStatic
    fun formatDateTime(millis: Long, pattern: String, utc: Boolean) = formatTimestamp(millis, pattern, utc)

    /** An alert's ISO UTC time stamp. */
    @JvmStatic
    fun parseDate(timeStamp: String): Date = sdf(ISO, true).parse(timeStamp)!!

    @JvmStatic
    fun parse(timeStamp: String) = parseDate(timeStamp)

    @JvmStatic
    fun parseDate(pattern: String, source: String): Date = sdf(pattern).parse(source)!!

    /** The last millisecond of the date's day. */
    @JvmStatic
    fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun getEndOfDay(date: Date) = endOfDay(date)

    @JvmStatic
    fun getMonthName(month: Int, short: Boolean): String =
        sdf(if (short) "MMM" else "MMMM").format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, month) }.time)

    @JvmStatic
    fun toCalendarDay(calendar: Calendar): CalendarDay = CalendarDay.from(calendar)

    /** A year written in four digits, not after this one. */
    @JvmStatic
    fun isValidYear(year: String) = year.length == 4 && year.toIntOrNull()?.let { it <= Calendar.getInstance().get(Calendar.YEAR) } == true
}
