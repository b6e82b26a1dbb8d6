/*
 * Keeps per-tractor servicing data in Realm, queried by tractorId: service cycle, hours left to
 * the next service, last service date, the due flag and a history of dates. saveServicingInfo
 * creates or updates the row from a JSON status payload, while setServicingHistory,
 * setLastServiceDate and setHoursToService change single parts of an existing row and do nothing
 * if the row is missing or the Realm is closed. The getters fall back when no row exists: an empty
 * list, SERVICE_CYCLE_HOURS, or false.
 */
package app.data;

import com.caltalio.lib.traclytics.DBModels.ServicingInfo;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import api.AppConstants;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicingRepository {
    private Realm realm;

    public ServicingRepository(Realm realm) {
        this.realm = realm;
    }

    public void close() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


    /**
     * True once saveServicingInfo has stored a row for this tractor.
     */
    public boolean hasServicingInfo(int tractorId) {
        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        return s != null;
    }


    public ArrayList<String> getServicingDates(int tractorId) {
        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        if (s != null) {
            RealmList<String> result = s.getServicingDates();
            // Copies into a plain list so callers hold no live Realm list.
            ArrayList<String> results = new ArrayList<>(result);
            return results;
        } else {
            return new ArrayList<String>();
        }
    }

    public int getHoursToService(int tractorId) {
        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        int hours;
        if (s != null) {
            hours = s.getHoursToService();
        } else {
            // With no stored row, hours left and the cycle both fall back to the full service
            // cycle.
            hours = AppConstants.SERVICE_CYCLE_HOURS;
        }

        return hours;
    }

    public int getServiceCycle(int tractorId) {
        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        int hours;
        if (s != null) {
            hours = s.getServiceCycle();
        } else {
            hours = AppConstants.SERVICE_CYCLE_HOURS;
        }

        return hours;
    }

    public boolean isServicingDue(int tractorId) {
        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        if (s != null) {
            return s.isServicingDue();
        } else {
            return false;
        }
    }

    public void setLastServiceDate(int tractorId, String date) {

        // Writes are skipped on a closed Realm instead of failing.
        if (realm.isClosed())
            return;

        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        // Null dates, dates shorter than ten characters and tractors without a row are ignored
        // without notice.
        if (s != null && date != null && date.length() >= 10) {

            realm.executeTransaction((Realm r) -> {
                saveLastServiceDate(s, date, r);

            });
        }
    }

    private static void saveLastServiceDate(ServicingInfo s, String date, Realm r) {
        s.setDateOfLastService(date);
        r.insertOrUpdate(s);
    }

    public void setServicingHistory(int tractorId, JSONArray response) {

        if (realm.isClosed())
            return;

        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        if (s != null) {
            if (response != null) {
                // Built outside the transaction; an entry without servicing_date is logged and
                // left out, and the result replaces the stored history entirely.
                RealmList<String> dates = new RealmList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject obj = response.optJSONObject(i);
                    try {
                        dates.add(obj.getString("servicing_date"));
                    } catch (JSONException e) {
                        Logger.error(e, "JSON exception while filling history dates");
                        e.printStackTrace();
                    }
                }
                // Runs even if every entry was left out, which stores an empty history.
                realm.executeTransaction((Realm r) -> {
                    saveServicingDates(s, dates, r);
                });
            } else {
                Logger.warn("Unable to update Servicing History JSON Array is null");
            }
        } else {
            Logger.warn("Servicing Info object null unbale to update the Servicing History");
        }

    }

    private static void saveServicingDates(ServicingInfo s, RealmList<String> dates, Realm r) {
        s.setServicingDates(dates);
        r.insertOrUpdate(s);
    }

    public void saveServicingInfo(int tractorId, JSONObject obj) {

        if (realm.isClosed())
            return;

        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        // A null obj does nothing in either branch.
        if (s == null && obj != null) {
            realm.executeTransaction((Realm r) -> {
                createServicingInfo(tractorId, obj, r);
            });
        } else if (obj != null)

            realm.executeTransaction((Realm r) -> {
                updateServicingInfo(obj, s, r);

            });

    }

    /**
     * Expects obj to carry service_due_hours, running_hours, last_servicing and show_button.
     */
    private static void updateServicingInfo(JSONObject obj, ServicingInfo s, Realm r) {
        try {

            int cycle = obj.getInt("service_due_hours");

            s.setServiceCycle(cycle);
            int hours = obj.getInt("running_hours");
            // Hours left are the cycle minus hours run, e.g. 250 and 180 give 70; the value goes
            // negative once running hours pass the cycle.
            s.setHoursToService(cycle - hours);
            s.setDateOfLastService(obj.getString("last_servicing"));
            // The device key comes from the globally selected device, not from tractorId.
            s.setDeviceFkId(AppConstants.SELECTED_DEVICE_PK);
            s.setServicingDue(obj.getBoolean("show_button"));
            r.insertOrUpdate(s);
        } catch (JSONException e) {
            // A missing key stops the update midway; setters already run stay set and the
            // transaction still commits.
            e.printStackTrace();
        }
    }

    private static void createServicingInfo(int tractorId, JSONObject obj, Realm r) {
        // The row is created with tractorId as its primary key before parsing, so a missing key
        // leaves it stored with only the fields set so far.
        ServicingInfo s = r.createObject(ServicingInfo.class, tractorId);

        try {
            int cycle = obj.getInt("service_due_hours");

            s.setServiceCycle(cycle);
            int hours = obj.getInt("running_hours");
            s.setHoursToService(cycle - hours);
            s.setDateOfLastService(obj.getString("last_servicing"));
            s.setDeviceFkId(AppConstants.SELECTED_DEVICE_PK);
            s.setServicingDue(obj.getBoolean("show_button"));
            r.insertOrUpdate(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setHoursToService(int tractorId, int time) {

        if (realm.isClosed())
            return;

        ServicingInfo s = realm.where(ServicingInfo.class)
                .equalTo("tractorId", tractorId).findFirst();

        if (s != null) {
            realm.executeTransaction((Realm r) -> {
                saveHoursToService(s, time, r);
            });
        }
    }

    /**
     * Overwrites hours left directly instead of deriving them from the cycle.
     */
    private static void saveHoursToService(ServicingInfo s, int time, Realm r) {
        s.setHoursToService(time);
        r.insertOrUpdate(s);
    }


}
