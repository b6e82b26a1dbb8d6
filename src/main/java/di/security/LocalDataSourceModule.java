package di.security;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;

import javax.inject.Provider;

public final class LocalDataSourceModule implements Provider<SecurityLocalDataSource> {
    private final SecurityModule module;
    private final Provider<SecurityAlertsDao> alertsDaoProvider;
    private final Provider<GeofenceDetailsDao> geofenceDaoProvider;

    private LocalDataSourceModule(SecurityModule module, Provider<SecurityAlertsDao> alertsDaoProvider,
                                  Provider<GeofenceDetailsDao> geofenceDaoProvider) {
        this.module = module;
        this.alertsDaoProvider = alertsDaoProvider;
        this.geofenceDaoProvider = geofenceDaoProvider;
    }

    public static LocalDataSourceModule create(SecurityModule module, Provider<SecurityAlertsDao> alertsDaoProvider,
                                               Provider<GeofenceDetailsDao> geofenceDaoProvider) {
        return new LocalDataSourceModule(module, alertsDaoProvider, geofenceDaoProvider);
    }

    @Override
    public SecurityLocalDataSource get() {
        return module.provideLocalDataSource(alertsDaoProvider.get(), geofenceDaoProvider.get());
    }
}
