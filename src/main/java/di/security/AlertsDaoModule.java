package di.security;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;

import javax.inject.Provider;

public final class AlertsDaoModule implements Provider<SecurityAlertsDao> {
    private final SecurityModule module;
    private final Provider<AccountingDatabase> databaseProvider;

    private AlertsDaoModule(SecurityModule module, Provider<AccountingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AlertsDaoModule create(SecurityModule module, Provider<AccountingDatabase> databaseProvider) {
        return new AlertsDaoModule(module, databaseProvider);
    }

    @Override
    public SecurityAlertsDao get() {
        return module.provideAlertsDao(databaseProvider.get());
    }
}
