/*
 * Stores the chosen language code in the default SharedPreferences under "key_language_name",
 * falling back to "en", and builds Contexts configured for that locale. setLocale applies the
 * stored code, while setNewLocale saves a new one before applying it. Each call also sets the
 * process-wide default Locale. The returned Context must be used for resources to reflect the
 * language.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager

import java.util.Locale

object LocaleManager {

    const val LANGUAGE_ENGLISH = "en"

    /**
     * get application current language
     */
    @JvmStatic
    fun getLanguage(context: Context?): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("key_language_name", LANGUAGE_ENGLISH)
    }

    /**
     * set application language and commit
     * @param context
     * @param language
     */
    private fun persistLanguage(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // commit() writes synchronously, so the new value is stored before updateResources runs.
        preferences.edit()
            .putString("key_language_name", language)
            .commit()
    }

    @JvmStatic
    fun setLocale(c: Context): Context? {
        return updateResources(c, getLanguage(c))
    }

    @JvmStatic
    fun setNewLocale(c: Context, language: String): Context? {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    private fun updateResources(context: Context, language: String?): Context {
        // The passed context is left unchanged; only the returned configuration context uses the
        // new locale.
        val locale = Locale(language ?: LANGUAGE_ENGLISH)
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // From API 24 the first entry of the locale list is used; older versions read the single
        // locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    }
}
