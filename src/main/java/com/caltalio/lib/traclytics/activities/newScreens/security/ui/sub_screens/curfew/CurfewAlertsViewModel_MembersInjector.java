/*
 * Fills the SecurityRepository field of a curfew alert view model after the object exists, as a
 * Dagger MembersInjector. injectMembers takes a repository from the stored provider and hands it
 * to the static injectSecurityRepository. CurfewAlertsViewModel_Factory also calls that static
 * method directly with a repository it has already fetched.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;

import dagger.MembersInjector;

public final class CurfewAlertsViewModel_MembersInjector implements MembersInjector<CurfewAlertsViewModel> {
  private final javax.inject.Provider<SecurityRepository> securityRepositoryProvider;

  public CurfewAlertsViewModel_MembersInjector(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  public static MembersInjector<CurfewAlertsViewModel> create(
      javax.inject.Provider<SecurityRepository> securityRepositoryProvider) {
    return new CurfewAlertsViewModel_MembersInjector(securityRepositoryProvider);
  }

  @Override
  public void injectMembers(CurfewAlertsViewModel instance) {
    // A repository is requested from the provider on every call, so each injected instance gets
    // whatever the provider returns at that moment.
    injectSecurityRepository(instance, securityRepositoryProvider.get());
  }

  public static void injectSecurityRepository(CurfewAlertsViewModel instance,
      SecurityRepository securityRepository) {
    // A plain assignment that overwrites any earlier value, so injecting twice keeps the last
    // repository.
    instance.securityRepository = securityRepository;
  }
}
