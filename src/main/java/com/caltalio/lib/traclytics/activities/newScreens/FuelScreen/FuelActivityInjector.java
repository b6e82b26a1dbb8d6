package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import realtime.FuelSource;
import realtime.RealtimeSourceProvider;
import realtime.FuelView;

public final class FuelActivityInjector {
    public static void injectPresenter(FuelActivity target, RealtimeSourceProvider<FuelView, FuelSource> presenter) {
        target.presenter = presenter;
    }
}
