/*
 * Provider that builds a RealmHolder from the given Realm provider. get and newInstance request a
 * Realm on every call, so each call produces a separate holder around the Realm it received.
 */
package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class RealmHolderFactory implements Provider<RealmHolder> {
    private final Provider<Realm> realmProvider;

    public RealmHolderFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static RealmHolderFactory create(Provider<Realm> realmProvider) {
        return new RealmHolderFactory(realmProvider);
    }

    public static RealmHolder newInstance(Provider<Realm> realmProvider) {
        return new RealmHolder(realmProvider.get());
    }

    @Override
    public RealmHolder get() {
        return newInstance(realmProvider);
    }
}
