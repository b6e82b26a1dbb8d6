package app.data;

import io.realm.Realm;

import pi.InstanceProvider;

public final class RealmHolderFactory implements InstanceProvider<RealmHolder> {
    private final InstanceProvider<Realm> realmProvider;

    public RealmHolderFactory(InstanceProvider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static RealmHolderFactory create(InstanceProvider<Realm> realmProvider) {
        return new RealmHolderFactory(realmProvider);
    }

    public static RealmHolder newInstance(InstanceProvider<Realm> realmProvider) {
        return new RealmHolder(realmProvider.get());
    }

    @Override
    public RealmHolder get() {
        return newInstance(realmProvider);
    }
}
