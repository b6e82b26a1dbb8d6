package com.caltalio.lib.traclytics.base

/**
 * A generic class that holds status of a data or a network call.
 *
 */
class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?, message: String?): Resource<T> {
            return Resource(Status.SUCCESS, data, message)
        }

        fun <T> error(data: T?, msg: String): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?, message: String?): Resource<T> {
            return Resource(Status.LOADING, data, message)
        }
    }

    enum class Status {
        SUCCESS, ERROR, LOADING, INIT
    }
}
