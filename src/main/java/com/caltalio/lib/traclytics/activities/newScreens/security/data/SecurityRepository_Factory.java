/*
 * Acts as a javax.inject Provider that builds a new SecurityRepository from a Context, a remote
 * data source and a local data source. The fields hold providers, not instances. Each get passes
 * them to provideInstance, which takes one value from each provider and calls the constructor. The
 * data-source providers are typed to the domain interfaces, so any implementation can be supplied,
 * for example one built by the data-source factories. newSecurityRepository builds from ready
 * values without using providers.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import android.content.Context;

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;

import javax.inject.Provider;

public final class SecurityRepository_Factory implements Provider<SecurityRepository> {
  /**
   * Provides the Context that becomes the repository's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider;

  private final Provider<SecurityLocalDataSource> securityLocalDataSourceProvider;

  public SecurityRepository_Factory(Provider<Context> contextProvider,
      Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      Provider<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.securityRemoteDataSourceProvider = securityRemoteDataSourceProvider;
    this.securityLocalDataSourceProvider = securityLocalDataSourceProvider;
  }

  @Override
  public SecurityRepository get() {
    return provideInstance(contextProvider, securityRemoteDataSourceProvider, securityLocalDataSourceProvider);
  }

  public static SecurityRepository_Factory create(Provider<Context> contextProvider,
      Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      Provider<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    return new SecurityRepository_Factory(contextProvider, securityRemoteDataSourceProvider, securityLocalDataSourceProvider);
  }

  /**
   * Providers are read left to right: the context, then the remote source, then the local source.
   * Each call builds a separate repository.
   */
  public static SecurityRepository provideInstance(Provider<Context> contextProvider,
      Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      Provider<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    return new SecurityRepository(contextProvider.get(), securityRemoteDataSourceProvider.get(), securityLocalDataSourceProvider.get());
  }

  /**
   * The caller supplies all three dependencies directly, with the same argument order as
   * provideInstance.
   */
  public static SecurityRepository newSecurityRepository(Context context,
      SecurityRemoteDataSource securityRemoteDataSource,
      SecurityLocalDataSource securityLocalDataSource) {
    return new SecurityRepository(context, securityRemoteDataSource, securityLocalDataSource);
  }
}
