/*
 * Reports either a list result or an error text, and 'in T' lets a DataListener<Any> accept lists
 * of any element type.
 */
package com.caltalio.android.sdk.cointech.helper

interface DataListener<in T> {
    fun onError(message: String)
    fun onSuccess(data: List<T>)
}
