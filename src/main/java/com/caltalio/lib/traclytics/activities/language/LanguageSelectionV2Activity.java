/*
 * Lets the user pick an app language. The starting choice is the device's first system locale, or
 * "en" when that code is not in AppConstants.LANGUAGE_CODES. Each tap in the list updates
 * selectedLanguage and redraws the heading and button text from resources for that locale, but
 * does not apply the choice. Only the Next button applies the language through LocaleHelper, logs
 * it to analytics, marks the language screen as shown, and opens onboarding or the new-user home
 * screen depending on a saved flag.
 */
package com.caltalio.lib.traclytics.activities.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.DataBindingUtil;

import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.onboarding.OnBoardingActivity;
import com.caltalio.lib.traclytics.base.BaseActivity2;

import java.util.HashMap;
import java.util.Locale;

import app.language.LanguageAdapter;

import app.analytics.Analytics;

import api.AppConstants;
import api.LocaleHelper;

import app.databinding.ActivityLanguageSelectionV2Binding;

import kotlin.Unit;

public class LanguageSelectionV2Activity extends BaseActivity2 {
    private ActivityLanguageSelectionV2Binding binding;
    private LanguageAdapter languageAdapter;
    private String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection_v2);
        // Resources.getSystem() reads the device-wide configuration rather than this activity's,
        // so the starting choice follows the system setting.
        Locale systemFirstLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        logging.Logger.log("systemLocale : %s", systemFirstLocale.getLanguage());
        selectedLanguage = systemFirstLocale.getLanguage();

        //send event
        HashMap<String, String> defaultLanguage = new HashMap<>();
        // The analytics event records the raw system language before the fallback below, so
        // unsupported codes are still reported.
        defaultLanguage.put("user_default_language", selectedLanguage);
        Analytics.INSTANCE.trackEvent("default_language", this, defaultLanguage);

        // Fall back to English when the system language is not supported
        if (!AppConstants.LANGUAGE_CODES.contains(selectedLanguage)) {
            // For example, a system language not listed in LANGUAGE_CODES ends up here as "en",
            // and that is what the adapter and texts start from.
            selectedLanguage = "en";
        }

        // The adapter starts from the resolved code and reports taps to onLanguageSelected.
        languageAdapter = new LanguageAdapter(true,
                selectedLanguage,
                this::onLanguageSelected);
        binding.itemList.setAdapter(languageAdapter);

        binding.actionButton.setOnClickListener(this::onNextClicked);

        updateLocalizedTexts();

    }

    /**
     * The callback's Kotlin function type expects a Unit result, so this returns null from Java.
     * It only changes what is displayed; nothing is stored until Next is pressed.
     */
    private Unit onLanguageSelected(String item) {
        selectedLanguage = item;
        updateLocalizedTexts();
        return null;
    }

    private void onNextClicked(View v) {
        saveLanguageAndProceed(selectedLanguage);
    }

    private void saveLanguageAndProceed(String languageCode) {

        // The language is applied before the next activity is started.
        LocaleHelper.setLanguage(this, languageCode);

        Bundle params = new Bundle();
        params.putString("user_language", languageCode);
        Analytics.INSTANCE.logFirebaseEvent("language", params);
        HashMap<String, String> languageMap = new HashMap<>();
        languageMap.put("user_language", languageCode);
        Analytics.INSTANCE.trackEvent("language", this, languageMap);

        // The onboarding flag lives in its own preferences file whose name equals its key. The
        // default of false sends first-time users to onboarding.
        SharedPreferences onboardingPref = getSharedPreferences("APP_ON_BOARDING_SHOWN", MODE_PRIVATE);
        boolean onboardingShown = onboardingPref.getBoolean("APP_ON_BOARDING_SHOWN", false);

        SharedPreferences sharedPreferences = this.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("APP_LANGUAGE_SCREEN_SHOWN", true);
        // commit writes synchronously, so the flag is stored before the task is cleared and the
        // next screen starts.
        editor.commit();

        Intent intent = null;
        // Both branches use NEW_TASK with CLEAR_TASK, which removes this screen from the back
        // stack so Back cannot return to it.
        if (!onboardingShown) {
            intent = new Intent(this, OnBoardingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            intent = new Intent(this, NewUserHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    /**
     * Builds a Resources object for the selected locale, so these two views preview the choice
     * before it is applied app-wide.
     */
    private void updateLocalizedTexts() {
        Resources localizedResource = LocaleHelper.getLocalizedResources(this, new Locale(selectedLanguage));
        binding.emptyText.setText(localizedResource.getString(R.string.select_language));
        binding.actionButton.setText(localizedResource.getString(R.string.next));
    }
}
