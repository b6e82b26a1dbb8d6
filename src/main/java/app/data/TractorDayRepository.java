/*
 * Manages per-day tractor data in Realm: day summaries and route details looked up by a date id,
 * plus a TractorDot row per device. Parsing of server JSON is handed to TractorDataHelper, while
 * this class adjusts single fields (computation id, details flag, patch tags, dot fields), deletes
 * a device's summaries and routes by date, and reads back a stored patch centroid.
 * ensureTractorDot must run before updateTractorDot, since the update only touches an existing
 * row. Writes go through executeTransaction on the Realm passed to the constructor.
 */
package app.data;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.PatchSummary;
import com.caltalio.lib.traclytics.DBModels.TractorDot;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.Calendar;
import java.util.Date;

import api.TractorDataHelper;

import logging.Logger;

import org.json.JSONObject;

public class TractorDayRepository {

    private Realm realm;


    public TractorDayRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Runs inside decrementComputationId's transaction; findRouteDetails reads the same Realm, so
     * the change lands on the managed row. No route for the date means nothing changes.
     */
    private void decrementRouteComputationId(String date, Realm r){
        DayRouteDetails route = findRouteDetails(date);
        if (route != null) {
            route.setComputationId(route.getComputationId() - 1);
            r.insertOrUpdate(route);
        }
    }

    public void decrementComputationId(String date){
        realm.executeTransaction((Realm r) -> {
            decrementRouteComputationId(date,r);
        });
    }

    public void updateDayRouteDetails(Calendar date, JSONObject obj, int tractorId){
        Logger.debug("UPDATING DAY ROUTE DETAILS");
        // Saving is done by the static helper; this repository's Realm is not used.
        TractorDataHelper.saveDayRouteDetailsForDate(obj, date, tractorId);

    }

    public void updateDayData(Calendar date, JSONObject obj){
        // Payloads without computation_id are treated as patch tag updates; with it, as a full day
        // summary.
        if (!obj.has("computation_id")) {
            Logger.debug("UPDATING PATCH TAGS");
            TractorDataHelper.updatePatchTags(obj, date);
        } else {
            Logger.debug("UPDATING DAY SUMMARY");
            TractorDataHelper.saveDaySummaryForDate(obj, date);
        }
    }


    public TractorDot findTractorDot(int id){
        return realm.where(TractorDot.class).equalTo("device_fk_id",id).findFirst();
    }

    public DayRouteDetails findRouteDetails(String date){
        return realm.where(DayRouteDetails.class).equalTo("dateId", date).findFirst();
    }

    public DaySummary findDaySummary(String date){
        return realm.where(DaySummary.class).equalTo("dateId", date).findFirst();
    }

    private static void createTractorDot(int id, Realm r){
        // The device id is the primary key; the row starts with an empty last call, the 60-day
        // flag off and no patch dates.
        TractorDot t = r.createObject(TractorDot.class, id);
        t.setApiCallFor60Days(false);
        t.setLastApiCall("");
        t.setDatesWithPatches(null);
    }

    public void updateTractorDot(int id, String lastApiCall, boolean apiCallFor60Days, RealmList<String> datesWithPatches) {

        realm.executeTransaction((Realm r) -> {
            // Does nothing if ensureTractorDot has not created the row.
            TractorDot t = r.where(TractorDot.class).equalTo("device_fk_id", id).findFirst();
            if (t != null) {
                t.setLastApiCall(lastApiCall);
                t.setApiCallFor60Days(apiCallFor60Days);
                t.setDatesWithPatches(datesWithPatches);
                r.insertOrUpdate(t);
            }
        });
    }

    public void ensureTractorDot(int id) {
       TractorDot dot = findTractorDot(id);

       // Creating only when absent avoids a second object with the same primary key.
       if ( dot == null){
           realm.executeTransaction((Realm r) -> {
               createTractorDot(id,r);
           });
       }

    }

    public void updateDetailsFlag(String date, int flag){
        realm.executeTransaction((Realm r) -> {
            setDetailsFlag(date, flag, r);
        });
    }

