/*
 * Provider that builds a RealmSession from the given Realm provider. get and newInstance request a
 * Realm on every call, so each returned session wraps the Realm it received and closes it
 * independently.
 */
package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class RealmSessionFactory implements Provider<RealmSession> {
    private final Provider<Realm> realmProvider;

    public RealmSessionFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static RealmSessionFactory create(Provider<Realm> realmProvider) {
        return new RealmSessionFactory(realmProvider);
    }

    public static RealmSession newInstance(Provider<Realm> realmProvider) {
        return new RealmSession(realmProvider.get());
    }

    @Override
    public RealmSession get() {
        return newInstance(realmProvider);
    }
}
