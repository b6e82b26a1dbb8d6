package app.di;

import android.content.Context;

import com.caltalio.lib.traclytics.MyApplication;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew.CurfewAlertsViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.AddGeofenceViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.OverSpeedingViewModel;

/** The application's graph (SecurityComponent): injects the application and the security view models. */
public interface ActivityModule {

  void injectApplication(MyApplication target);

  void injectAddGeofenceViewModel(AddGeofenceViewModel target);

  void injectSecurityViewModel(SecurityViewModel target);

  void injectCurfewAlertsViewModel(CurfewAlertsViewModel target);

  void injectOverSpeedingViewModel(OverSpeedingViewModel target);

  void injectGeofenceAlertsViewModel(GeofenceAlertsViewModel target);

  Context getContext();
}
