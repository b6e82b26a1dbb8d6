/*
 * Realm-persisted record of one notification, holding its text, media links, map position, related
 * tractor, route and trip, and timing. Jackson can fill it from JSON, and Realm keeps one row per
 * distinct backendId. Every value is read and written through plain getters and setters with no
 * checks, so callers must supply consistent values themselves.
 */
package com.caltalio.lib.traclytics.DBModels;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Unknown JSON keys are dropped instead of failing deserialization, so extra server fields do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class NotificationCenter extends RealmObject {


    private String imageLink;

    private String videoLink;

    private String messageType;

    /**
     * Coordinates are raw doubles with no range check, so an unset position reads as 0.0, 0.0.
     */
    public int notificationId;
    public double notifLat;
    public double notifLon;

    public int tractorDeviceId;
    public int notificationType;

    /**
     * A string timestamp and the numeric timeInMilis are both kept, and nothing here keeps them in
     * step, so a writer must set both.
     */
    public String timeStamp;

    public String category;
    public String message;


    /**
     * Stored as an int rather than a boolean, and no particular value is given a meaning in this
     * class.
     */
    public int isBackend;

    public int routeId;

    public int tripId;

    public long getTimeInMilis() {
        return timeInMilis;
    }

    public void setTimeInMilis(long timeInMilis) {
        this.timeInMilis = timeInMilis;
    }

    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    public long timeInMilis;


    public int getTractorDeviceId() {
        return tractorDeviceId;
    }

    public void setTractorDeviceId(int tractorDeviceId) {
        this.tractorDeviceId = tractorDeviceId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public double getNotifLat() {
        return notifLat;
    }

    public void setNotifLat(double notifLat) {
        this.notifLat = notifLat;
    }

    public double getNotifLon() {
        return notifLon;
    }

    public void setNotifLon(double notifLon) {
        this.notifLon = notifLon;
    }



    public String title;

    /**
     * Realm primary key, so two notifications cannot share a backendId: inserting a duplicate with
     * copyToRealm fails, while copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    public String backendId;

    public String notiHash;



    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }



    public int getNotificationId() {
        return notificationId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackendId() {
        return backendId;
    }

    /**
     * Realm rejects a change to the primary key of an object it already manages, so set this
     * before the object is first stored.
     */
    public void setBackendId(String backendId) {
        this.backendId = backendId;
    }

    public void setNotiHash(String notiHash) {
        this.notiHash = notiHash;
    }

    public String getNotiHash() {
        return notiHash;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getIsBackend() {
        return isBackend;
    }

    public void setIsBackend(int isBackend) {
        this.isBackend = isBackend;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }
}
