package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import pi.a_2;

public final class OverSpeedingViewModel_Factory implements a_2 {
  private final a_2<Application> applicationContextProvider;

  private final a_2<SecurityRepository> repositoryProvider;

  public OverSpeedingViewModel_Factory(a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> repositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OverSpeedingViewModel get() {
    return provideInstance(applicationContextProvider, repositoryProvider);
  }

  public static OverSpeedingViewModel_Factory create(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> repositoryProvider) {
    return new OverSpeedingViewModel_Factory(applicationContextProvider, repositoryProvider);
  }

  public static OverSpeedingViewModel newOverSpeedingViewModel(Application applicationContext) {
    return new OverSpeedingViewModel(applicationContext);
  }

  public static OverSpeedingViewModel provideInstance(
      a_2<Application> applicationContextProvider,
      a_2<SecurityRepository> repositoryProvider) {
    OverSpeedingViewModel instance = new OverSpeedingViewModel(applicationContextProvider.get());
    OverSpeedingViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
