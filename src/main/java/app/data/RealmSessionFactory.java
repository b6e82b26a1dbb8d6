package app.data;

import io.realm.Realm;

import pi.InstanceProvider;

public final class RealmSessionFactory implements InstanceProvider<RealmSession> {
    private final InstanceProvider<Realm> realmProvider;

    public RealmSessionFactory(InstanceProvider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static RealmSessionFactory create(InstanceProvider<Realm> realmProvider) {
        return new RealmSessionFactory(realmProvider);
    }

    public static RealmSession newInstance(InstanceProvider<Realm> realmProvider) {
        return new RealmSession(realmProvider.get());
    }

    @Override
    public RealmSession get() {
        return newInstance(realmProvider);
    }
}
