/*
 * Realm-persisted fuel notification holding its text, a timestamp string and a category, with no
 * primary key, so identical rows can coexist.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;

public class FuelNotifications extends RealmObject {
    private String notificationText;
    private String timestamp;
    private String category;

    public String getCategory() {
        // A row stored without a category reads as refuel.
        if (category == null)
            return "refuel";
        return category;
    }

    public String getNotificationText() {
        // Null text reads as an empty string, so callers can use it without a null check.
        if (notificationText == null)
            return "";
        return notificationText;
    }

    public String getTimestamp() {
        // A null timestamp reads as a fixed timestamp string rather than null.
        if (timestamp == null)
            return "2018-08-10 20:00:22";
        return timestamp;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public FuelNotifications() {
    }

    public FuelNotifications(String notificationText, String timestamp, String category) {
        this.notificationText = notificationText;
        this.timestamp = timestamp;
        this.category = category;
    }
}
