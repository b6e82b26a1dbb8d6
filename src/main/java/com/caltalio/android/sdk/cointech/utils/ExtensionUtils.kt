package com.caltalio.android.sdk.cointech.utils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [execute] in a child coroutine and passes any thrown exception to [onException].
 */
private suspend fun apiCall(execute: suspend () -> Unit, onException: (Exception) -> Unit) {
    coroutineScope {
        launch {
            try {
                execute()
            } catch (e: Exception) {
                onException(e)
            }
        }
    }
}
