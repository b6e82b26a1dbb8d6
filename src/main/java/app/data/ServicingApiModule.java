package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class ServicingApiModule implements Provider<ServicingRepository> {
    private final Provider<Realm> realmProvider;

    public ServicingApiModule(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static ServicingApiModule create(Provider<Realm> realmProvider) {
        return new ServicingApiModule(realmProvider);
    }

    public static ServicingRepository newInstance(Provider<Realm> realmProvider) {
        return new ServicingRepository(realmProvider.get());
    }

    @Override
    public ServicingRepository get() {
        return newInstance(realmProvider);
    }
}
