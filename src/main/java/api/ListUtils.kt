package api

/** True when both lists hold the same items in the same order. */
fun <T> List<T>.isSameList(other: List<T>): Boolean = this == other
