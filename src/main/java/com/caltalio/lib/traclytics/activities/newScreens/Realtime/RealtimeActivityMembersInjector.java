package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import dagger.MembersInjector;

import z2.TripsSource;
import z2.RealtimePresenterContract;
import z2.RealtimeView;

public final class RealtimeActivityMembersInjector {
    public static void injectPresenter(RealtimeActivity instance, RealtimePresenterContract<RealtimeView, TripsSource> presenter) {
        instance.presenter = presenter;
    }
}
