/*
 * Generic response envelope that Gson fills, holding a status flag, a message and a payload of
 * type T.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response

open class BaseResponse<T> {
    private var data: T? = null;
    private var status: Boolean = false;
    private val message: String = "";

    /**
     * Null if the JSON had no data.
     */
    fun getData(): T? {
        return data
    }
    fun getMessage(): String {
        return message
    }
    fun getStatus(): Boolean {
        return status
    }
}
