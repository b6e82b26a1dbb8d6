package api;

import android.content.Context;
import android.location.Location;

import com.caltalio.lib.traclytics.DBModels.LocationTrackerModel;

import java.util.List;

import io.realm.Realm;

/**
 * Keeps the locations the phone's location updates deliver, for the signed-in user, in the Realm
 * LocationTrackerModel table (one row a reading, keyed by its time).
 */
public class DataUploader {

    public static void saveLocations(List<Location> locations, Context context) {
        int userId = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                .getInt("curr_usr_id", -1);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction((Realm r) -> {
            for (Location location : locations) {
                LocationTrackerModel model = new LocationTrackerModel();
                model.setTime(location.getTime());
                model.setLatitude(location.getLatitude());
                model.setLongitude(location.getLongitude());
                model.setUserId(userId);
                r.insertOrUpdate(model);
            }
        });
        realm.close();
    }
}