    /**
     * No summary for the date leaves the flag unchanged.
     */
    private void setDetailsFlag(String date, int flag, Realm realm) {
        DaySummary day = findDaySummary(date);
        if (day != null) {
            day.setDetails_flag(flag);
            realm.insertOrUpdate(day);
        }
    }

    public LatLng getCentroid() {
        double lat = 0;
        double lng = 0;

        // Takes whichever summary the query returns first, with no ordering, and uses its first
        // patch.
        DaySummary day = realm.where(DaySummary.class).findFirst();
        if (day != null) {
            RealmList<PatchSummary> patches = day.getPatches();
            if (patches != null && patches.size() > 0) {
                lat = patches.get(0).getCentroid_lat();
                lng = patches.get(0).getCentroid_lon();

                return new LatLng(lat, lng);
            }
        }

        // Null when there is no summary or it has no patches; the zero defaults are never
        // returned.
        return null;
    }

    public void close() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public void deleteDaySummaries(Date date, int tractorId, boolean olderThan) {
        realm.executeTransaction((Realm r) -> {
            deleteDaySummariesBefore(olderThan, tractorId, date, r);
        });
    }

    /**
     * olderThan true removes every summary for the device dated on or before date; false removes
     * only those whose date equals it exactly. Each summary's own cascadeDelete does the removal.
     */
    private static void deleteDaySummariesBefore(boolean olderThan, int tractorId, Date date, Realm r) {
        RealmResults<DaySummary> summaries;
        if (olderThan) {
            summaries = r.where(DaySummary.class).equalTo("device_fk_id", tractorId).lessThanOrEqualTo("date", date).findAll();
        } else {
            summaries = r.where(DaySummary.class).equalTo("device_fk_id", tractorId).equalTo("date", date).findAll();
        }

        if (summaries != null && summaries.size() > 0) {
            for (DaySummary s : summaries) {
                s.cascadeDelete();
            }
        }
    }

    public void deleteRouteDetails(Date date, int tractorId, boolean olderThan) {
        realm.executeTransaction((Realm r) -> {
            deleteRouteDetailsBefore(olderThan, tractorId, date, r);
        });
    }

    /**
     * Same date rule as deleteDaySummariesBefore, applied to route details.
     */
    private static void deleteRouteDetailsBefore(boolean olderThan, int tractorId, Date date, Realm r) {
        RealmResults<DayRouteDetails> details;
        if (olderThan) {
            details = r.where(DayRouteDetails.class).equalTo("device_fk_id", tractorId).lessThanOrEqualTo("date", date).findAll();
        } else {
            details = r.where(DayRouteDetails.class).equalTo("device_fk_id", tractorId).equalTo("date", date).findAll();
        }

        if (details != null && details.size() > 0) {
            for (DayRouteDetails d : details) {
                d.cascadeDelete();
            }
        }
    }

    public boolean updatePatchTag(String date, int id, String patchTag){
        // Starts true, so the result is false only on RealmException; a missing summary or unknown
        // patch id still returns true.
        boolean[] success = new boolean[]{true};
        realm.executeTransaction((Realm r) -> {

            try{
                DaySummary dsummary = r.where(DaySummary.class).equalTo("dateId",date).findFirst();
                if(dsummary != null) {
                    RealmList<PatchSummary> patches = dsummary.getPatches();
                    //Check if the patch id exists
                    for(PatchSummary p : patches){
                        // Only the first patch with this id changes. Example: ids 3, 5, 5 and id 5
                        // update only the second patch.
                        if(p.getId() == id){
                            p.setPatch_tag(patchTag);
                            break;
                        }
                    }
                    // Written back even when no patch matched.
                    r.insertOrUpdate(dsummary);

                }
            }catch (RealmException e){
                success[0] = false;
                e.printStackTrace();
                Logger.report( new Exception("Realm Excpetion while updating single patch."));
            }


        });

        return success[0];
    }
}
