/*
 * Serializable value object holding a marker's area, duration, id, fuel, radius and optional tag.
 * Numbers default to zero and an unset tag reads as empty.
 */
package com.caltalio.lib.traclytics.models;

import java.io.Serializable;

public class MarkerInformation implements Serializable {
    private double area;
    private long duration;
    private int id;
    private double fuel;
    private double radius;
    private String tag;

    /**
     * The tag is not taken here and stays unset, so getTag returns "".
     */
    public MarkerInformation(double area, long duration, int id, double fuel, double radius) {
        this.area = area;
        this.duration = duration;
        this.id = id;
        this.fuel = fuel;
        this.radius = radius;
    }

    public MarkerInformation() {

    }

    public double getArea() {
        return area;
    }

    public long getDuration() {
        return duration;
    }

    public double getFuel() {
        return fuel;
    }

    public int getId() {
        return id;
    }

    public double getRadius() {
        return radius;
    }

    public String getTag() {
        // Callers never see null: a tag that was never set reads as "".
        return tag == null ? "" : tag;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFuel(double fuel) {
        this.fuel = fuel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setTag(String tag) {
        // Null is ignored, so once set the tag can only be replaced, for example by "", and never
        // returned to null.
        if (tag != null)
            this.tag = tag;
    }
}
