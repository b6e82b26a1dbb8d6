package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;

import pi.a_2;

public final class SecurityLocalDataSourceImp_Factory implements a_2<SecurityLocalDataSourceImp> {
  private final a_2<SecurityAlertsDao> daoProvider;

  private final a_2<GeofenceDetailsDao> geofenceDaoProvider;

  public SecurityLocalDataSourceImp_Factory(a_2<SecurityAlertsDao> daoProvider,
      a_2<GeofenceDetailsDao> geofenceDaoProvider) {
    this.daoProvider = daoProvider;
    this.geofenceDaoProvider = geofenceDaoProvider;
  }

  @Override
  public SecurityLocalDataSourceImp get() {
    return provideInstance(daoProvider, geofenceDaoProvider);
  }

  public static SecurityLocalDataSourceImp_Factory create(
      a_2<SecurityAlertsDao> daoProvider, a_2<GeofenceDetailsDao> geofenceDaoProvider) {
    return new SecurityLocalDataSourceImp_Factory(daoProvider, geofenceDaoProvider);
  }

  public static SecurityLocalDataSourceImp provideInstance(
      a_2<SecurityAlertsDao> daoProvider, a_2<GeofenceDetailsDao> geofenceDaoProvider) {
    return new SecurityLocalDataSourceImp(daoProvider.get(), geofenceDaoProvider.get());
  }

  public static SecurityLocalDataSourceImp newSecurityLocalDataSourceImp(SecurityAlertsDao dao,
      GeofenceDetailsDao geofenceDao) {
    return new SecurityLocalDataSourceImp(dao, geofenceDao);
  }
}
