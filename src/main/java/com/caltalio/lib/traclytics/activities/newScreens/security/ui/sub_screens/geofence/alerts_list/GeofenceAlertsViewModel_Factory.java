/*
 * Provides view models for the geofence alerts list through the javax.inject Provider interface.
 * get() fetches the Application and the SecurityRepository from the two stored providers,
 * constructs the view model with the Application, and then sets the repository with
 * GeofenceAlertsViewModel_MembersInjector. Since the field is set after construction, code in the
 * view model's constructor cannot depend on the repository.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list;

import android.app.Application;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import javax.inject.Provider;

public final class GeofenceAlertsViewModel_Factory implements Provider {
  private final Provider<Application> applicationContextProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public GeofenceAlertsViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GeofenceAlertsViewModel get() {
    return provideInstance(applicationContextProvider, securityRepositoryProvider);
  }

  public static GeofenceAlertsViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new GeofenceAlertsViewModel_Factory(applicationContextProvider, securityRepositoryProvider);
  }

  /**
   * Only the Application is passed in, so the repository field is left unassigned by this method.
   */
  public static GeofenceAlertsViewModel newGeofenceAlertsViewModel(Application applicationContext) {
    return new GeofenceAlertsViewModel(applicationContext);
  }

  public static GeofenceAlertsViewModel provideInstance(
      Provider<Application> applicationContextProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The Application provider is read first, then the repository provider after the object
    // exists.
    GeofenceAlertsViewModel instance = new GeofenceAlertsViewModel(applicationContextProvider.get());
    GeofenceAlertsViewModel_MembersInjector.injectSecurityRepository(instance, securityRepositoryProvider.get());
    return instance;
  }
}
