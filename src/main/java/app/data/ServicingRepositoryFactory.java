package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class ServicingRepositoryFactory implements Provider<ServicingRepository> {
    private final Provider<Realm> realmProvider;

    public ServicingRepositoryFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static ServicingRepositoryFactory create(Provider<Realm> realmProvider) {
        return new ServicingRepositoryFactory(realmProvider);
    }

    public static ServicingRepository newInstance(Provider<Realm> realmProvider) {
        return new ServicingRepository(realmProvider.get());
    }

    @Override
    public ServicingRepository get() {
        return newInstance(realmProvider);
    }
}
