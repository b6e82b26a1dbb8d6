package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Utility helper for managing the application's language preference and
 * providing localized resources.  This class stores the user's chosen
 * language in {@link SharedPreferences} and provides helper methods to
 * persist it and to build contexts and resources for a given language.
 */
public class LocaleHelper {

    /**
     * Return the language code previously saved in shared preferences.  If
     * there is no stored value, returns "en" by default.
     *
     * @param context a context used to access SharedPreferences
     * @return the ISO language code (e.g. "en", "hi")
     */
    public static String getSavedLanguage(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Same key as saveLanguage; the two must stay equal. Without a stored value this gives
        // "en".
        return sp.getString("key_language_name", "en");
    }

    public static String getLanguage(Context context) {
        return getSavedLanguage(context);
    }

    /**
     * Build a Resources object that reflects the given locale, without
     * changing the given context's configuration.
     *
     * @param context the base context from which to create a new configuration
     * @param locale  the desired locale
     * @return a Resources instance configured for the provided locale
     */
    @NonNull
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration conf = context.getResources().getConfiguration();
        // getConfiguration returns the live object; changing it in place would alter the caller's
        // own resources.
        conf = new Configuration(conf);
        conf.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * Persist the given language code into SharedPreferences using a
     * synchronous commit.
     *
     * @param context the context used to obtain the preference manager
     * @param lang    the language code to save
     */
    private static void saveLanguage(Context context, String lang) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes before returning, so a read right after, such as on a restart, sees the
        // new code; it blocks the calling thread meanwhile.
        sp.edit().putString("key_language_name", lang).commit();
    }

    /**
     * Wraps a base context with the user's saved language.
     *
     * @param base the context to wrap
     * @return a new context configured with the saved locale, or with "en"
     *         if no language has been saved
     */
    public static Context applySavedLanguage(Context base) {
        String lang = getSavedLanguage(base);
        return applyLocale(base, lang);
    }

    /**
     * Sets the application's locale to the provided language code.  This
     * persists the choice and wraps the given base context with the new
     * locale.
     *
     * @param base the context to wrap
     * @param lang the ISO code for the language (e.g. "hi")
     * @return a new context with the given locale applied
     */
    public static Context setLanguage(Context base, String lang) {
        // Save preference
        saveLanguage(base, lang);
        // Apply new locale
        return applyLocale(base, lang);
    }

    /**
     * Internal helper to configure a context with the provided language.
     * Sets the default Locale and creates a context with a copy of the
     * resources configuration set to that locale.
     *
     * @param context the base context
     * @param lang    the ISO language code
     * @return a context configured with the new locale
     */
    private static Context applyLocale(Context context, String lang) {
        // Only a language is set, no country: "hi" gives the locale hi.
        Locale locale = new Locale(lang);
        // Changes the process-wide default as well, so any formatting that relies on the default
        // locale follows the chosen language.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        conf.setLocale(locale);
        // The context passed in keeps its old locale; only the returned one uses the new one.
        return context.createConfigurationContext(conf);
    }
}
