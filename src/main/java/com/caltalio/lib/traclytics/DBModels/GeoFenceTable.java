package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A geofence as the 4G app kept it in Realm, before the security module moved it to Room. */
public class GeoFenceTable extends RealmObject {
    @PrimaryKey
    public int geo_id;
    public String name;
    public int tractor;
    public int status;
    public float radius;
    public float lat;
    public float lng;
    public boolean isLive;
}
