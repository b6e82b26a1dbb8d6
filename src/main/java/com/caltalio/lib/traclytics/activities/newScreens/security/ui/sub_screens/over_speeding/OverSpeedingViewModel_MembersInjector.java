package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import eh.a_2;

public final class OverSpeedingViewModel_MembersInjector implements a_2<OverSpeedingViewModel> {
  private final pi.a_2<SecurityRepository> repositoryProvider;

  public OverSpeedingViewModel_MembersInjector(
      pi.a_2<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static a_2<OverSpeedingViewModel> create(
      pi.a_2<SecurityRepository> repositoryProvider) {
    return new OverSpeedingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OverSpeedingViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OverSpeedingViewModel instance,
      SecurityRepository repository) {
    instance.repository = repository;
  }
}
