/*
 * Immutable, all-nullable strings for income, expense, date and type, compared by value.
 */
package app.model

data class PeopleSummary(
    val income: String?,
    val expense: String?,
    val date: String?,
    val type: String?
)
