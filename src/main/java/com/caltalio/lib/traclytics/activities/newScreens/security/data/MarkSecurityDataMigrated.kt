/*
 * Marks security data as migrated in the preference store when invoked.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import app.media.PreferenceStore

internal object MarkSecurityDataMigrated :
    (Throwable?) -> Unit {
    /**
     * Ignores the throwable.
     */
    override operator fun invoke(throwable: Throwable?) {
        PreferenceStore.instance.setSecurityDataMigrated(true)
    }
}
