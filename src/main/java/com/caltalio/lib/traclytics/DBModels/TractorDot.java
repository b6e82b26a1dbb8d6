/*
 * Realm-persisted per-device record, keyed by device_fk_id. It holds the last API call string, a
 * flag for a 60-day call and the dates that have patch data. Jackson ignores unknown JSON keys
 * when it fills this class.
 */
package com.caltalio.lib.traclytics.DBModels;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TractorDot extends RealmObject {

    /**
     * This key has no setter, so its value is fixed when the object is created.
     */
    @PrimaryKey
    private int device_fk_id;
    private String lastApiCall;
    private boolean apiCallFor60Days;
    private RealmList<String> datesWithPatches;

    public boolean isApiCallFor60Days() {
        return apiCallFor60Days;
    }

    public void setApiCallFor60Days(boolean apiCallFor60Days) {
        this.apiCallFor60Days = apiCallFor60Days;
    }

    public RealmList<String> getDatesWithPatches() {
        return datesWithPatches;
    }

    public void setDatesWithPatches(RealmList<String> datesWithPatches) {
        this.datesWithPatches = datesWithPatches;
    }

    public int getDevice_fk_id() {
        return device_fk_id;
    }

    public String getLastApiCall() {
        return lastApiCall;
    }

    public void setLastApiCall(String lastApiCall) {
        this.lastApiCall = lastApiCall;
    }

}
