/*
 * Keeps SDK settings and campaign counters in one private SharedPreferences file, opened by
 * initPreference, which must run before any member that reads sharedPreferences. Typed values pass
 * through the generic get and set helpers, which pick the SharedPreferences getter or putter from
 * the value's type. Campaign counts and opened flags are stored as JSON object strings, and the
 * seen-campaign list as a JSON array string. Each update reads the string, parses it with Gson,
 * changes it in memory and writes the whole string back, so two callers updating at once can
 * overwrite each other.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SdkPreferenceUtil {

    interface OnSharedPreferenceChanged {
        fun onChanged(key: String)
    }

    /**
     * Lateinit, so reading it before initPreference throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    private var onSharedPreferenceChanged: OnSharedPreferenceChanged? = null

    private const val DEFAULT_USER_ID = "-1"

    fun initPreference(context: Context) {
        sharedPreferences = context.getSharedPreferences(
            "com_caltalio_krishe_kissan_diary", Context.MODE_PRIVATE
        )
    }

    /**
     * The reified type picks the getter. A null default becomes "", -1, false, -1f or -1L, so
     * get<Int>(prefs, "k") on a missing key gives -1, while get(prefs, "k", 0) gives 0. For Set
     * the default is passed through unchanged, so a missing key with no default yields null cast
     * to T. Any other type throws UnsupportedOperationException.
     */
    inline fun <reified T> get(
        preferences: SharedPreferences,
        key: String,
        defaultValue: T? = null
    ): T {

        return when (T::class) {
            String::class -> preferences.getString(key, defaultValue as? String ?: "") as T
            Int::class -> preferences.getInt(key, defaultValue as? Int ?: -1) as T
            Boolean::class -> preferences.getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> preferences.getFloat(key, defaultValue as? Float ?: -1f) as T
            Long::class -> preferences.getLong(key, defaultValue as? Long ?: -1L) as T
            Set::class -> preferences.getStringSet(key, defaultValue as? MutableSet<String>) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * A null value goes to putString, which SharedPreferences treats as removing the key. Types
     * other than the five listed, such as Double or Set, throw UnsupportedOperationException.
     */
    fun set(preferences: SharedPreferences, key: String, value: Any?) {
        when (value) {
            null, is String -> preferences.edit { putString(key, value) }
            is Int -> preferences.edit { putInt(key, value) }
            is Boolean -> preferences.edit { putBoolean(key, value) }
            is Float -> preferences.edit { putFloat(key, value) }
            is Long -> preferences.edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }


    fun clearPreferenceValue(key: String) {
        if (contains(key))
            sharedPreferences.edit { remove(key) }
    }

    private fun clearSharedPreference() {
        sharedPreferences.edit().clear().apply()
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Runs the block on a fresh editor and then calls apply(), which commits in memory at once and
     * writes to disk in the background.
     */
    private fun SharedPreferences.edit(l: SharedPreferences.Editor.() -> Unit) {
        edit().apply(l).apply()
    }



    fun setStartViewCount(value: Int) {
        sharedPreferences.edit {
            putInt(
                "preference_start_view_count",
                value
            )
        }
    }

    fun getStartViewCount(): Int =  get(
        sharedPreferences,
        "preference_start_view_count",
        defaultValue = 0
    )

    fun setCleverTapEnabled(isEnabled: Boolean){
        set(
            preferences = sharedPreferences,
            key = "preference_is_clevertap_enabled",
            value = isEnabled
        )
    }

    fun isCleverTapEnabled(): Boolean{
        return get(
            preferences = sharedPreferences,
            key = "preference_is_clevertap_enabled",
            defaultValue = false
        )
    }

    fun setUserId(value: String) {
        sharedPreferences.edit { putString("preference_user_id", value) }
    }

    /**
     * A missing id reads back as "-1", which callers can take as "no user set".
     */
    fun getUserId(): String = get(sharedPreferences, "preference_user_id", defaultValue = "-1")

    fun getAppLanguage(): String {
        return get(sharedPreferences, "preference_language", defaultValue = "en")
    }

    fun setAppLanguage(value: String) {
        set(sharedPreferences, "preference_language", value)
    }

    fun setName(value: String) {
        sharedPreferences.edit { putString("preference_name", value) }
    }

    fun getName(): String = get(sharedPreferences, "preference_name", defaultValue = "")

    fun setRewardID(value: Long) {
        set(sharedPreferences, "preference_reward_id", value)
    }

    fun getRewardID(): Long {
        return get(sharedPreferences, "preference_reward_id", -1L)
    }

    fun setInAppUpdateCounter(value:Int){
        set(sharedPreferences, "preference_in_app_update", value)
    }

    fun getInAppUpdateCounter(): Int {
        return get(sharedPreferences, "preference_in_app_update",0)
    }

    fun setYellowAiBotId(value: String) {
        sharedPreferences.edit { putString("preference_yellow_ai_bot_id", value) }
    }

    fun getYellowAiBotId(): String {
        return get(sharedPreferences, "preference_yellow_ai_bot_id", "")
    }

    fun setCampaignCounterMap(value: String) {
        sharedPreferences.edit { putString("preference_campaign_counter_map", value) }
    }

    fun getCampaignCounterMap(): String {
        return get(sharedPreferences, "preference_campaign_counter_map", "{}")
    }


    /**
     * The stored default "{}" parses to an empty map, so a fresh install starts with no campaigns.
     */
    private fun getCountMap(): MutableMap<String ,Int> {
        val mapType = object : TypeToken<MutableMap<String ,Int>>() {}.type
        return Gson().fromJson(getCampaignCounterMap(), mapType)
    }



    /**
     * Adds the campaign with count 1 only when it is absent, leaving existing counts unchanged,
     * and then always writes the map back.
     */
    private fun updateCampaignCount(campaignId: String) {

        //checking count map if the campaignId is there or not.
        val currentCounterMap = getCountMap()
        if (currentCounterMap[campaignId] == null) {
            //putting into counter map
            currentCounterMap[campaignId] = 1
        }
        val jsonCounterMap = Gson().toJson(currentCounterMap)
        setCampaignCounterMap(jsonCounterMap)
    }

    /**
     * Adds one to every stored campaign, so {"a":1,"b":3} becomes {"a":2,"b":4}. Assigning to keys
     * that already exist changes no keys during the forEach. It then raises the in-app update
     * counter by one, so a stored 0 becomes 1.
     */
    fun incrementCampaignCount(){
        val currentCounterMap = getCountMap()

        currentCounterMap.forEach {(key,value) ->
            val campaignId = key
            val currentCount = value
            if(currentCounterMap[campaignId] != null){
                currentCounterMap[campaignId] = currentCount + 1
            }
        }

        val jsonCounterMap = Gson().toJson(currentCounterMap)
        setCampaignCounterMap(jsonCounterMap)
        setInAppUpdateCounter(getInAppUpdateCounter() + 1)
    }

    /**
     * Registers the id before reading it, so the first call for "x" stores {"x":1} and returns 1.
     * After one incrementCampaignCount the same call returns 2.
     */
    fun getCampaignCount(id: String): Int {

        updateCampaignCount(id)
        //checking count map if the campaignId is there or not.

        val currentCounterMap  = getCountMap()
        val campaignCount = if(currentCounterMap.containsKey(id)){
            currentCounterMap[id] ?: 1
        }else{
            1
        }

        //returning Counter
        return campaignCount
    }

    private fun getAutoPopupCountMap(): MutableMap<String, Boolean> {
        val mapType = object : TypeToken<MutableMap<String ,Boolean>>() {}.type
        return Gson().fromJson(isCampaignOpenedCounterMap(), mapType)
    }

    fun setCampaignOpenedCounterMap(value: String) {
        sharedPreferences.edit { putString("preference_is_campaign_opened_counter_map", value) }
    }

    fun isCampaignOpenedCounterMap(): String {
        return get(sharedPreferences, "preference_is_campaign_opened_counter_map", "{}")
    }



    /**
     * True once setAutoPopupCountMap has recorded the id, whatever Boolean is stored for it.
     */
    fun getAutoPopupCampaignCount(id: String): Boolean {
        return getAutoPopupCountMap().containsKey(id)
    }

    /**
     * Records the campaign as opened with true. A campaign already in the map keeps its stored
     * value.
     */
    fun setAutoPopupCountMap(campaignId: String) {

        //checking count map if the campaignId is there or not.
        val currentCounterMap = getAutoPopupCountMap()
        if (currentCounterMap[campaignId] == null) {
            //putting into counter map
            currentCounterMap[campaignId] = true
        }
        val jsonCounterMap = Gson().toJson(currentCounterMap)
        setCampaignOpenedCounterMap(jsonCounterMap)
    }

    /**
     * The stored list starts as an empty string, which Gson parses to null, hence the fallback to
     * an empty array. The method returns true only for a non-empty id already in the list; every
     * other case returns false. With shouldPersist, an id that is not found is appended and the
     * list saved. An empty id is never matched, so it is appended again on each such call.
     */
    fun checkCampaignId(id: String, shouldPersist: Boolean = false): Boolean {
        val currentPreferenceMapPref = get(sharedPreferences, "preference_campaign_list", "")
        val list = arrayListOf<String>()
        Gson().fromJson(currentPreferenceMapPref, Array<String>::class.java).apply {
            list.addAll(this ?: emptyArray())
        }
        return if (id.isNotEmpty() && list.contains(id))
            true
        else {
            if (shouldPersist) {
                list.add(id)
                sharedPreferences.edit {
                    putString("preference_campaign_list",
                        Gson().toJson(list)
                    )
                }
            }
            false
        }
    }

}
