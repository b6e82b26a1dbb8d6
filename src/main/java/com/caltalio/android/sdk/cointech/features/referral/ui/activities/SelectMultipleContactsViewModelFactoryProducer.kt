/*
 * Returns the activity's defaultViewModelProviderFactory on each call, reading the property when
 * invoked rather than when this object is constructed.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SelectMultipleContactsViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
