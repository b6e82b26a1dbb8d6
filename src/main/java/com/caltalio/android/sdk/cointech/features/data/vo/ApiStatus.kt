/*
 * Request states whose message and data live on shared enum singletons.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

enum class ApiStatus(var message: String = "", var data: Any? = null) {
    PROGRESS, SUCCESSFUL, UNSUCCESSFUL, ERROR
}
