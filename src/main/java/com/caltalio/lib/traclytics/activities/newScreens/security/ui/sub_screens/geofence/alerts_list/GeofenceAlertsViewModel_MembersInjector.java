package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import eh.a_2;

public final class GeofenceAlertsViewModel_MembersInjector implements a_2<GeofenceAlertsViewModel> {
  private final pi.a_2<SecurityRepository> securityRepositoryProvider;

  public GeofenceAlertsViewModel_MembersInjector(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static a_2<GeofenceAlertsViewModel> create(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    return new GeofenceAlertsViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(GeofenceAlertsViewModel instance) {
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(GeofenceAlertsViewModel instance,
      SecurityRepository securityRepository) {
    instance.securityRepository = securityRepository;
  }
}
