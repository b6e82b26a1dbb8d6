package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import pi.a_2;

public final class AddGeofenceViewModel_Factory implements a_2 {
  private final a_2<Application> applicationContextProvider;

  private final a_2<SecurityRepository> securityRepositoryProvider;

  public AddGeofenceViewModel_Factory(a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public AddGeofenceViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static AddGeofenceViewModel_Factory create(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    return new AddGeofenceViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  public static AddGeofenceViewModel newAddGeofenceViewModel(Application applicationContext) {
    return new AddGeofenceViewModel(applicationContext);
  }

  public static AddGeofenceViewModel provideInstance(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    AddGeofenceViewModel instance = new AddGeofenceViewModel(applicationContextProvider.get());
    AddGeofenceViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
