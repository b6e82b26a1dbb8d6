/*
 * Realm-persisted fuel summary for one device, keyed by device_fk_id: acres, kilometres, and
 * total, job and transport fuel, plus linked FuelNotifications rows. All values are stored as
 * given, with no arithmetic between them.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WeeklyFuelStats extends RealmObject {


    @PrimaryKey
    private int device_fk_id;
    /**
     * Doubles default to 0.0, so an unset figure cannot be told apart from a real zero.
     */
    private double  acres;

    private double  total_fuel;
    private double  job_fuel;
    private double  transport_fuel;
    private double  kms;
    /**
     * Realm link list to FuelNotifications objects. On a managed object, edits to the list
     * returned by the getter change stored data and must run inside a write transaction.
     */
    private RealmList<FuelNotifications> fuelNotifications;


    public double getAcres() {
        return acres;
    }

    public double getKms() {
        return kms;
    }

    public void setAcres(double acres) {
        this.acres = acres;
    }

    public void setKms(double kms) {
        this.kms = kms;
    }

    public double getTotal_fuel() {
        return total_fuel;
    }

    public void setTotal_fuel(double total_fuel) {
        this.total_fuel = total_fuel;
    }

    public double getJob_fuel() {
        return job_fuel;
    }

    public void setJob_fuel(double job_fuel) {
        this.job_fuel = job_fuel;
    }

    public double getTransport_fuel() {
        return transport_fuel;
    }

    public void setTransport_fuel(double transport_fuel) {
        this.transport_fuel = transport_fuel;
    }

    public int getDevice_fk_id() {
        return device_fk_id;
    }


    public RealmList<FuelNotifications> getFuelNotifications() {
        return fuelNotifications;
    }

    public void setFuelNotifications(RealmList<FuelNotifications> fuelNotifications) {
        this.fuelNotifications = fuelNotifications;
    }
}
