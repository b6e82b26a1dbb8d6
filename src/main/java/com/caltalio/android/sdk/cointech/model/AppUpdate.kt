/*
 * Mutable update details in which latestVersionCode, minVersionCode and url have no default, so
 * every caller must pass them.
 */
package com.caltalio.android.sdk.cointech.model

data class AppUpdate(
        var latestVersion:Any? = "",
        var latestVersionCode: Int?,
        var minVersionCode: Int?,
        var url: String?,
        var releaseNotes:Any? = "",
        var checkForUpdateCount: Int = 0
)
