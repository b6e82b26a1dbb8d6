/*
 * Sets the repository field of an already built SecurityViewModel from a provider;
 * SecurityViewModel_Factory also calls the static injectRepository right after construction.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityViewModel_MembersInjector implements MembersInjector<SecurityViewModel> {
  private final Provider<SecurityRepository> repositoryProvider;

  public SecurityViewModel_MembersInjector(Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SecurityViewModel> create(
      Provider<SecurityRepository> repositoryProvider) {
    return new SecurityViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SecurityViewModel instance) {
    // Calls get() on each injection, so whether view models share one repository depends on the
    // provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SecurityViewModel instance, SecurityRepository repository) {
    // Writes the field directly, so repository cannot be private in SecurityViewModel.
    instance.repository = repository;
  }
}
