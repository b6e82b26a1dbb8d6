package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies the view model creation extras, falling back to the activity's defaults.
class AddGeofenceCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: this.thisViewModels.defaultViewModelCreationExtras
    }
}
