/*
 * Suspend action that saves a list of security alerts through the repository's local data source,
 * using the same insert call as StoreSecurityAlerts.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import kotlinx.coroutines.CoroutineScope

internal class StoreOverSpeedAlerts(val data: List<SecurityAlerts>?,
    val repository: SecurityRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope)
    {
        // Null lists are skipped.
        if (data != null) {
            repository.securityLocalDataSource.insert(data
            )
        }
    }
}
