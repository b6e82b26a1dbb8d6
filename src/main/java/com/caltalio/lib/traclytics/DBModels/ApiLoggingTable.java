/*
 * Realm-persisted log row for one API request, recording what was called, from which phone, user
 * and app version, the get flag, the request body, the bytes sent and received, the time taken,
 * the response code, the network, a debug flag and whether the answer came from a cache. The class
 * only stores values: no field is filled in or derived here, so callers must set each one, and
 * unset numbers stay zero, booleans false, and strings and the date null.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ApiLoggingTable extends RealmObject {

    /**
     * The timestamp is the primary key, so two requests logged with the same timestamp value map
     * to the same row.
     */
    @PrimaryKey
    private long timestamp;
    private int computationId;
    private String apiCall;
    private String phoneId;
    private int userId;
    private Date date;
    private String appVersion;
    private boolean get;
    private String requestBody;
    private long bytesSent;
    private long bytesReceived;
    /**
     * Duration in milliseconds, kept separate from both the timestamp key and the date.
     */
    private long timeTakenInMillis;
    private int responseCode;
    private String network;
    private boolean debug;
    /**
     * Following the bean convention for a boolean field named isFromCache, its accessors are
     * isFromCache and setFromCache rather than isIsFromCache.
     */
    private boolean isFromCache;

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public String getApiCall() {
        return apiCall;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public int getComputationId() {
        return computationId;
    }

    public Date getDate() {
        return date;
    }

    public String getNetwork() {
        return network;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public long getTimeTakenInMillis() {
        return timeTakenInMillis;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isGet() {
        return get;
    }

    public void setApiCall(String apiCall) {
        this.apiCall = apiCall;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setComputationId(int computationId) {
        this.computationId = computationId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGet(boolean get) {
        this.get = get;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setTimeTakenInMillis(long timeTakenInMillis) {
        this.timeTakenInMillis = timeTakenInMillis;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
