/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value to it and comparing
 * observers by their wrapped function.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.editactivity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to the given function
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two wrappers are equal when their functions are equal, so wrapping the same function twice
     * gives equal observers.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
}
