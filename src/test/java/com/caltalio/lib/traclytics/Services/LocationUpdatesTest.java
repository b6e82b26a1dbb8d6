package com.caltalio.lib.traclytics.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.caltalio.lib.traclytics.DBModels.LocationTrackerModel;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The location broadcast receiver keeps the readings the fused location updates deliver. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesTest {

    @Test
    public void theLocationsBroadcastAreStoredForTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("curr_usr_id", 77).apply();
        Intent updates = new Intent("com.caltalio.traclytics.PROCESS_UPDATES").setPackage(app.getPackageName())
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                        LocationResult.create(Arrays.asList(at(1000L, 18.52, 73.85), at(61000L, 18.53, 73.86))));
        app.sendBroadcast(updates);
        shadowOf(Looper.getMainLooper()).idle();

        List<LocationTrackerModel> rows = Realm.getDefaultInstance().where(LocationTrackerModel.class).equalTo("userId", 77).findAll();
        assertEquals(2, rows.size());
        assertEquals(73.86, rows.get(1).getLongitude(), 1e-9);
    }

    private static Location at(long time, double latitude, double longitude) {
        Location location = new Location("fused");
        location.setTime(time);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
