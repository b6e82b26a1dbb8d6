package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import realtime.RealtimeSource;
import realtime.RealtimeSourceProvider;
import realtime.RealtimeState;

public final class FuelActivityInjector {
    public static void injectPresenter(FuelActivity target, RealtimeSourceProvider<RealtimeState, RealtimeSource> presenter) {
        target.presenter = presenter;
    }
}
