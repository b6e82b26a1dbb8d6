/*
 * Flat Realm record of one patch's summary values: a centroid latitude and longitude, a tag, fuel,
 * area, duration and radius, with no links to other objects. Instances live in DaySummary's
 * patches list and are removed by its cascadeDelete.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary;

import io.realm.RealmObject;

public class PatchSummary extends RealmObject {

    public PatchSummary() {
    }

    /**
     * id carries no primary key annotation, so Realm allows several PatchSummary objects with the
     * same id; any matching of patches by id is left to callers.
     */
    private int id;
    private double centroid_lat;
    private double centroid_lon;
    /**
     * patch_tag is the only nullable field here; the numeric fields read as zero when never set.
     */
    private String  patch_tag;
    private double fuel;
    private double area;
    private long duration;
    private double radius;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCentroid_lat() {
        return centroid_lat;
    }

    public void setCentroid_lat(double centroid_lat) {
        this.centroid_lat = centroid_lat;
    }

    public double getCentroid_lon() {
        return centroid_lon;
    }

    public void setCentroid_lon(double centroid_lon) {
        this.centroid_lon = centroid_lon;
    }

    public String getPatch_tag() {
        return patch_tag;
    }

    public void setPatch_tag(String patch_tag) {
        this.patch_tag = patch_tag;
    }

    public double getFuel() {
        return fuel;
    }

    public void setFuel(double fuel) {
        this.fuel = fuel;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
