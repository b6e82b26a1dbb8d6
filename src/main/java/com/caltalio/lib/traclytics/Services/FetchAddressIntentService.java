package com.caltalio.lib.traclytics.Services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Looks up the address of LOCATION_DATA_EXTRA and sends its city, area and street to RECEIVER (0 found, 1 not). */
public class FetchAddressIntentService extends IntentService {

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        ResultReceiver receiver = intent.getParcelableExtra("RECEIVER");
        Location location = intent.getParcelableExtra("LOCATION_DATA_EXTRA");
        if (receiver == null || location == null) return;
        Bundle result = new Bundle();
        List<Address> addresses = null;
        try {
            addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            receiver.send(1, result);
            return;
        }
        Address address = addresses.get(0);
        result.putString("LOCATION_DATA_CITY", address.getLocality());
        result.putString("LOCATION_DATA_AREA", address.getSubLocality());
        result.putString("LOCATION_DATA_STREET", address.getAddressLine(0));
        receiver.send(0, result);
    }
}
