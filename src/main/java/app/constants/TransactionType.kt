package app.constants

/** The work type of a ledger entry, as stored in activity_details.work_type. */
enum class TransactionType(val value: String) {
    INITIAL_EXPENSE("initial_expense"),
    OTHERS("others")
}
