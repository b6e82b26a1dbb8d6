/*
 * Realm-persisted servicing state for one tractor, keyed by tractorId. It holds the hours left
 * until service, the service cycle, a due flag, the last service date and a list of past servicing
 * dates as strings. Values are stored exactly as set, and nothing here derives the due flag from
 * the hours.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ServicingInfo extends RealmObject {


    /**
     * This key has no setter, so it is fixed when the object is created and cannot be changed
     * through this class afterwards.
     */
    @PrimaryKey
    private int tractorId;
    private int deviceFkId;
    private int hoursToService;
    private int serviceCycle;
    private boolean isServicingDue;
    private String dateOfLastService;

    /**
     * Dates are kept as strings, and no format is enforced.
     */
    private RealmList<String> servicingDates;

    public int getTractorId() {
        return tractorId;
    }

    public int getDeviceFkId() {
        return deviceFkId;
    }

    public void setDeviceFkId(int deviceFkId) {
        this.deviceFkId = deviceFkId;
    }

    public int getHoursToService() {
        return hoursToService;
    }

    public void setHoursToService(int hoursToService) {
        this.hoursToService = hoursToService;
    }

    public int getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(int serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public boolean isServicingDue() {
        return isServicingDue;
    }

    public void setServicingDue(boolean servicingDue) {
        isServicingDue = servicingDue;
    }

    public String getDateOfLastService() {
        return dateOfLastService;
    }

    public void setDateOfLastService(String dateOfLastService) {
        this.dateOfLastService = dateOfLastService;
    }

    public RealmList<String> getServicingDates() {
        return servicingDates;
    }

    public void setServicingDates(RealmList<String> servicingDates) {
        this.servicingDates = servicingDates;
    }
}
