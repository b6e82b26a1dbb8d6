package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import dagger.MembersInjector;

import z2.TripsSource;
import z2.TripsSourceProvider;
import z2.RealtimeView;

public final class RealtimeActivityMembersInjector {
    public static void injectPresenter(RealtimeActivity instance, TripsSourceProvider<RealtimeView, TripsSource> presenter) {
        instance.presenter = presenter;
    }
}
