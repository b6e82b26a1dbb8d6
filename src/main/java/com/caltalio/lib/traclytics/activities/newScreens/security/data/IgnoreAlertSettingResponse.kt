package com.caltalio.lib.traclytics.activities.newScreens.security.data

import kotlinx.coroutines.CoroutineScope

internal class IgnoreAlertSettingResponse(val data: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope)
    {
        // Nothing is written to the database for this call.
    }
}
