package durations

object TimeUnitConverter {
    fun convertUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) : Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }

    fun convertTimeUnit(timeValue: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(timeValue, sourceUnit.toTimeUnit())
    }
}
