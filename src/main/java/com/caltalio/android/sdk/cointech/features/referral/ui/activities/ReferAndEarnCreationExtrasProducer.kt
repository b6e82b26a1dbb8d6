/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one is
 * provided, otherwise the activity's default extras.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReferAndEarnCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
