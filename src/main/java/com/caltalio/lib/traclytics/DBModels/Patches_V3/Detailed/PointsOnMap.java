/*
 * Holds a list of integer ids beside two lists of linked Coordinate objects named lat and lon, all
 * persisted by Realm. Its package-private cascadeDelete is called from DayRouteDetails, which
 * links up to three of these objects.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Coordinate;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PointsOnMap extends RealmObject {
   private RealmList<Integer> id;
    private RealmList<Coordinate> lat;
    private RealmList<Coordinate> lon;

    public RealmList<Integer> getId() {
        return id;
    }

    public void setId(final RealmList<Integer> id) {
        this.id = id;
    }

    public RealmList<Coordinate> getLat() {
        return lat;
    }

    public void setLat(final RealmList<Coordinate> lat) {
        this.lat = lat;
    }

    public RealmList<Coordinate> getLon() {
        return lon;
    }

    public void setLon(final RealmList<Coordinate> lon) {
        this.lon = lon;
    }

    public PointsOnMap() {

    }

    /**
     * Removes every Coordinate in lat and lon and then this object; the lists must be read before
     * deleteFromRealm, since a deleted object's fields become inaccessible.
     */
    void cascadeDelete() {
        if (getLat() != null) {
            getLat().deleteAllFromRealm();
        }
        if (getLon() != null) {
            getLon().deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
