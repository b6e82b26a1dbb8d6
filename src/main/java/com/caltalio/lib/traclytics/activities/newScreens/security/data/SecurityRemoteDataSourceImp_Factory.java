package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;

import pi.a_2;

public final class SecurityRemoteDataSourceImp_Factory implements a_2<SecurityRemoteDataSourceImp> {
  private final a_2<ApiCalls> apicallsProvider;

  public SecurityRemoteDataSourceImp_Factory(a_2<ApiCalls> apicallsProvider) {
    this.apicallsProvider = apicallsProvider;
  }

  @Override
  public SecurityRemoteDataSourceImp get() {
    return provideInstance(apicallsProvider);
  }

  public static SecurityRemoteDataSourceImp_Factory create(a_2<ApiCalls> apicallsProvider) {
    return new SecurityRemoteDataSourceImp_Factory(apicallsProvider);
  }

  public static SecurityRemoteDataSourceImp provideInstance(a_2<ApiCalls> apicallsProvider) {
    return new SecurityRemoteDataSourceImp(apicallsProvider.get());
  }

  public static SecurityRemoteDataSourceImp newSecurityRemoteDataSourceImp(ApiCalls apicalls) {
    return new SecurityRemoteDataSourceImp(apicalls);
  }
}
