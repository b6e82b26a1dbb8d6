/*
 * Receives batched location fixes delivered as a LocationResult in a broadcast and hands the whole
 * list to DataUploader.saveLocations.
 */
package com.caltalio.lib.traclytics.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import api.DataUploader;

/**
 * Receiver for handling location updates.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only the app's PROCESS_UPDATES action is handled. extractResult returns null when
            // the intent carries no location result, and such intents are ignored.
            if ("com.caltalio.traclytics.PROCESS_UPDATES".equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    DataUploader.saveLocations(locations, context);
                }
            }
        }
    }
}
