/*
 * Assigns the fuel presenter straight into FuelActivity's package-private field, which is why this
 * class sits in the same package.
 */
package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import realtime.FuelSource;
import realtime.FuelPresenterContract;
import realtime.FuelView;

public final class FuelActivityInjector {
    public static void injectPresenter(FuelActivity target, FuelPresenterContract<FuelView, FuelSource> presenter) {
        target.presenter = presenter;
    }
}
