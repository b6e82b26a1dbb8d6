package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import eh.a_2;

public final class CurfewAlertsViewModel_MembersInjector implements a_2<CurfewAlertsViewModel> {
  private final pi.a_2<SecurityRepository> securityRepositoryProvider;

  public CurfewAlertsViewModel_MembersInjector(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static a_2<CurfewAlertsViewModel> create(
      pi.a_2<SecurityRepository> securityRepositoryProvider) {
    return new CurfewAlertsViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(CurfewAlertsViewModel instance) {
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(CurfewAlertsViewModel instance,
      SecurityRepository securityRepository) {
    instance.securityRepository = securityRepository;
  }
}
