package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import android.content.Context;

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;

import pi.a_2;

public final class SecurityRepository_Factory implements a_2<SecurityRepository> {
  private final a_2<Context> contextProvider;

  private final a_2<SecurityRemoteDataSource> securityRemoteDataSourceProvider;

  private final a_2<SecurityLocalDataSource> securityLocalDataSourceProvider;

  public SecurityRepository_Factory(a_2<Context> contextProvider,
      a_2<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      a_2<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.securityRemoteDataSourceProvider = securityRemoteDataSourceProvider;
    this.securityLocalDataSourceProvider = securityLocalDataSourceProvider;
  }

  @Override
  public SecurityRepository get() {
    return provideInstance(contextProvider, securityRemoteDataSourceProvider, securityLocalDataSourceProvider);
  }

  public static SecurityRepository_Factory create(a_2<Context> contextProvider,
      a_2<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      a_2<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    return new SecurityRepository_Factory(contextProvider, securityRemoteDataSourceProvider, securityLocalDataSourceProvider);
  }

  public static SecurityRepository provideInstance(a_2<Context> contextProvider,
      a_2<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      a_2<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    return new SecurityRepository(contextProvider.get(), securityRemoteDataSourceProvider.get(), securityLocalDataSourceProvider.get());
  }

  public static SecurityRepository newSecurityRepository(Context context,
      SecurityRemoteDataSource securityRemoteDataSource,
      SecurityLocalDataSource securityLocalDataSource) {
    return new SecurityRepository(context, securityRemoteDataSource, securityLocalDataSource);
  }
}
