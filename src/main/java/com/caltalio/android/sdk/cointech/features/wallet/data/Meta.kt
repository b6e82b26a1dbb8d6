/*
 * Pairs a Double amount with an asset value typed Any, which callers must cast.
 */
package com.caltalio.android.sdk.cointech.features.wallet.data

data class Meta(
    val amount: Double,
    val asset: Any
)
