/*
 * Stores and reads per-device weekly fuel statistics in Realm from a JSON payload.
 * updateWeeklyStats looks up the existing row, then in one transaction writeWeeklyFuelStats copies
 * the five numeric totals and rebuilds the notification list from the refuel, theft and lowfuel
 * arrays through addNotifications and createFuelNotification. findWeeklyStats, hasWeeklyStats and
 * getNotifications read back by device_fk_id. close releases the Realm passed to the constructor,
 * which every method shares.
 */
package app.data;

import com.caltalio.lib.traclytics.DBModels.FuelNotifications;
import com.caltalio.lib.traclytics.DBModels.WeeklyFuelStats;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuelRepository implements realtime.FuelSource {
    /**
     * Shared by every query and transaction here; released only through close().
     */
    private Realm realm;

    public FuelRepository(Realm realm){
        this.realm = realm;
    }

    private static void writeWeeklyFuelStats(WeeklyFuelStats w, int id, JSONObject obj,Realm realm) {
        try {

            // A null w means no row exists yet, so a new object is created with id as its primary
            // key value; otherwise the existing managed row is overwritten in place.
            if (w == null) {

                w = realm.createObject(WeeklyFuelStats.class, id);

                w.setAcres(obj.getDouble("area"));
                w.setKms(obj.getDouble("distance"));
                w.setTotal_fuel(obj.getDouble("total_fuel"));
                w.setJob_fuel(obj.getDouble("patch_fuel"));
                w.setTransport_fuel(obj.getDouble("commute_fuel"));
                // The list is rebuilt on each write, so notifications from an earlier payload are
                // replaced, not merged.
                RealmList<FuelNotifications> notifications = new RealmList<>();
                // Entries are appended in category order refuel, theft, lowfuel; getNotifications
                // re-sorts them by timestamp.
                notifications = addNotifications(obj.getJSONArray("refuel"), "refuel", notifications,realm);
                notifications = addNotifications(obj.getJSONArray("theft"), "theft", notifications,realm);
                notifications = addNotifications(obj.getJSONArray("lowfuel"), "lowfuel", notifications,realm);
                w.setFuelNotifications(notifications);
                realm.insert(w);

            } else {

                w.setAcres(obj.getDouble("area"));
                w.setKms(obj.getDouble("distance"));
                w.setTotal_fuel(obj.getDouble("total_fuel"));
                w.setJob_fuel(obj.getDouble("patch_fuel"));
                w.setTransport_fuel(obj.getDouble("commute_fuel"));
                RealmList<FuelNotifications> notifications = new RealmList<>();
                notifications = addNotifications(obj.getJSONArray("refuel"), "refuel", notifications,realm);
                notifications = addNotifications(obj.getJSONArray("theft"), "theft", notifications,realm);
                notifications = addNotifications(obj.getJSONArray("lowfuel"), "lowfuel", notifications,realm);
                w.setFuelNotifications(notifications);
                realm.insertOrUpdate(w);


            }


        } catch (JSONException e) {
            // The exception is caught inside the transaction body, so executeTransaction still
            // commits whatever setters ran before the missing key.
            e.printStackTrace();
            Logger.error(e, " JSON Exception while parsing fuel stats");
        }
    }

    private static FuelNotifications createFuelNotification(String category, String timeStamp) {
        FuelNotifications f = new FuelNotifications();
        f.setCategory(category);
        f.setTimestamp(timeStamp);
        f.setNotificationText(getHistoryText(category));
        return f;
    }

    /**
     * Maps a category to its label; any other category gets an empty string.
     */
    private static String getHistoryText(String category) {
        switch (category) {
            case "refuel":
                return "REFUEL";
            case "theft":
                return "THEFT";
            case "lowfuel":
                return "LOWFUEL";
            default:
                return "";
        }
    }

    /**
     * Each string in the array becomes one notification, and copyToRealm relies on the open
     * transaction from writeWeeklyFuelStats. Example: refuel [t1, t2] appends two entries with
     * category refuel and text REFUEL; an empty array appends nothing.
     */
    private static RealmList<FuelNotifications> addNotifications(JSONArray notiDate, String category, RealmList<FuelNotifications> notifications,Realm realm) throws JSONException {
        for (int i = 0; i < notiDate.length(); i++) {
            String timeStamp = notiDate.getString(i);
            Logger.debug("Timestamp from fuel history %s",timeStamp);
            FuelNotifications f = createFuelNotification(category, timeStamp);
            if(f != null) {
                Logger.debug("Added Fuel notiifcation to list");
                notifications.add(realm.copyToRealm(f));
            }else{
                Logger.debug(" Fuel notififcation is null");
            }

        }

        return notifications;
    }


    public void updateWeeklyStats(int id, JSONObject obj){

        // The lookup runs before the transaction on this repository's Realm, and its result is
        // handed to the transaction body.
        WeeklyFuelStats w = findWeeklyStats(id);
        realm.executeTransaction((Realm r) -> {
            writeWeeklyFuelStats(w,id,obj, r);
        });



    }

    public WeeklyFuelStats findWeeklyStats(int id){
        return realm.where(WeeklyFuelStats.class)
                .equalTo("device_fk_id",id).findFirst();
    }

    public boolean hasWeeklyStats(int id){
        return realm.where(WeeklyFuelStats.class)
                .equalTo("device_fk_id",id).findFirst() != null;
    }

    public ArrayList<FuelNotifications> getNotifications(int id){
        WeeklyFuelStats w = findWeeklyStats(id);
        // Expects a stored row for id; callers can check hasWeeklyStats first.
        RealmList<FuelNotifications> dbnotifs = w.getFuelNotifications();

        // Copies the sorted live list into a plain ArrayList, newest timestamp first.
        return new ArrayList<>(dbnotifs.sort("timestamp", Sort.DESCENDING));
    }

    public void close(){
        // Guarded so a null Realm or a repeated call does nothing.
        if(realm != null && !realm.isClosed()){
            realm.close();
        }
    }
}
