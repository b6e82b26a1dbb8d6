/*
 * Wraps a result state: Success carries data, Loading nothing, Error a message plus optional data.
 */
package com.caltalio.android.sdk.cointech.network

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Loading<T> : Resource<T>()
    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)
}
