/*
 * Declares the injection contract that ActivityComponent fulfils, one method per activity screen;
 * each call writes that screen's presenter and related members into the given activity.
 */
package app.di;

import com.caltalio.lib.traclytics.activities.newScreens.FuelScreen.FuelActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity;

/**
 * ActivityComponent.Builder.build returns this type, so callers depend only on these six methods.
 */
public interface ActivityInjector {

  void injectRealtimeActivity(RealtimeActivity target);

  void injectTripsActivity(TripsActivity target);

  void injectNotificationActivity(NotificationActivity target);

  void injectServicingActivity(ServicingActivity target);

  void injectHomeActivity(HomeActivity target);

  void injectFuelActivity(FuelActivity target);

}
