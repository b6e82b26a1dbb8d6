/*
 * Runs a three-page onboarding pager. The user can move forward by swiping or with the Next
 * button. A page-change callback logs an analytics event for each selected page and keeps
 * currentPage in step with the pager. It also remembers whether page 2 has been reached, so that a
 * further scroll there ends onboarding. Ending onboarding stores a "shown" flag in preferences and
 * starts NewUserHomeActivity in a fresh task. A remote-config boolean picks which adapter variant
 * is built.
 */
package com.caltalio.lib.traclytics.activities.newScreens.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import onboarding.OnBoardingPagerAdapter;

public class OnBoardingActivity extends BaseActivity3 {
    private ViewPager2 viewPager;
    private OnBoardingPagerAdapter adapter;
    /**
     * Index of the page on screen, from 0 to 2. onPageSelected sets it, and onNextClicked
     * increments it before checking it.
     */
    private int currentPage;
    /**
     * Set by onPageScrolled: true after a scroll callback at position 2, false after a callback at
     * any other position.
     */
    private boolean onLastPage;

    Button skipButton;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // A further scroll while already on the last page finishes onboarding
            if (isOnLastPage()
                    && position == 2) {
                finishFromLastPage();
            } else {
                setOnLastPage(position == 2);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            onPageChanged(position);
            setCurrentPage(position);
        }
    };


    private boolean isOnLastPage() {
        return onLastPage;
    }

    private void setOnLastPage(boolean onLastPage) {
        this.onLastPage = onLastPage;
    }

    private void setCurrentPage(int position) {
        this.currentPage = position;
    }

    private void onPageChanged(int position) {
        trackScreen(position);
    }

    /**
     * Pages 0 to 2 each send the same event name to both Analytics.logEvent and
     * logEventToFirebase. Any other position throws IllegalStateException, so the switch has to
     * grow if the adapter's page count does.
     */
    private void trackScreen(int position) {
        switch (position) {
            case 0:
                Analytics.INSTANCE.logEvent("onboarding_screen1",this,null);
                Analytics.INSTANCE.logEventToFirebase("onboarding_screen1",null);
                break;
            case 1:
                Analytics.INSTANCE.logEvent("onboarding_screen2",this,null);
                Analytics.INSTANCE.logEventToFirebase("onboarding_screen2",null);
                break;
            case 2:
                Analytics.INSTANCE.logEvent("onboarding_screen3_nxt",this,null);
                Analytics.INSTANCE.logEventToFirebase("onboarding_screen3_nxt",null);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }

    private void finishFromLastPage() {
        completeOnboarding();
    }

    /**
     * Writes true under APP_ON_BOARDING_SHOWN into a private preferences file of the same name.
     * apply saves it in the background. NEW_TASK together with CLEAR_TASK clears the current task
     * before NewUserHomeActivity starts, so Back cannot return to onboarding.
     */
    private void completeOnboarding() {

        SharedPreferences sharedPref = getSharedPreferences("APP_ON_BOARDING_SHOWN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("APP_ON_BOARDING_SHOWN", true);
        editor.apply();

        Intent intent = new Intent(getActivityContext(), NewUserHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Increments first and then checks the bound. For example, from page 1 the value becomes 2 and
     * the pager smooth-scrolls there. From page 2 the value becomes 3, which is over 2, so
     * onboarding completes.
     */
    private void onNextClicked(View view) {
        currentPage += 1;
        if (currentPage > 2) {
            completeOnboarding();
        } else {
            viewPager.setCurrentItem(currentPage, true);
        }

    }

    private void onSkipClicked(View view) {
        completeOnboarding();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_on_boarding);
        viewPager = findViewById(IdResources.vp_slider);
        skipButton = findViewById(IdResources.btn_skip);
        Button nextButton = findViewById(IdResources.btn_next);
        skipButton.setVisibility(View.INVISIBLE);
        nextButton.setOnClickListener(this::onNextClicked);
        if(FirebaseRemoteConfig.getInstance().getBoolean("show_god_images")){
            adapter = new OnBoardingPagerAdapter(this,3, true);
        } else {
            adapter  = new OnBoardingPagerAdapter(this,3, false);
        }
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        skipButton.setOnClickListener(this::onSkipClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
