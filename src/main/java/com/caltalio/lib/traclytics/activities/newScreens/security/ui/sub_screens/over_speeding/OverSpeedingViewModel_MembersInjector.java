/*
 * Fills the field named repository on an over-speeding view model after it is built, as a Dagger
 * MembersInjector. injectMembers takes a SecurityRepository from the stored provider and passes it
 * to the static injectRepository. OverSpeedingViewModel_Factory calls that method directly.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import dagger.MembersInjector;

public final class OverSpeedingViewModel_MembersInjector implements MembersInjector<OverSpeedingViewModel> {
  private final javax.inject.Provider<SecurityRepository> repositoryProvider;

  public OverSpeedingViewModel_MembersInjector(
      javax.inject.Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OverSpeedingViewModel> create(
      javax.inject.Provider<SecurityRepository> repositoryProvider) {
    return new OverSpeedingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OverSpeedingViewModel instance) {
    // A repository is fetched from the provider on every call.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OverSpeedingViewModel instance,
      SecurityRepository repository) {
    // Plain assignment; injecting again replaces the earlier repository.
    instance.repository = repository;
  }
}
