package com.caltalio.lib.traclytics.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The base of the sign-in and tractor-form screens. */
public class BaseActivity3 extends AppCompatActivity {

    public Context getActivityContext() {
        return this;
    }

    /** The districts the form offers: the shipped list (res/values/districts.xml), the one the user has saved first. */
    public ArrayList<String> getDistricts() {
        ArrayList<String> districts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.districts)));
        String saved = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE).getString("user_district", "");
        if (!saved.isEmpty()) {
            districts.remove(saved);
            districts.add(0, saved);
        }
        return districts;
    }
}
