/*
 * Holds endpoint strings that start empty; firebaseBESyncUrl gives outside callers a read-only
 * view of FIREBASE_BE_SYNC_URL.
 */
package com.caltalio.android.sdk.cointech.network

object NetworkURL {
    internal var BASE_URL = ""
    val firebaseBESyncUrl: String
        get() = FIREBASE_BE_SYNC_URL
    internal var FIREBASE_BE_SYNC_URL = ""
    internal val REWARD_STAGING_URL = "https://service-staging.example"
    internal val REWARD_PROD_URL = "https://service.example"
    internal var REWARD_Final_URL = ""
}
