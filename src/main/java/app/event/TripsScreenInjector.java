package app.event;

import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsMapsPresenter;

public final class TripsScreenInjector {
    public static void injectPresenter(TripsActivity instance, TripsMapsPresenter<MapsView, MapsModel> presenter) {
        instance.presenter = presenter;
    }
}
