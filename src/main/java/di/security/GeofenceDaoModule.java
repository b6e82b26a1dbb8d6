package di.security;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;

import javax.inject.Provider;

public final class GeofenceDaoModule implements Provider<GeofenceDetailsDao> {
    private final SecurityModule module;
    private final Provider<AccountingDatabase> databaseProvider;

    private GeofenceDaoModule(SecurityModule module, Provider<AccountingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static GeofenceDaoModule create(SecurityModule module, Provider<AccountingDatabase> databaseProvider) {
        return new GeofenceDaoModule(module, databaseProvider);
    }

    @Override
    public GeofenceDetailsDao get() {
        return module.provideGeofenceDao(databaseProvider.get());
    }
}
