/*
 * Produces over-speeding view models through the javax.inject Provider interface. get() reads the
 * Application and the SecurityRepository from the stored providers, constructs the view model with
 * the Application, then sets the view model's field named repository through
 * OverSpeedingViewModel_MembersInjector.injectRepository. The repository arrives only after
 * construction has finished.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import javax.inject.Provider;

public final class OverSpeedingViewModel_Factory implements Provider {
  private final Provider<Application> applicationContextProvider;

  private final Provider<SecurityRepository> repositoryProvider;

  public OverSpeedingViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OverSpeedingViewModel get() {
    return provideInstance(applicationContextProvider, repositoryProvider);
  }

  public static OverSpeedingViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    return new OverSpeedingViewModel_Factory(applicationContextProvider, repositoryProvider);
  }

  /**
   * Builds the view model from the Application only; injectRepository is not called here.
   */
  public static OverSpeedingViewModel newOverSpeedingViewModel(Application applicationContext) {
    return new OverSpeedingViewModel(applicationContext);
  }

  public static OverSpeedingViewModel provideInstance(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    // Construction first, injection second: the repository cannot be handed in before the instance
    // exists.
    OverSpeedingViewModel instance = new OverSpeedingViewModel(applicationContextProvider.get());
    OverSpeedingViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
