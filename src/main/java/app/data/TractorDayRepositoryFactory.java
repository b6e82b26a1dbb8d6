package app.data;

import io.realm.Realm;

import pi.InstanceProvider;

public final class TractorDayRepositoryFactory implements InstanceProvider<TractorDayRepository> {
    private final InstanceProvider<Realm> realmProvider;

    public TractorDayRepositoryFactory(InstanceProvider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static TractorDayRepositoryFactory create(InstanceProvider<Realm> realmProvider) {
        return new TractorDayRepositoryFactory(realmProvider);
    }

    public static TractorDayRepository newInstance(InstanceProvider<Realm> realmProvider) {
        return new TractorDayRepository(realmProvider.get());
    }

    @Override
    public TractorDayRepository get() {
        return newInstance(realmProvider);
    }
}
