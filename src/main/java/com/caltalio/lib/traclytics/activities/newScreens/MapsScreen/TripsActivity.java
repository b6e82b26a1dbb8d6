package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import android.os.Bundle;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;

/** The selected tractor's trips of a day on the map. */
public class TripsActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_trips);
    }
}
