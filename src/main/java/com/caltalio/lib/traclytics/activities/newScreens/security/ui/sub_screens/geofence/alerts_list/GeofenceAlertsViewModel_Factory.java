package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import pi.a_2;

public final class GeofenceAlertsViewModel_Factory implements a_2 {
  private final a_2<Application> applicationContextProvider;

  private final a_2<SecurityRepository> securityRepositoryProvider;

  public GeofenceAlertsViewModel_Factory(a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GeofenceAlertsViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static GeofenceAlertsViewModel_Factory create(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    return new GeofenceAlertsViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  public static GeofenceAlertsViewModel newGeofenceAlertsViewModel(Application applicationContext) {
    return new GeofenceAlertsViewModel(applicationContext);
  }

  public static GeofenceAlertsViewModel provideInstance(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    GeofenceAlertsViewModel instance = new GeofenceAlertsViewModel(applicationContextProvider.get());
    GeofenceAlertsViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
