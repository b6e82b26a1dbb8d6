/*
 * Runs as a WorkManager job that gathers every stored ApiLoggingTable row from Realm, converts
 * each row to a compact JSON object, wraps them under a "data" key and logs that payload, then
 * refreshes the tractor list from the server. The static fetchAndStoreTractors can also be called
 * directly. It requests device data and, on completion, stores the tractor array in the
 * USER_DETAILS preferences, keeping each tractor's earlier fb_key through mergeFbKeys. It also
 * saves nonzero support and sales numbers and reloads the tractors through LoginActivity.
 */
package com.caltalio.lib.traclytics.Services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltalio.lib.traclytics.DBModels.ApiLoggingTable;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;

import callbacks.ApiCallback;
import callbacks.Callback;
import i2.EventObserverHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import api.TraclyticsApi;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class LoggingService extends Worker {

    WorkerParameters workerParams;

    public LoggingService(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        workerParams = params;
    }

    /**
     * Returns success whether or not any logs were found and whether or not a Realm error was
     * caught, so WorkManager does not retry on those paths.
     */
    @Override
    public Result doWork() {
        uploadLogs();
        return Result.success();
    }

    /**
     * Only RealmException is caught. An empty array skips the send step entirely, including the
     * tractor refresh.
     */
    private void uploadLogs() {
        Logger.debug("Started Job in a new Thread");
        try (Realm realm = Realm.getDefaultInstance()) {
            JSONArray array = collectApiLogs(realm);
            if (array != null && array.length() > 0) {
                sendLogs(array, workerParams);
                Logger.debug("Calling Job Finished");
            } else {
                Logger.debug("Calling Job finished JSON Array empty ");
            }
        } catch (RealmException rex) {
            Logger.error(rex, "Realm Exception Occured");
        }
    }

    /**
     * Each row becomes an object with abbreviated keys, for example ts for the timestamp and res
     * for the response code. A JSONException is printed and the partly filled object is still
     * returned.
     */
    private JSONObject apiLogToJson(ApiLoggingTable apiLoggingTable) {
        JSONObject object = new JSONObject();
        try {
            object.put("ts", apiLoggingTable.getTimestamp());
            object.put("pid", apiLoggingTable.getPhoneId());
            object.put("d_bg", apiLoggingTable.isDebug());
            object.put("apv", apiLoggingTable.getAppVersion());
            object.put("nw", apiLoggingTable.getNetwork());
            object.put("call", apiLoggingTable.getApiCall());
            object.put("get", apiLoggingTable.isGet());
            object.put("body", apiLoggingTable.getRequestBody());
            object.put("b_s", apiLoggingTable.getBytesSent());
            object.put("b_r", apiLoggingTable.getBytesReceived());
            object.put("time", apiLoggingTable.getTimeTakenInMillis());
            object.put("cid", apiLoggingTable.getComputationId());
            object.put("uid", apiLoggingTable.getUserId());
            object.put("cache", apiLoggingTable.isFromCache());
            object.put("res", apiLoggingTable.getResponseCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Reads all ApiLoggingTable rows with no filter; an empty result yields an empty array.
     */
    private JSONArray collectApiLogs(Realm realm) {
        RealmResults<ApiLoggingTable> results = realm.where(ApiLoggingTable.class).findAll();
        JSONArray array = new JSONArray();
        if (results != null && results.size() > 0) {
            for (ApiLoggingTable log : results) {
                array.put(apiLogToJson(log));
            }
        }
        return array;
    }

    /**
     * Wraps the array as {"data": [...]} and logs it. The call that follows is
     * fetchAndStoreTractors with no callback, so this worker gets no completion signal.
     */
    private void sendLogs(JSONArray array, final WorkerParameters parameters) {
        final JSONObject object = new JSONObject();
        try {
            object.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Sending JSON Object to backend %s", object);
        fetchAndStoreTractors(getApplicationContext(), null);
    }

    /**
     * One-element arrays act as mutable holders because the anonymous callback can only capture
     * effectively final locals. onNext fills them and onComplete reads them, so nothing is stored
     * until the stream completes. A false status, a parse failure before the status is read, a
     * missing tractor array or an empty list changes nothing and does not call the callback.
     * onError goes to EventObserverHelper and does not call the callback either.
     */
    public static void fetchAndStoreTractors(Context ctx, Callback callback) {
        final boolean[] status = new boolean[1];
        final JSONArray[] tractorArray = new JSONArray[1];
        final long[] supportNumber = new long[1];
        final long[] salesNumber = new long[1];

        TraclyticsApi.getDeviceDataParams(new ApiCallback() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                EventObserverHelper.onSubscribe(this, d);
            }

            @Override
            public void onNext(Object o) {
                JSONObject object = (JSONObject) o;
                try {
                    status[0] = object.getBoolean("status");
                    tractorArray[0] = object.getJSONObject("data").getJSONArray("tractors");
                    // optLong returns 0 for a missing key, and 0 is treated below as no number.
                    supportNumber[0] = object.getJSONObject("data").optLong("support_no");
                    salesNumber[0] = object.getJSONObject("data").optLong("sales_no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                EventObserverHelper.onError(this, e);
            }

            @Override
            public void onComplete() {
                if (status[0]) {
                    Gson gson = new Gson();
                    Tractor[] tractors = gson.fromJson(String.valueOf(tractorArray[0]), Tractor[].class);
                    if (tractors != null) {
                        if (tractors.length > 0) {
                            // Keep the FCM keys of the previously stored tractors
                            mergeFbKeys(tractors, ctx);
                            SharedPreferences prefs = ctx.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("tractor_arr", gson.toJson(tractors));
                            editor.apply();

                            // Calling safely apply calls it in the background thread. No synchronised code is written here tho.
                            if (supportNumber[0] != 0) {
                                SharedPreferences.Editor editor_dp = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                                editor_dp.putString("support_number", String.valueOf(supportNumber[0]));
                                editor_dp.apply();
                            }
                            if (salesNumber[0] != 0) {
                                SharedPreferences.Editor editor_dp = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                                editor_dp.putString("sales_number", String.valueOf(salesNumber[0]));
                                editor_dp.apply();
                            }
                            // apply updates the in-memory preferences at once, so reading prefs
                            // here already sees the new tractor_arr even while the disk write may
                            // still be pending.
                            LoginActivity.loadTractorsFromPreferences(prefs);

                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                }
            }
        }, ctx);
    }

    /**
     * For each new tractor, copies fb_key from the stored tractor with the same device_pk,
     * stopping at the first match. Tractors with no stored match keep the key parsed from the
     * server, and nothing changes when no list is stored yet. Example: a stored tractor with pk 7
     * and key K gives a fetched tractor with pk 7 the key K.
     */
    public static void mergeFbKeys(Tractor[] tractors, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        String oldId = preferences.getString("tractor_arr", "");
        Gson gson = new Gson();
        if (!oldId.equals("")) {
            Tractor[] oldTractors = gson.fromJson(oldId, Tractor[].class);
            for (Tractor tractor :
                    tractors) {
                for (Tractor tr :
                        oldTractors) {
                    if (tr.getDevice_pk() == tractor.getDevice_pk()) {
                        tractor.setFb_key(tr.getFb_key());
                        break;
                    }
                }
            }
        }
    }

}
