package com.caltalio.lib.traclytics.base

/**
 * A generic class that holds status of a data or a network call.
 *
 */
class Resource<out T>(val status: Status2, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?, message: String?): Resource<T> {
            return Resource(Status2.SUCCESS, data, message)
        }

        /**
         * Unlike success and loading, an error always carries a message.
         */
        fun <T> error(data: T?, msg: String): Resource<T> {
            return Resource(Status2.ERROR, data, msg)
        }

        fun <T> loading(data: T?, message: String?): Resource<T> {
            return Resource(Status2.LOADING, data, message)
        }
    }

    enum class Status2 {
        /**
         * None of the factories here produces INIT.
         */
        SUCCESS, ERROR, LOADING, INIT
    }
}
