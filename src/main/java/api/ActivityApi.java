package api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import callbacks.ApiCallback;

/** The backend calls for the activities (entries and reminders) of a people-ledger channel. */
public class ActivityApi {

    public static void addActivity(JSONArray activities, Context context, ApiCallback callback) {
        TraclyticsApi.call("addActivity", activities, context, callback);
    }

    public static void editActivity(JSONObject body, Context context, ApiCallback callback) {
        TraclyticsApi.call("editActivity", body, context, callback);
    }

    public static void deleteActivity(JSONObject body, Context context, ApiCallback callback) {
        TraclyticsApi.call("deleteActivity", body, context, callback);
    }
}
