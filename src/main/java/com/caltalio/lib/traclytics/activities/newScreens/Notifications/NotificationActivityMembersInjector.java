/*
 * Writes Dagger-supplied dependencies straight into NotificationActivity's fields: injectRealm
 * sets its Realm and injectPresenter its notification presenter. Both methods are static and keep
 * no state, and each one overwrites only the field it targets.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Notifications;

import dagger.MembersInjector;

import io.realm.Realm;

import app.notifications.NotificationView;
import app.notifications.NotificationPresenter;
import app.notifications.NotificationSource;

public final class NotificationActivityMembersInjector {
    public static void injectRealm(NotificationActivity instance, Realm realm) {
        instance.realm = realm;
    }

    public static void injectPresenter(NotificationActivity instance, NotificationPresenter<NotificationView, NotificationSource> presenter) {
        instance.presenter = presenter;
    }
}
