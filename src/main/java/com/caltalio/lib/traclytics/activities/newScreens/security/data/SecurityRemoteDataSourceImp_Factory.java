/*
 * Acts as a javax.inject Provider for SecurityRemoteDataSourceImp. get takes an ApiCalls from the
 * stored provider and builds a new data source on every call. create wraps a provider, and
 * newSecurityRemoteDataSourceImp takes a ready ApiCalls.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;

import javax.inject.Provider;

public final class SecurityRemoteDataSourceImp_Factory implements Provider<SecurityRemoteDataSourceImp> {
  private final Provider<ApiCalls> apicallsProvider;

  public SecurityRemoteDataSourceImp_Factory(Provider<ApiCalls> apicallsProvider) {
    this.apicallsProvider = apicallsProvider;
  }

  @Override
  public SecurityRemoteDataSourceImp get() {
    return provideInstance(apicallsProvider);
  }

  public static SecurityRemoteDataSourceImp_Factory create(Provider<ApiCalls> apicallsProvider) {
    return new SecurityRemoteDataSourceImp_Factory(apicallsProvider);
  }

  /**
   * Calls apicallsProvider.get() once for each instance built.
   */
  public static SecurityRemoteDataSourceImp provideInstance(Provider<ApiCalls> apicallsProvider) {
    return new SecurityRemoteDataSourceImp(apicallsProvider.get());
  }

  public static SecurityRemoteDataSourceImp newSecurityRemoteDataSourceImp(ApiCalls apicalls) {
    return new SecurityRemoteDataSourceImp(apicalls);
  }
}
