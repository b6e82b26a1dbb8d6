package api

/** Shows the security alerts' UTC time stamps (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') in local time. */
object TimestampFormatter {

    private fun local(timeStamp: String, pattern: String) =
        DateUtils.formatTimestamp(DateUtils.parseDate(timeStamp).time, pattern)

    /** [day of week, date, time], e.g. [Fri, 11 Dec, 10:30 PM]. */
    fun splitTimestamp(timeStamp: String): Array<String> =
        arrayOf(local(timeStamp, "EEE"), local(timeStamp, "dd MMM"), local(timeStamp, "hh:mm a"))

    fun splitParts(timeStamp: String) = splitTimestamp(timeStamp)

    fun formatTime(timeStamp: String) = local(timeStamp, "hh:mm a ")

    fun format(timeStamp: String) = local(timeStamp, "dd MMM yyyy, hh:mm a")

    fun formatTimestamp(timeStamp: String) = local(timeStamp, "dd MMM yyyy")
}
