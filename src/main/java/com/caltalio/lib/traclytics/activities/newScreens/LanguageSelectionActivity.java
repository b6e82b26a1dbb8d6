/*
 * Lets the user pick the app language from eight flag images, then moves on to onboarding or
 * login. ButterKnife binds the views in onCreate, and setClickListeners attaches one shared
 * listener to every flag. Each tap dims the chosen flag, relabels the confirm button in that
 * language and applies the locale at once. The choice lives in selectedLanguage and selectedView
 * between taps. onConfirmClicked reads selectedLanguage and a stored onboarding flag to choose the
 * next screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.onboarding.OnBoardingActivity;

import api.LocaleHelper;

public class LanguageSelectionActivity extends AppCompatActivity {

    /**
     * Empty until a flag is tapped. onConfirmClicked treats the empty string as "nothing chosen"
     * and refuses to continue.
     */
    private String selectedLanguage = "";

    /**
     * The flag currently shown as selected, kept so the next tap can restore its alpha. It is null
     * before the first tap.
     */
    private View selectedView = null;
    @BindView(IdResources.english)
    public ImageView imageViewEnglish;
    @BindView(IdResources.hindi)
    public ImageView imageViewHindi;
    @BindView(IdResources.kannada)
    public ImageView imageViewKannada;
    @BindView(IdResources.marathi)
    public ImageView imageViewMarathi;
    @BindView(IdResources.telegu)
    public ImageView imageViewTelegu;
    @BindView(IdResources.tamil)
    public ImageView imageViewTamil;
    @BindView(IdResources.bengali)
    public ImageView ivBengali;
    @BindView(IdResources.gujarati)
    public ImageView ivGujarati;
    @BindView(IdResources.confirm_btn)
    public Button confirmLangButton;

    /**
     * Shared by all eight flags. The clicked view's tag decides the language, not which field the
     * view is bound to.
     */
    View.OnClickListener languageClickListener = view -> onLanguageClicked(view);

    /**
     * Maps a two-letter code to the confirm text in that language; for example "ta" sets
     * confirm_language_ta. Any other code matches no case and leaves the button text unchanged.
     */
    private void setConfirmLanguageText(String selectedLanguage) {

        switch (selectedLanguage) {
            case "en":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language));
                break;
            case "hi":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_hi));
                break;
            case "kn":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_kn));
                break;
            case "mr":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_mr));
                break;
            case "te":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_te));
                break;
            case "ta":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_ta));
                break;
            case "bn":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_bn));
                break;
            case "gu":
                confirmLangButton.setText(getString(StringResourceIds.confirm_language_gu));
                break;
        }
    }

    /**
     * Runs on every tap. Tapping Hindi and then Tamil puts Hindi back to alpha 1 and leaves Tamil
     * at 0.6 with its code in selectedLanguage.
     */
    private void onLanguageClicked(View view) {

        // Restore the previously selected flag and dim the new one
        if (selectedView != null) {
            selectedView.setAlpha(1f);
        }

        view.setAlpha(0.6f);
        selectedView = view;
        // Each language view carries its language code as tag
        selectedLanguage = (String) view.getTag();

        setConfirmLanguageText(selectedLanguage);

        // The locale is applied on each tap, not on confirm, so moving on without confirming keeps
        // the last tapped language.
        saveLanguage(selectedLanguage);
    }


    /**
     * With no language picked it shows a toast and stays here. Otherwise it opens onboarding if
     * the APP_ON_BOARDING_SHOWN flag is false or absent, and LoginV2Activity if it is true.
     * Nothing here sets that flag.
     */
    private void onConfirmClicked(View view) {
        boolean isAppOnBoardingShown = this.getSharedPreferences("APP_ON_BOARDING_SHOWN", Context.MODE_PRIVATE).getBoolean("APP_ON_BOARDING_SHOWN", false);
        if (selectedLanguage.equals("")) {
            Toast.makeText(getApplicationContext(), StringResourceIds.no_lang_selected, Toast.LENGTH_SHORT).show();
        } else if (!isAppOnBoardingShown) {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and everything under it, so
            // Back from the next screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginV2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Delegates both applying and storing the locale to LocaleHelper.
     */
    private void saveLanguage(String langCode) {
        LocaleHelper.setLanguage(this, langCode);
    }

    private void setClickListeners() {
        imageViewEnglish.setOnClickListener(languageClickListener);
        imageViewHindi.setOnClickListener(languageClickListener);
        imageViewKannada.setOnClickListener(languageClickListener);
        imageViewMarathi.setOnClickListener(languageClickListener);
        imageViewTelegu.setOnClickListener(languageClickListener);
        imageViewTamil.setOnClickListener(languageClickListener);
        ivBengali.setOnClickListener ( languageClickListener );
        ivGujarati.setOnClickListener ( languageClickListener );
        // The confirm button has its own handler and is not part of the language set.
        confirmLangButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_language_selection);
        // Must run before setClickListeners, because the bound fields stay null until bind fills
        // them.
        ButterKnife.bind(this);
        setClickListeners();
    }

}
