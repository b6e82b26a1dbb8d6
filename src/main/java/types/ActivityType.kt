package types

/** The kinds of entry on a people-ledger channel, as the backend names them in activity_type. */
enum class ActivityType(val value: String) {
    TRANSACTION("transaction"),
    REMINDER("reminder"),
    MESSAGE("message")
}
