package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import eh.a_2;

public final class AddGeofenceViewModel_MembersInjector implements a_2<AddGeofenceViewModel> {
  private final pi.a_2<SecurityRepository> securityRepositoryProvider;

  public AddGeofenceViewModel_MembersInjector(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static a_2<AddGeofenceViewModel> create(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    return new AddGeofenceViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(AddGeofenceViewModel instance) {
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(AddGeofenceViewModel instance,
      SecurityRepository securityRepository) {
    instance.securityRepository = securityRepository;
  }
}
