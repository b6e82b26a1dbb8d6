/*
 * Helpers for contact entries: they normalize phone numbers, test names for digits or punctuation,
 * and build two-letter initials.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

object MultipleContactsUtils {

    fun String?.cleanContactNumber() =
        if (this.isNullOrEmpty()) ""
        else {
            // Keeps only digits and dots; results of length 11, 12 or 13 are cut from the front
            // down to the last 10. For example, "+11 22233 34444" becomes "112223334444" (12
            // characters) and then "2223334444". Any other length is returned unchanged.
            val pattern = Regex("[^\\d.]")
            var contact = pattern.replace(this, "")
            when (contact.length) {
                11 -> {
                    // compressing the length from 11 to 10
                    contact = contact.substring(1)
                    contact
                }
                12 -> {
                    // compressing the length from 12 to 10
                    contact = contact.substring(2)
                    contact
                }
                13 -> {
                    // compressing the length from 13 to 10
                    contact = contact.substring(3)
                    contact
                }
                else -> {
                    contact
                }
            }
        }

    fun containsAnySpecialChars(str: String): Boolean {
        // True when any character is a digit or one of the listed punctuation marks; letters,
        // spaces and other symbols don't count.
        return str.any { it.isDigit() || "!@#$%&*()\'+,-./:;<=>?[]^_`{|}".contains(it) }

    }

    // initials of the first two words only
    fun generateTwoChars(str: String): String {
        // Splitting on runs of whitespace after trimming means blank input yields a single empty
        // word.
        val words = str.trim().split("\\s+".toRegex()).toTypedArray()
        val builder = StringBuilder()
        // For example, "  red fox jumps " gives "rf", a single word gives one letter, and blank
        // input gives "".
        if (words.isNotEmpty() && words[0].trim().isNotEmpty()) {
            builder.append(words[0].trim(), 0, 1)
        }
        if (words.size > 1 && words[1].trim().isNotEmpty()) {
            builder.append(words[1].trim(), 0, 1)
        }
        return builder.toString()
    }
}
