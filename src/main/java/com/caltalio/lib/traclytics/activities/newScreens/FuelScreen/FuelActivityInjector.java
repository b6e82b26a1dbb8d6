package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import realtime.RealtimeSource;
import realtime.RealtimeSourceProvider;
import realtime.FuelView;

public final class FuelActivityInjector {
    public static void injectPresenter(FuelActivity target, RealtimeSourceProvider<FuelView, RealtimeSource> presenter) {
        target.presenter = presenter;
    }
}
