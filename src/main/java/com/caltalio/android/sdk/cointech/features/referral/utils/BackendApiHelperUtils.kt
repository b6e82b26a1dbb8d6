/*
 * Turns a value into an org.json JSONObject by serializing it with Gson, then parsing that JSON
 * text.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object BackendApiHelperUtils {

    @Throws(JSONException::class)
    fun Any?.toJsonObject():JSONObject{
        val gson = Gson()
        return JSONObject(gson.toJson(this))
    }
}
