/*
 * Persists alert notifications received as JSON in Realm and keeps a record of deleted backend ids
 * so a removed notification is not stored again. insertNotification parses one payload in a
 * transaction, deleteCategory records each removed row's backend id in DeletedNotifs before
 * deleting the rows, and deleteOlderThan prunes those records by date. getNotifications and
 * countNotifications filter by device id and category, the first keeping its live result in a
 * field.
 */
package app.data;

import com.caltalio.lib.traclytics.DBModels.DeletedNotifs;
import com.caltalio.lib.traclytics.DBModels.NotificationCenter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import api.AppConstants;
import api.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRepository implements app.notifications.NotificationSource {
    private Realm realm;

    /**
     * Holds the latest result of getNotifications; overwritten on every call.
     */
    private RealmResults<NotificationCenter> notifications;

    public NotificationRepository(Realm realm){
        this.realm = realm;
    }

    /**
     * Removes deleted-id records dated on or before date, after which those ids can be stored
     * again by insertNotification.
     */
    public void deleteOlderThan(Date date){
        realm.executeTransaction((Realm r) -> {
            deleteDeletedNotifsBefore(date, r);
        });
    }

    private static void deleteDeletedNotifsBefore(Date date, Realm realm) {
        RealmResults<DeletedNotifs> dnotifs = realm.where(DeletedNotifs.class).lessThanOrEqualTo("date", date).findAll();
        // Skips the delete call when nothing matches.
        if (dnotifs != null && dnotifs.size() > 0) {
            dnotifs.deleteAllFromRealm();
        }
    }

    public NotificationCenter insertNotification(JSONObject obj){
            // One-element array so the transaction lambda can hand its result back. The method
            // returns null when the id was deleted earlier or the JSON lacked a key, the stored
            // row when a match exists, otherwise the new row.
            final NotificationCenter[] notification = new NotificationCenter[1];
            notification[0] = null;
            realm.executeTransaction((Realm r) -> {

                saveNotificationFromJson(obj, notification, r);

            });

            return notification[0];

    }

    private static void saveNotificationFromJson(JSONObject obj,NotificationCenter[] notification, Realm r) {
        try {
            //Check if notification ID is present
            // in the deleted Notification list
            DeletedNotifs deletednotifs = r.where(DeletedNotifs.class).equalTo("id", obj.getString("id")).findFirst();
            // Ids recorded by deleteCategory are ignored, leaving notification[0] null.
            if (deletednotifs == null) {

                // The formatted timestamp is reused for the duplicate lookup, the stored field and
                // the millisecond value.
                String timeStamp = DateUtils.formatTimeStamp(obj.getString("time_stamp"));


                // The query joins a backend id match, through or(), with a timestamp, category and
                // title match, so a repeated delivery returns the stored row instead of creating a
                // second one.
                NotificationCenter nc = r.where(NotificationCenter.class)
                        .equalTo("backendId",obj.getString("id")).or().equalTo("timeStamp", timeStamp)
                        .equalTo("category", AppConstants.ALERT_CATEGORIES.get(obj.getString("category")) + "")
                        .equalTo("title", obj.getString("title")).findFirst();

                if (nc == null) {
                    // The backend id becomes the primary key of the new row.
                    notification[0] = r.createObject(NotificationCenter.class, obj.getString("id"));
                    notification[0].setCategory(AppConstants.ALERT_CATEGORIES.get(obj.getString("category")) + "");
                    notification[0].setNotifLat(obj.getDouble("latitude"));
                    notification[0].setNotifLon(obj.getDouble("longitude"));
                    notification[0].setTimeStamp(timeStamp);
                    notification[0].setNotiHash(obj.getString("hash"));
                    notification[0].setTractorDeviceId(obj.getInt("device_id"));
                    notification[0].setTitle(obj.getString("title"));
                    notification[0].setMessage(obj.getString("message"));
                    notification[0].setTimeInMilis(DateUtils.toMillis(timeStamp));

                    //msg_type
                    if (notification[0].getCategory().equals("4")) {
                        // Media fields are read only for category "4" and only if msg_type is
                        // present; vid_link and img_link must then exist too, or the whole insert
                        // is undone below.
                        if (obj.has("msg_type")) {
                            notification[0].setMessageType(obj.getString("msg_type"));
                            notification[0].setVideoLink(obj.getString("vid_link"));
                            notification[0].setImageLink(obj.getString("img_link"));
                        }
                    }

                } else {
                    notification[0] = nc;
                }

            }
        } catch (JSONException e) {
            // Any missing key deletes the partly built row inside the same transaction and clears
            // the result, so callers see null.
            e.printStackTrace();
            if (notification[0] != null) {
                notification[0].deleteFromRealm();
                notification[0] = null;
            }
        }
    }


    /**
     * Must run inside a transaction; the notification's backend id becomes the record's key and
     * its timestamp is copied.
     */
    private void recordDeletedNotif(NotificationCenter notif, Realm r){
        DeletedNotifs deletednotif = realm.createObject(DeletedNotifs.class,notif.getBackendId());
        deletednotif.setTime_stamp(notif.getTimeStamp());
        realm.insert(deletednotif);
    }

    private static void deleteAllResults(boolean[] deleted,RealmResults<NotificationCenter> results, Realm r){
            // Keeps whether Realm reported removing the rows.
            deleted[0] = results.deleteAllFromRealm();
    }

    public boolean deleteCategory(String category){
        // Live results; the same object is iterated for recording and then deleted.
        RealmResults<NotificationCenter> results = realm.where(NotificationCenter.class).equalTo("category",category).findAll();
        //Record deleted notifications
        for(NotificationCenter n : results){
            // Skips ids already recorded, since a second object with the same primary key would be
            // rejected.
            DeletedNotifs deleted = realm.where(DeletedNotifs.class).equalTo("id",n.getBackendId()).findFirst();
            if(deleted == null) {
                // Each new record is committed in its own transaction.
                realm.executeTransaction((Realm r) -> {
                    recordDeletedNotif(n, r);
                });
            }
        }


        //Delete Notifications
        final boolean[] deleted = new boolean[1];
        // Deletion runs after all ids are recorded, so later inserts of these ids are ignored.
        realm.executeTransaction((Realm r) -> {
            deleteAllResults(deleted,results,r);
        });
        return deleted[0];
    }

    public RealmResults<NotificationCenter> getNotifications(int deviceId, String category){
        // The query runs inside a transaction and is kept in the notifications field for the
        // return.
        realm.executeTransaction((Realm r) -> {
            queryNotifications(deviceId, category, r);
        });
        // Returns live results sorted by timeStamp, newest first.
        return  notifications;
    }

    private void queryNotifications(int deviceId, String category, Realm realm) {
        notifications = realm.where(NotificationCenter.class).
                equalTo("tractorDeviceId", deviceId).equalTo("category", category)
                .sort("timeStamp", Sort.DESCENDING).findAll();
    }

    public int countNotifications(int deviceId, String category){
        int[] count = new int[1];
        realm.executeTransaction((Realm r) -> {
            countNotificationsInto(deviceId, category, count, r);
        });

        // Rows matching both device id and category; zero when none.
        return count[0];

    }

    private static void countNotificationsInto(int deviceId, String category, int[] count, Realm realm) {
        count[0] = realm.where(NotificationCenter.class).
                equalTo("tractorDeviceId", deviceId).equalTo("category", category).findAll().size();
    }
}
