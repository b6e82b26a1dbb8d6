/*
 * Lazily returns the activity's default ViewModel factory, for use as the factory producer in a
 * view model lookup.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReferAndEarnViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
