/*
 * Per-day aggregate record in Realm keyed by a string dateId. It carries device and computation
 * ids, fuel, time, distance and area totals, and lists of PatchSummary and CommuteSummary
 * children. The children are stored as separate Realm objects, so a day is removed through
 * cascadeDelete, which clears both lists before deleting the day itself. Like DayRouteDetails, it
 * exposes only getters and setters plus that one delete routine, and it checks no value.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DaySummary extends RealmObject {

    /**
     * Realm needs this public no-argument constructor to build instances when reading rows back.
     */
    public DaySummary() {
    }

    /**
     * dateId is the Realm primary key, so at most one DaySummary exists per value and lookups by
     * it are indexed.
     */
    @PrimaryKey
    private String dateId;
    private int details_flag;
    private Date date;


    private int device_fk_id;
    /**
     * Unset numeric fields read back as zero, so a zero total cannot be told apart from a value
     * that was never written.
     */
    private double total_fuel;
    private double total_fuel_lit;
    private double max_fuel;
    private double min_fuel;
    private long job_time;
    private long idling_time;
    private long haulage_time;
    private double distance;
    private double area;
    private int computationId;
    /**
     * Both lists hold links to separately stored objects, kept in the order they were added.
     */
    private RealmList<PatchSummary> patches;
    private RealmList<CommuteSummary> commutes;

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public int getDetails_flag() {
        return details_flag;
    }

    public void setDetails_flag(int details_flag) {
        this.details_flag = details_flag;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDevice_fk_id() {
        return device_fk_id;
    }

    public void setDevice_fk_id(int device_fk_id) {
        this.device_fk_id = device_fk_id;
    }

    public double getTotal_fuel() {
        return total_fuel;
    }

    public void setTotal_fuel(double total_fuel) {
        this.total_fuel = total_fuel;
    }

    public double getTotal_fuel_lit() {
        return total_fuel_lit;
    }

    public void setTotal_fuel_lit(double total_fuel_lit) {
        this.total_fuel_lit = total_fuel_lit;
    }

    public double getMax_fuel() {
        return max_fuel;
    }

    public void setMax_fuel(double max_fuel) {
        this.max_fuel = max_fuel;
    }

    public double getMin_fuel() {
        return min_fuel;
    }

    public void setMin_fuel(double min_fuel) {
        this.min_fuel = min_fuel;
    }

    public long getJob_time() {
        return job_time;
    }

    public void setJob_time(long job_time) {
        this.job_time = job_time;
    }

    public long getIdling_time() {
        return idling_time;
    }

    public void setIdling_time(long idling_time) {
        this.idling_time = idling_time;
    }

    public long getHaulage_time() {
        return haulage_time;
    }

    public void setHaulage_time(long haulage_time) {
        this.haulage_time = haulage_time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getComputationId() {
        return computationId;
    }

    public void setComputationId(int computationId) {
        this.computationId = computationId;
    }

    public RealmList<PatchSummary> getPatches() {
        return patches;
    }

    public void setPatches(RealmList<PatchSummary> patches) {
        this.patches = patches;
    }

    public RealmList<CommuteSummary> getCommutes() {
        return commutes;
    }

    public void setCommutes(RealmList<CommuteSummary> commutes) {
        this.commutes = commutes;
    }

    /**
     * Deletes every PatchSummary and CommuteSummary in the two lists, skipping a null list, and
     * deletes this object last because its lists cannot be read once it is gone. Like every Realm
     * delete, this must run inside a write transaction.
     */
    public void cascadeDelete() {
        if (getPatches() != null) {
            getPatches().deleteAllFromRealm();
        }

        if (getCommutes() != null) {
            getCommutes().deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
