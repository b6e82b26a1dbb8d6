/*
 * Sets the SecurityRepository field of a geofence alerts view model after construction, as a
 * Dagger MembersInjector. injectMembers gets a repository from the stored provider and forwards it
 * to the static injectSecurityRepository. GeofenceAlertsViewModel_Factory calls that static method
 * itself, passing a repository it has already obtained.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import dagger.MembersInjector;

public final class GeofenceAlertsViewModel_MembersInjector implements MembersInjector<GeofenceAlertsViewModel> {
  private final javax.inject.Provider<SecurityRepository> securityRepositoryProvider;

  public GeofenceAlertsViewModel_MembersInjector(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static MembersInjector<GeofenceAlertsViewModel> create(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    return new GeofenceAlertsViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(GeofenceAlertsViewModel instance) {
    // The provider is asked for a repository each time an instance is injected, never once up
    // front.
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(GeofenceAlertsViewModel instance,
      SecurityRepository securityRepository) {
    // Direct field write; repeated injection keeps only the most recent repository.
    instance.securityRepository = securityRepository;
  }
}
