/*
 * Supplies add-geofence view models through the javax.inject Provider interface. get() reads the
 * Application and the SecurityRepository from the stored providers, builds the view model with the
 * Application, then assigns the repository via AddGeofenceViewModel_MembersInjector. Because
 * assignment follows construction, the repository is not available inside the view model's
 * constructor.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import javax.inject.Provider;

public final class AddGeofenceViewModel_Factory implements Provider {
  private final Provider<Application> applicationContextProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public AddGeofenceViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public AddGeofenceViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static AddGeofenceViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new AddGeofenceViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  /**
   * Creates the view model with only the Application; the repository field stays as the
   * constructor leaves it.
   */
  public static AddGeofenceViewModel newAddGeofenceViewModel(Application applicationContext) {
    return new AddGeofenceViewModel(applicationContext);
  }

  public static AddGeofenceViewModel provideInstance(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // Construction happens first and injection second; reversing them is not possible because
    // injection needs the instance.
    AddGeofenceViewModel instance = new AddGeofenceViewModel(applicationContextProvider.get());
    AddGeofenceViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
