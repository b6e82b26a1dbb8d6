/*
 * Converts a Long between Kotlin DurationUnits through java TimeUnit. Both methods do the same
 * thing, and results past the Long range saturate instead of overflowing.
 */
package durations

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeUnitConverter {
    fun convertUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) : Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }

    fun convertTimeUnit(timeValue: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(timeValue, sourceUnit.toTimeUnit())
    }
}
