/*
 * Stores one day's route data in Realm under a string primary key, with device, status, timestamp
 * and computation values plus three PointsOnMap links. The links completeRawTrips, commutes and
 * patches each point to a separately stored PointsOnMap, which in turn links Coordinate objects.
 * Removing a day therefore goes through cascadeDelete rather than a plain deleteFromRealm, so that
 * the whole tree is cleared. cascadeDelete must run on a managed instance inside an open Realm
 * write transaction.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DayRouteDetails extends RealmObject {


    public DayRouteDetails(){
    }

    /**
     * Realm rejects a second object with the same dateId unless it is written with an
     * insert-or-update call.
     */
    @PrimaryKey
    private String dateId;
    private Date date;
    private int device_fk_id;
    private RealmList<Integer> status;
    private PointsOnMap completeRawTrips;
    private PointsOnMap commutes;
    private PointsOnMap patches;
    private RealmList<Long> timeStamp;
    private int computationId;

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getDevice_fk_id() {
        return device_fk_id;
    }

    public void setDevice_fk_id(int device_fk_id) {
        this.device_fk_id = device_fk_id;
    }

    public RealmList<Integer> getStatus() {
        return status;
    }

    public void setStatus(RealmList<Integer> status) {
        this.status = status;
    }

    public PointsOnMap getCompleteRawTrips() {
        return completeRawTrips;
    }

    public void setCompleteRawTrips(PointsOnMap completeRawTrips) {
        this.completeRawTrips = completeRawTrips;
    }

    public PointsOnMap getCommutes() {
        return commutes;
    }

    public void setCommutes(PointsOnMap commutes) {
        this.commutes = commutes;
    }

    public PointsOnMap getPatches() {
        return patches;
    }

    public void setPatches(PointsOnMap patches) {
        this.patches = patches;
    }

    public RealmList<Long> getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(RealmList<Long> timeStamp) {
        this.timeStamp = timeStamp;
    }



    public int getComputationId() {
        return computationId;
    }

    public void setComputationId(int computationId) {
        this.computationId = computationId;
    }

    /**
     * Deletes each linked PointsOnMap along with its own Coordinate children first, skipping any
     * link that is null. Only then is this object deleted, because a deleted Realm object's fields
     * can no longer be read.
     */
    public void cascadeDelete() {
        if (getCommutes() != null) {
            getCommutes().cascadeDelete();
        }

        if (getPatches() != null) {
            getPatches().cascadeDelete();
        }

        if (getCompleteRawTrips() != null) {
            getCompleteRawTrips().cascadeDelete();
        }
        deleteFromRealm();
    }
}
