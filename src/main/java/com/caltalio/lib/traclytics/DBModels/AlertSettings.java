/*
 * Realm-persisted alert preferences for one tractor, also bound from JSON by Jackson: on/off flags
 * for fuel, geofence and ignition alerts, an ignition alert window given as start and end strings,
 * and the owning device and user ids. Getters and setters only copy values, so the window strings
 * are not parsed or checked here.
 */
package com.caltalio.lib.traclytics.DBModels;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Unknown JSON properties are skipped rather than failing deserialization, so extra keys in the
 * payload do no harm; known keys must match the property names exactly as spelled, including
 * igntion_alert_end_ts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertSettings extends RealmObject {
    /**
     * Keyed by tractor_id, so each tractor has at most one settings row.
     */
    @PrimaryKey
    private int tractor_id;
    private int device_fk_id;
    private String ignition_alert_start_ts;
    private String igntion_alert_end_ts;
    private boolean fuel_alert;
    private String user_id;
    private boolean geofence_alert;
    private boolean ignition_alert;

    public int getDevice_fk_id() {
        return device_fk_id;
    }

    public String getIgnition_alert_start_ts() {
        return ignition_alert_start_ts;
    }

    public String getIgntion_alert_end_ts() {
        return igntion_alert_end_ts;
    }

    public int getTractor_id() {
        return tractor_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isFuel_alert() {
        return fuel_alert;
    }

    public boolean isGeofence_alert() {
        return geofence_alert;
    }

    public boolean isIgnition_alert() {
        return ignition_alert;
    }

    public void setDevice_fk_id(int device_fk_id) {
        this.device_fk_id = device_fk_id;
    }

    public void setIgnition_alert_start_ts(String ignition_alert_start_ts) {
        this.ignition_alert_start_ts = ignition_alert_start_ts;
    }

    public void setIgntion_alert_end_ts(String igntion_alert_end_ts) {
        this.igntion_alert_end_ts = igntion_alert_end_ts;
    }

    public void setFuel_alert(boolean fuel_alert) {
        this.fuel_alert = fuel_alert;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setGeofence_alert(boolean geofence_alert) {
        this.geofence_alert = geofence_alert;
    }

    public void setIgnition_alert(boolean ignition_alert) {
        this.ignition_alert = ignition_alert;
    }
}
