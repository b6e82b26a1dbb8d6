/*
 * Provider that builds a NotificationRepository around a Realm taken from the given Realm
 * provider. Both get and newInstance request a Realm from that provider on every call, so each
 * call returns a separate repository bound to the Realm it received.
 */
package app.data;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Provider<NotificationRepository> {
    private final Provider<Realm> realmProvider;

    public NotificationRepositoryFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static NotificationRepositoryFactory create(Provider<Realm> realmProvider) {
        return new NotificationRepositoryFactory(realmProvider);
    }

    public static NotificationRepository newInstance(Provider<Realm> realmProvider) {
        return new NotificationRepository(realmProvider.get());
    }

    @Override
    public NotificationRepository get() {
        return newInstance(realmProvider);
    }
}
