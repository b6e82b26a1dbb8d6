/*
 * Realm-persisted location sample: latitude, longitude and a user id, keyed by a long time value
 * that the getTime and setTime accessors expose under a different name from the date_time field.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocationTrackerModel extends RealmObject {

    /**
     * The key is the time alone, so samples with equal times share one key whatever their userId.
     */
    @PrimaryKey
    private long date_time;

    private double latitude;
    private double longitude;
    private int userId;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return date_time;
    }

    public int getUserId() {
        return userId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(long date_time) {
        this.date_time = date_time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
