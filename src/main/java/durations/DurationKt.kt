package durations

import kotlin.time.DurationUnit

fun Long.toDuration(unit: DurationUnit): Long {
    // Values whose nanosecond form fits are stored as nanoseconds. Larger ones are stored as
    // milliseconds, clamped to 2^62-1 so the shift plus tag bit stays within Long. For example, 1
    // s becomes 1_000_000_000 ns, raw 2_000_000_000.
    val maxNanos = TimeUnitConverter.convertTimeUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNanos..maxNanos) {
        encodeNanos(TimeUnitConverter.convertTimeUnit(this, unit, DurationUnit.NANOSECONDS))
    } else {
        encodeMillis(TimeUnitConverter.convertUnit(this, unit, DurationUnit.MILLISECONDS).coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

internal fun durationOfMillis(normalMillis: Long): Long = encodeMillis(normalMillis)

// The lowest bit set marks a value stored in milliseconds.
private fun encodeMillis(normalMillis: Long): Long = DurationValue.encode((normalMillis shl 1) + 1)

// The lowest bit cleared marks a value stored in nanoseconds.
private fun encodeNanos(normalNanos: Long): Long = DurationValue.encode(normalNanos shl 1)
