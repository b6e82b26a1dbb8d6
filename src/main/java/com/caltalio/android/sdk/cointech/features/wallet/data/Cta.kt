/*
 * Holds display text plus a click URL and a type, both typed Any.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class Cta(
    val click_url: Any,
    val text: String,
    val type: Any
)
