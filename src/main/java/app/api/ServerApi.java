package app.api;

import android.content.Context;

import org.json.JSONObject;

import api.TraclyticsApi;
import callbacks.ApiCallback;

/** The backend calls for the people-ledger channels. */
public class ServerApi {

    public static void addChannel(JSONObject body, Context context, ApiCallback callback) {
        TraclyticsApi.call("addChannel", body, context, callback);
    }

    public static void logEvent(Context context, String event, ApiCallback callback) {
        TraclyticsApi.logEvent(context, event, callback);
    }
}
