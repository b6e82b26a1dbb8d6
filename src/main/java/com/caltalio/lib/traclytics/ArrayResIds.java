/*
 * Holds named int constants, one per array entry, with values rising in declaration order but
 * skipping one number. As static final literals they are inlined by the compiler into the code
 * that reads them, so changing a value means recompiling every caller.
 */
package com.caltalio.lib.traclytics;

public final class ArrayResIds {
    public static final int area_unit_options = 2130903040;

    public static final int billing_unit_options = 2130903041;

    public static final int crops_list = 2130903042;

    public static final int list_preference_entries = 2130903044;

    public static final int list_preference_entry_values = 2130903045;

    public static final int months = 2130903046;

    public static final int multi_select_list_preference_default_value = 2130903047;

    public static final int pref_example_list_titles = 2130903048;

    public static final int pref_example_list_values = 2130903049;

    public static final int pref_language_entries = 2130903050;

    public static final int pref_language_values = 2130903051;

    public static final int pref_sync_frequency_titles = 2130903052;

    public static final int pref_sync_frequency_values = 2130903053;
}
