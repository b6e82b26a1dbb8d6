/*
 * Builds SecurityViewModel instances for Dagger. It constructs the view model with an Application
 * from one provider, then sets its repository from a second provider, and each call to get()
 * yields a new instance.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Provider<SecurityViewModel> {
  private final Provider<Application> applicationContextProvider;

  private final Provider<SecurityRepository> repositoryProvider;

  public SecurityViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecurityViewModel get() {
    return provideInstance(applicationContextProvider, repositoryProvider);
  }

  public static SecurityViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    return new SecurityViewModel_Factory(applicationContextProvider, repositoryProvider);
  }

  /**
   * Builds a view model from the Application alone, so its repository stays unset unless it is
   * injected afterwards.
   */
  public static SecurityViewModel newSecurityViewModel(Application applicationContext) {
    return new SecurityViewModel(applicationContext);
  }

  public static SecurityViewModel provideInstance(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> repositoryProvider) {
    SecurityViewModel instance = new SecurityViewModel(applicationContextProvider.get());
    // The repository is set after construction, so the SecurityViewModel constructor cannot rely
    // on it.
    SecurityViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
