/*
 * Provider that builds a TractorDayRepository around a Realm taken from the given Realm provider.
 * get and newInstance request a Realm on every call, so each call returns a separate repository
 * that is closed through its own close().
 */
package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class TractorDayRepositoryFactory implements Provider<TractorDayRepository> {
    private final Provider<Realm> realmProvider;

    public TractorDayRepositoryFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static TractorDayRepositoryFactory create(Provider<Realm> realmProvider) {
        return new TractorDayRepositoryFactory(realmProvider);
    }

    public static TractorDayRepository newInstance(Provider<Realm> realmProvider) {
        return new TractorDayRepository(realmProvider.get());
    }

    @Override
    public TractorDayRepository get() {
        return newInstance(realmProvider);
    }
}
