/*
 * Builds curfew alert view models on demand through the javax.inject Provider interface. get()
 * pulls the Application and the SecurityRepository from the two stored providers, constructs the
 * view model with the Application, then sets its repository through
 * CurfewAlertsViewModel_MembersInjector. The repository is set only after construction, so the
 * view model's constructor cannot use it.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import javax.inject.Provider;

public final class CurfewAlertsViewModel_Factory implements Provider {
  private final Provider<Application> applicationContextProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public CurfewAlertsViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public CurfewAlertsViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static CurfewAlertsViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new CurfewAlertsViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  /**
   * Builds a view model from the Application alone and never touches the repository field, unlike
   * provideInstance.
   */
  public static CurfewAlertsViewModel newCurfewAlertsViewModel(Application applicationContext) {
    return new CurfewAlertsViewModel(applicationContext);
  }

  public static CurfewAlertsViewModel provideInstance(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The Application provider is read before the repository provider, so any work either provider
    // does runs in that order.
    CurfewAlertsViewModel instance = new CurfewAlertsViewModel(applicationContextProvider.get());
    CurfewAlertsViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
