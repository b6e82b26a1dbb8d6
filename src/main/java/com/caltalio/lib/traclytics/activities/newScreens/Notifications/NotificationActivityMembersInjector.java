package com.caltalio.lib.traclytics.activities.newScreens.Notifications;

import dagger.MembersInjector;

import io.realm.Realm;

import y2.Token;
import y2.TokenConverter;
import y2.TokenSource;

public final class NotificationActivityMembersInjector implements MembersInjector<NotificationActivity> {
    public static void injectRealm(NotificationActivity instance, Realm realm) {
        instance.realm = realm;
    }

    public static void injectPresenter(NotificationActivity instance, TokenConverter<TokenSource, Token> presenter) {
        instance.presenter = presenter;
    }
}
