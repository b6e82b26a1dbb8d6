package com.caltalio.lib.traclytics.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** The base of the sign-in and tractor-form screens. */
public class BaseActivity3 extends AppCompatActivity {

    public Context getActivityContext() {
        return this;
    }

    /** The districts the form offers: the tree holds no list of them, so the one the user has saved. */
    public ArrayList<String> getDistricts() {
        ArrayList<String> districts = new ArrayList<>();
        districts.add(getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).getString("user_district", ""));
        return districts;
    }
}
