/*
 * Reads and writes single settings through static getters and setters over the same user-details
 * preferences file that MyApplication uses, plus a separate file for the push token. Each setter
 * opens an editor, puts one key and calls apply, so later reads see the value at once while the
 * disk write happens in the background. Each getter returns a fixed default (0, false, an empty
 * string or an empty set) when its key was never written. Two feature checks test a tractor's
 * feature bit mask against a flag.
 */
package com.caltalio.lib.traclytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltalio.lib.traclytics.models.Tractor;

import java.util.HashSet;
import java.util.Set;

import api.AppConstants;
import api.TractorDataHelper;

public class UserPreferences {

    public static void initialize(Context context) {

    }

    /**
     * Stores the value unchanged; getTransactionSyncTime reads it back and returns 0 until it is
     * first written.
     */
    public static void setTransactionSyncTime(Context context, long timestampInSeconds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("settings_transaction_sync_time", timestampInSeconds);
        editor.apply();
    }

    /**
     * Kept in its own preferences file under the key "token", apart from the user-details file.
     */
    public static void setFcmToken(Context context, String token) {

        SharedPreferences userDetails = context.getSharedPreferences("COM_CARNOT_FCM_TOKEN", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putString("token", token);
        editor.apply();
    }

    /**
     * False until setAccountingGuideShown stores true.
     */
    public static boolean isAccountingGuideShown(Context context) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getBoolean("displayed_accounting_guide", false);
    }

    /**
     * 0 means no customer pull sync time has been stored yet; getCustomerSyncTime uses a different
     * key with the same default.
     */
    public static long getCustomerPullSyncTime(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getLong("settings_customer_pull_sync_time", 0);
    }

    public static long getCustomerSyncTime(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getLong("settings_customer_sync_time", 0);
    }

    /**
     * Returns the stored set, or a new empty HashSet when none exists. On Android the set returned
     * for a stored key should not be changed in place, so copy it before adding ids and pass the
     * copy to setDeletedPatchIds.
     */
    public static Set<String> getDeletedPatchIds(Context context) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getStringSet("key_deleted_patch_ids", new HashSet<>());
    }

    public static long getFirstHomeLaunch(Context context){

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getLong("FIRST_HOME_LAUNCH",0);
    }

    /**
     * The primitive read is boxed on return, so the result is never null and defaults to false.
     */
    public static Boolean getForceLead(Context context) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getBoolean("key_force_lead",false);
    }

    /**
     * Returns an empty string when no form link has been stored.
     */
    public static String getFormLink(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getString("key_form_link","");
    }

    /**
     * Both sync counters start at 0 and only change through their setters.
     */
    public static int getFuelSyncCount(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getInt("key_fuel_sync_count", 0);
    }

    /**
     * 0 means no sync attempt time has been recorded yet.
     */
    public static long getLastSyncAttemptTime(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getLong("settings_last_sync_attempt_time",0);
    }

    public static int getServicingSyncCount(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getInt("key_servicing_sync_count", 0);
    }

    public static long getTransactionPullSyncTime(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getLong("settings_transaction_pull_sync_time", 0);
    }

    public static long getTransactionSyncTime(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);

        return userDetails.getLong("settings_transaction_sync_time", 0);
    }

    /**
     * Looks up the tractor for the selected device pk, then requires every bit of flag to be set
     * in its feature mask. A mask of 11 (binary 1011) with flag 3 gives 3, so true; with flag 6 it
     * gives 2, so false. A flag of 0 is true for any tractor found, and no tractor gives false.
     */
    public static boolean hasFeatureEnabled(Context context, int flag) {
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, context);

        if (tractor == null) {
            return false;
        }
        return (tractor.getFeature_enables() & flag) == flag;
    }

    /**
     * Same bit test as hasFeatureEnabled, but on a tractor the caller already holds, so no lookup
     * happens.
     */
    public static boolean hasFeatureEnabledFor(Context context, int flag, Tractor tractor) {

        if (tractor == null) {
            return false;
        }
        return (tractor.getFeature_enables() & flag) == flag;
    }

    public static void setAccountingGuideShown(Context context,boolean shown){
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putBoolean("displayed_accounting_guide", shown);
        editor.apply();
    }

    public static void setCustomerPullSyncTime(Context context, long timestampInSeconds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("settings_customer_pull_sync_time", timestampInSeconds);
        editor.apply();
    }

    public static void setCustomerSyncTime(Context context, long timestampInSeconds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("settings_customer_sync_time", timestampInSeconds);
        editor.apply();
    }

    /**
     * putStringSet stores the set's contents at this call. Handing back the very instance from
     * getDeletedPatchIds after changing it may not persist, so pass a new set.
     */
    public static void setDeletedPatchIds(Context context, Set<String> deletedPatchIds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putStringSet("key_deleted_patch_ids", deletedPatchIds);
        editor.apply();
    }

    /**
     * Stored as given; getFirstHomeLaunch returns 0 until it is written.
     */
    public static void setFirstHomeLaunch(Context context, long timestampInSeconds){

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("FIRST_HOME_LAUNCH", timestampInSeconds);
        editor.apply();
    }

    /**
     * Read back through getForceLead, which defaults to false.
     */
    public static void setForceLead(Context context, boolean forceLead) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putBoolean("key_force_lead", forceLead);
        editor.apply();
    }

    public static void setFormLink(Context context, String link) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putString("key_form_link", link);
        editor.apply();
    }

    /**
     * Overwrites the count rather than adding to it; callers read, change and write it back
     * themselves.
     */
    public static void setFuelSyncCount(Context context, int count) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putInt("key_fuel_sync_count", count);
        editor.apply();
    }

    public static void setLastSyncAttemptTime(Context context, long timeStampInSeconds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("settings_last_sync_attempt_time", timeStampInSeconds);
        editor.apply();
    }

    public static void setServicingSyncCount(Context context, int count) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putInt("key_servicing_sync_count", count);
        editor.apply();
    }

    public static void setTagUpdated(Context context, int updated) {
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putInt("key_tag_updated", updated);
        editor.apply();
    }

    /**
     * Pairs with getTransactionPullSyncTime, which returns 0 until this is first called.
     */
    public static void setTransactionPullSyncTime(Context context, long timestampInSeconds) {

        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();

        editor.putLong("settings_transaction_pull_sync_time", timestampInSeconds);
        editor.apply();
    }
}
