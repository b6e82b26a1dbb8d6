/*
 * Wraps one private SharedPreferences file behind a single shared instance, with setters and
 * getters for a fixed set of keys plus generic Boolean and Int access under keys the caller
 * chooses. The backing store is a lateinit companion field, so init must run with a Context before
 * any other call, or Kotlin throws UninitializedPropertyAccessException. Every write goes through
 * apply, so later reads see the new value at once while the disk write happens in the background.
 * Each fixed-key getter picks its read call from a type fixed inside that getter, so only one
 * branch of its if-chain ever runs.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences

/**
 * The private constructor and the companion instance make this a single shared object that callers
 * reach through PreferenceStore.instance.
 */
internal class PreferenceStore private constructor() {
    companion object {
        /**
         * Kept in the companion rather than on the instance, so init sets it once and every method
         * reads the same store; any access before init throws.
         */
        private lateinit var sharedPreferences: SharedPreferences

        @JvmField val instance = PreferenceStore()
    }

    fun setApiKey(value:String){

        // Stored under "apikey", the same key getApiKey reads.
        sharedPreferences.edit().putString("apikey", value).apply()

    }

    fun getApiKey(): String {
        // type is fixed to String here, so only the getString branch below runs and the other
        // branches are never reached.
        val type =String::class

        val value = if (type == String::class) {
            // A missing key yields the empty default, and a non-String value stored under this key
            // makes getString throw ClassCastException.
            sharedPreferences.getString(
                "apikey",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "apikey",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "apikey",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "apikey",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "apikey",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "apikey",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        // The value comes from the getString branch, so it is a String and the cast holds.
        return value as String
    }

    fun setAppSource(value:String){

        sharedPreferences.edit().putString("app-source", value).apply()

    }

    fun getAppSource(): String {
        // Uses the same fixed-type dispatch as getApiKey, so it reads "app-source" as a String and
        // returns empty when the key is unset.
        val type =String::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "app-source",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "app-source",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "app-source",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "app-source",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "app-source",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "app-source",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as String
    }

    fun setPackageName(value:String){

        // Written under "package-name", which getPackageName reads back.
        sharedPreferences.edit().putString("package-name", value).apply()

    }

    fun getPackageName(): String {
        val type =String::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "package-name",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "package-name",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "package-name",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "package-name",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "package-name",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "package-name",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as String
    }


    fun setCurrentUser(value:String){

        // Stored as "curr_user". The id getter below reads a different key, "curr_usr_id", so
        // setting the user name leaves the id unchanged.
        sharedPreferences.edit().putString("curr_user", value).apply()

    }

    fun getCurrentUser(): String {
        val type =String::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "curr_user",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "curr_user",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "curr_user",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "curr_user",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "curr_user",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "curr_user",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as String
    }

    fun getCurrentUserId(): Int {
        // Int is fixed here, so the getInt branch runs and an unset id comes back as -1. No
        // dedicated setter for this key exists here, but putInt("curr_usr_id", n) writes it.
        val type =Int::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "curr_usr_id",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "curr_usr_id",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "curr_usr_id",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "curr_usr_id",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "curr_usr_id",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "curr_usr_id",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        // getInt yields a boxed Int, and this cast unboxes it.
        return value as Int
    }

    fun setLib(value:Boolean){

        // Stored as a real Boolean, so isLib must read it with getBoolean.
        sharedPreferences.edit().putBoolean("is_lib", value).apply()

    }

    fun isLib(): Boolean {
        // Only the getBoolean branch runs, so an unset flag reads as false.
        val type =Boolean::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "is_lib",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "is_lib",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "is_lib",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "is_lib",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "is_lib",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "is_lib",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as Boolean
    }


    fun setPhone(value:String){

        // Stored as a String under "phone", so any formatting is kept exactly as given.
        sharedPreferences.edit().putString("phone", value).apply()

    }

    fun getPhone(): String {
        // Reads "phone" through the String branch and returns the empty string when no phone has
        // been saved.
        val type =String::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "phone",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "phone",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "phone",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "phone",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "phone",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "phone",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as String
    }

    /**
     * Generic accessors share one file with the fixed keys above. For example, putBoolean("phone",
     * true) followed by getPhone() throws ClassCastException, because getString finds a Boolean
     * under that key.
     */
    fun putBoolean(key:String,value:Boolean){

        sharedPreferences.edit().putBoolean(key, value).apply()

    }

    /**
     * default is returned only when key is absent. A value of another type under key throws
     * instead of falling back to default.
     */
    fun getBoolean(key:String,default:Boolean): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }

    fun putInt(key:String,value:Int){

        sharedPreferences.edit().putInt(key, value).apply()

    }

    /**
     * Returns default only for a missing key. For example, getInt("curr_usr_id", 0) on a fresh
     * install returns 0, while getCurrentUserId returns -1.
     */
    fun getInt(key:String,default:Int): Int {
        return sharedPreferences.getInt(key, default)
    }

    /**
     * Must run before anything else, including the first touch of DeviceIdentity, whose companion
     * reads the device id while it initializes. MODE_PRIVATE limits the file to this app, and
     * repeat calls reassign the same named file.
     */
    fun init(context: Context) {
        sharedPreferences =
            context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
    }

    fun setSecurityDataMigrated( isMigrated: Boolean){
        // Routed through putPreference, which sends a Boolean to putBoolean under the migration
        // key.
        putPreference(sharedPreferences,"preference_is_security_data_migrated",value=isMigrated)
    }

    fun setDeviceId(value: String){
        // DeviceIdentity reads this value when its companion first loads, so a device id set after
        // that point is not reflected in its combined id.
        sharedPreferences.edit().putString("preference_device_id", value).apply()
    }


    fun getDeviceId(): String {
        // Reads the device id as a String and returns empty when none has been stored, in which
        // case the combined id is just "-".
        val type =String::class

        val value = if (type == String::class) {
            sharedPreferences.getString(
                "preference_device_id",
                ""
            ) as Any
        } else if (type == Int::class) {
            sharedPreferences.getInt(
                "preference_device_id",
                -1
            ) as Any
        } else if (type == Boolean::class) {
            sharedPreferences.getBoolean(
                "preference_device_id",
                false
            ) as Any
        } else if (type == Float::class) {
            sharedPreferences.getFloat(
                "preference_device_id",
                -1f
            ) as Any
        } else if (type == Long::class) {
            sharedPreferences.getLong(
                "preference_device_id",
                -1L
            ) as Any
        } else if (type == Set::class) {
            sharedPreferences.getStringSet(
                "preference_device_id",
                null
            ) as Any
        } else {
            throw UnsupportedOperationException("Not yet implemented")
        }

        return value as String
    }

    /**
     * Picks the Editor call from the runtime type of value. null is tested first and sent to
     * putString, and SharedPreferences treats a null string as removing the key rather than
     * storing a value.
     */
    fun putPreference(preferences: SharedPreferences,key: String, value: Any?) {

        if (value == null || value is String) {
            preferences.edit().putString(key, value).apply()
        } else if (value is Int) {
            // For example, putPreference(prefs, "k", 5) takes this branch, and a later getInt("k",
            // -1) returns 5.
            preferences.edit().putInt(key, value).apply()
        } else if (value is Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        } else if (value is Float) {
            preferences.edit().putFloat(key, value).apply()
        } else if (value is Long) {
            preferences.edit().putLong(key, value).apply()
        } else {
            // Any other type, such as Double or a Set, throws UnsupportedOperationException before
            // any edit is opened, so nothing is written.
            throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
