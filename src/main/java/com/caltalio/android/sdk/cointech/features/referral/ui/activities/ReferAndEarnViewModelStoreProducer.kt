/*
 * Lazily returns the activity's ViewModelStore, so view models obtained through it share the
 * activity's lifetime.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReferAndEarnViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
