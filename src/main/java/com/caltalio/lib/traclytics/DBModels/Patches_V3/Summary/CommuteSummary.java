/*
 * Realm object that pairs an integer id with six single links to Coordinate objects. DaySummary
 * keeps these in its commutes list and deletes them in its cascadeDelete.
 */
package com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Coordinate;

import io.realm.RealmObject;

public class CommuteSummary extends RealmObject {

    public CommuteSummary() {
    }

    private int id;
    /**
     * Each of start, p20, p40, p60, p80 and end is an independent link that stays null until set.
     * It refers to a separate Coordinate object rather than holding the values in this row.
     */
    private Coordinate start,p20,p40,p60,p80,end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Coordinate getStart() {
        return start;
    }

    public void setStart(Coordinate start) {
        this.start = start;
    }

    public Coordinate getP20() {
        return p20;
    }

    public void setP20(Coordinate p20) {
        this.p20 = p20;
    }

    public Coordinate getP40() {
        return p40;
    }

    public void setP40(Coordinate p40) {
        this.p40 = p40;
    }

    public Coordinate getP60() {
        return p60;
    }

    public void setP60(Coordinate p60) {
        this.p60 = p60;
    }

    public Coordinate getP80() {
        return p80;
    }

    public void setP80(Coordinate p80) {
        this.p80 = p80;
    }

    public Coordinate getEnd() {
        return end;
    }

    public void setEnd(Coordinate end) {
        this.end = end;
    }
}
