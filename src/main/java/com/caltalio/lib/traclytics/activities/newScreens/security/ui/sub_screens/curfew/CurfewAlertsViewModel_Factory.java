package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import pi.a_2;

public final class CurfewAlertsViewModel_Factory implements a_2 {
  private final a_2<Application> applicationContextProvider;

  private final a_2<SecurityRepository> securityRepositoryProvider;

  public CurfewAlertsViewModel_Factory(a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public CurfewAlertsViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static CurfewAlertsViewModel_Factory create(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    return new CurfewAlertsViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  public static CurfewAlertsViewModel newCurfewAlertsViewModel(Application applicationContext) {
    return new CurfewAlertsViewModel(applicationContext);
  }

  public static CurfewAlertsViewModel provideInstance(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> securityRepositoryProvider) {
    CurfewAlertsViewModel instance = new CurfewAlertsViewModel(applicationContextProvider.get());
    CurfewAlertsViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
