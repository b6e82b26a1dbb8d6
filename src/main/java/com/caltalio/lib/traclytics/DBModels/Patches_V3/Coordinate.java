/*
 * Realm-persisted object whose only state is a list of double values; PointsOnMap and
 * CommuteSummary both link to it.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Coordinate extends RealmObject {

    public Coordinate() {
    }

    public RealmList<Double> getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(RealmList<Double> coordinate) {
        this.coordinate = coordinate;
    }

    private RealmList<Double> coordinate;
}
