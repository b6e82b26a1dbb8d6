package api

import java.text.SimpleDateFormat
import java.util.Locale

/** An alert's time stamp (ISO, UTC) written for the screen in the phone's zone; the stamp itself when it does not parse. */
object TimestampFormatter {

    private fun write(timeStamp: String, pattern: String): String = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).format(DateUtils.parseDate(timeStamp))
    } catch (e: Exception) {
        timeStamp
    }

    /** The whole stamp, its date and its time. */
    fun splitTimestamp(timeStamp: String) =
        arrayOf(formatTimestamp(timeStamp), write(timeStamp, "dd MMM yyyy"), write(timeStamp, "hh:mm a"))

    fun splitParts(timeStamp: String) = splitTimestamp(timeStamp)

    fun formatTime(timeStamp: String) = write(timeStamp, "hh:mm a ")

    fun formatTimestamp(timeStamp: String) = write(timeStamp, "dd MMM yyyy, hh:mm a")

    fun format(timeStamp: String) = formatTimestamp(timeStamp)
}
