package com.caltalio.lib.traclytics.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the OTP screen. */
public class BaseAppActivity extends AppCompatActivity {

    public Context getActivityContext() {
        return this;
    }
}
