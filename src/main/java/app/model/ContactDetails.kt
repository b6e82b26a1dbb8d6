/*
 * Immutable name and number pair with value-based equality from the data class.
 */
package app.model

data class ContactDetails(
    val name: String,
    val number: String
)
