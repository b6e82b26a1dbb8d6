/*
 * Provider that builds a FuelRepository around a Realm taken from the given Realm provider. get
 * and newInstance ask that provider for a Realm on every call, so each call yields a new
 * repository that is closed through its own close().
 */
package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class FuelRepositoryFactory implements Provider<FuelRepository> {
    private final Provider<Realm> realmProvider;

    public FuelRepositoryFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static FuelRepositoryFactory create(Provider<Realm> realmProvider) {
        return new FuelRepositoryFactory(realmProvider);
    }

    public static FuelRepository newInstance(Provider<Realm> realmProvider) {
        return new FuelRepository(realmProvider.get());
    }

    @Override
    public FuelRepository get() {
        return newInstance(realmProvider);
    }
}
