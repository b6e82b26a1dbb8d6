/*
 * Acts as a javax.inject Provider that builds a new SecurityLocalDataSourceImp from a
 * security-alerts DAO and a geofence-details DAO. get passes the stored providers to
 * provideInstance, which takes a DAO from each provider on every call. create wraps the providers.
 * newSecurityLocalDataSourceImp skips the providers and takes ready DAOs.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;

import javax.inject.Provider;

public final class SecurityLocalDataSourceImp_Factory implements Provider<SecurityLocalDataSourceImp> {
  private final Provider<SecurityAlertsDao> daoProvider;

  private final Provider<GeofenceDetailsDao> geofenceDaoProvider;

  public SecurityLocalDataSourceImp_Factory(Provider<SecurityAlertsDao> daoProvider,
      Provider<GeofenceDetailsDao> geofenceDaoProvider) {
    this.daoProvider = daoProvider;
    this.geofenceDaoProvider = geofenceDaoProvider;
  }

  @Override
  public SecurityLocalDataSourceImp get() {
    return provideInstance(daoProvider, geofenceDaoProvider);
  }

  public static SecurityLocalDataSourceImp_Factory create(
      Provider<SecurityAlertsDao> daoProvider, Provider<GeofenceDetailsDao> geofenceDaoProvider) {
    return new SecurityLocalDataSourceImp_Factory(daoProvider, geofenceDaoProvider);
  }

  /**
   * Java evaluates arguments left to right, so the alerts DAO is fetched before the geofence DAO.
   * Each call builds a new instance.
   */
  public static SecurityLocalDataSourceImp provideInstance(
      Provider<SecurityAlertsDao> daoProvider, Provider<GeofenceDetailsDao> geofenceDaoProvider) {
    return new SecurityLocalDataSourceImp(daoProvider.get(), geofenceDaoProvider.get());
  }

  /**
   * Uses the given DAOs as they are, without going through any provider.
   */
  public static SecurityLocalDataSourceImp newSecurityLocalDataSourceImp(SecurityAlertsDao dao,
      GeofenceDetailsDao geofenceDao) {
    return new SecurityLocalDataSourceImp(dao, geofenceDao);
  }
}
