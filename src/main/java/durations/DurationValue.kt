package durations

/** A duration's raw value: the count shifted left one bit, the lowest bit marking milliseconds (set) or nanoseconds. */
internal object DurationValue {
    fun encode(rawValue: Long): Long = rawValue
}
