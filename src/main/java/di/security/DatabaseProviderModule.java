package di.security;

import com.caltalio.lib.traclytics.AccountingDatabase;

import javax.inject.Provider;

public final class DatabaseProviderModule implements Provider<AccountingDatabase> {
    private final DatabaseModule module;

    private DatabaseProviderModule(DatabaseModule module) {
        this.module = module;
    }

    public static DatabaseProviderModule create(DatabaseModule module) {
        return new DatabaseProviderModule(module);
    }

    @Override
    public AccountingDatabase get() {
        return module.provideDatabase();
    }
}
