/*
 * Shows a static layout and, when back is pressed, opens the home screen through
 * TractorDataHelper.startActivityClearTop.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;

import api.TractorDataHelper;

public class EasterEgg extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_easter_egg);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        TractorDataHelper.startActivityClearTop(i, getApplicationContext());
    }
}
