/*
 * Assigns the SecurityRepository field of an add-geofence view model once it has been constructed,
 * as a Dagger MembersInjector. injectMembers fetches a repository from the stored provider and
 * passes it to the static injectSecurityRepository. AddGeofenceViewModel_Factory uses the same
 * static method with a repository it already holds.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import dagger.MembersInjector;

public final class AddGeofenceViewModel_MembersInjector implements MembersInjector<AddGeofenceViewModel> {
  private final javax.inject.Provider<SecurityRepository> securityRepositoryProvider;

  public AddGeofenceViewModel_MembersInjector(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static MembersInjector<AddGeofenceViewModel> create(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    return new AddGeofenceViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(AddGeofenceViewModel instance) {
    // The provider is queried on each call rather than once, so separate instances may receive
    // different repositories if the provider returns them.
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(AddGeofenceViewModel instance,
      SecurityRepository securityRepository) {
    // Overwrites the field directly; a second injection replaces the first repository.
    instance.securityRepository = securityRepository;
  }
}
