package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.XmlResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;

import api.AppConstants;
import api.TractorDataHelper;
import io.realm.Realm;
import logging.Logger;

/** The settings: the tractor's profile, adding or replacing a tractor, its subscription, the unit of area, accounting, and logging out. */
public class SettingsActivity extends BaseActivity2 {
    private static final String LOGIN = "com.caltalio.lib.traclytics.activities.login.LoginV2Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).getInt("curr_usr_id", -1) == -1) {
            startActivity(new Intent().setClassName(this, LOGIN).putExtra("SETTINGS_REDIRECT_TO_LOGIN", true));
            finish();
            return;
        }
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragment {
        /** Acres to each of area_unit_options: Acres, Bigha, Guntha, Hectare, Biswa. */
        private static final float[] AREA_FACTORS = {1f, 1.6f, 40f, 0.404686f, 32f};

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(XmlResourceIds.pref_main);
            open(StringResourceIds.key_edit_tractor, "com.caltalio.lib.traclytics.activities.newScreens.EditTractorProfileActivity");
            findPreference(getString(StringResourceIds.key_add_tractor)).setOnPreferenceClickListener(p -> {
                new AlertDialog.Builder(getActivity()).setTitle(StringResourceIds.add_or_replace).setMessage(StringResourceIds.add_replace_existing_tractor)
                        .setPositiveButton(StringResourceIds.add_new, (d, w) -> startActivity(new Intent().setClassName(getActivity(),
                                "com.caltalio.lib.traclytics.activities.newScreens.PasscodeVerificationActivity").putExtra("forceAdd", true)))
                        .setNegativeButton(StringResourceIds.replace, (d, w) -> startActivity(new Intent().setClassName(getActivity(),
                                "com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionDetailsActivity").putExtra("forceAdd", true)))
                        .show();
                return true;
            });
            open(StringResourceIds.key_subscription_validity, "com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionDetailsActivity");
            open(StringResourceIds.key_accounting, "com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard.AccDashboardActivity");
            findPreference(getString(StringResourceIds.key_unit_of_area)).setOnPreferenceChangeListener((p, unit) -> {
                float factor = AREA_FACTORS[((ListPreference) p).findIndexOfValue((String) unit)];
                p.getSharedPreferences().edit().putFloat("key_area_conversion_factor", factor).apply();
                return true;
            });
            findPreference(getString(StringResourceIds.key_logout)).setOnPreferenceClickListener(p -> {
                Context context = getActivity();
                logout(context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE), context, true, 0);
                TractorDataHelper.startActivityClearTop(new Intent().setClassName(context, LOGIN), context);
                return true;
            });
        }

        private void open(int key, String className) {
            Preference preference = findPreference(getString(key));
            preference.setOnPreferenceClickListener(p -> {
                startActivity(new Intent().setClassName(getActivity(), className));
                return true;
            });
        }
    }

    /** Registers the FCM token for a user (0 when logging out) and organisation; true once the request is sent. */
    public static boolean sendFcmToken(String fcmToken, int userId, Integer orgId) {
        return TractorDataHelper.registerFcmToken(fcmToken, userId, orgId).has("reg_id");
    }

    /**
     * Forgets the signed-in user: the user's prefs, the stored tractor data and the selected tractor.
     * reason: 0 user's choice, 1 session expired or demo, 2 device replaced, 3 library mode.
     */
    public static void logout(SharedPreferences preferences, Context context, boolean tokensRemoved, int reason) {
        Logger.log("Logout, reason %s, tokens removed %s", reason, tokensRemoved);
        preferences.edit().clear().apply();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        AppConstants.SELECTED_DEVICE_PK = -1;
        AppConstants.tractorNames = null;
        AppConstants.tractorDevicePks = null;
        Toast.makeText(context, StringResourceIds.logout_toast, Toast.LENGTH_SHORT).show();
    }
}
