/*
 * Wraps a Kotlin function as a LiveData Observer that hands every received value to that function.
 */
package com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NewUserHomeFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality follows the wrapped function rather than the adapter instance, so two adapters
     * around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Derived from the same delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
