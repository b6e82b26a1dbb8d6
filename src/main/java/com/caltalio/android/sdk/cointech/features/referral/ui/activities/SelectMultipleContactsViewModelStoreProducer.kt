/*
 * Returns the activity's viewModelStore on each call, so ViewModels obtained through it are kept
 * in that activity's store.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SelectMultipleContactsViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
