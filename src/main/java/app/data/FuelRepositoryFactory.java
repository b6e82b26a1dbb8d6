package app.data;

import io.realm.Realm;

import pi.InstanceProvider;

public final class FuelRepositoryFactory implements InstanceProvider<FuelRepository> {
    private final InstanceProvider<Realm> realmProvider;

    public FuelRepositoryFactory(InstanceProvider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static FuelRepositoryFactory create(InstanceProvider<Realm> realmProvider) {
        return new FuelRepositoryFactory(realmProvider);
    }

    public static FuelRepository newInstance(InstanceProvider<Realm> realmProvider) {
        return new FuelRepository(realmProvider.get());
    }

    @Override
    public FuelRepository get() {
        return newInstance(realmProvider);
    }
}
