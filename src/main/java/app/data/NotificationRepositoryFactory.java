package app.data;

import io.realm.Realm;

import pi.InstanceProvider;

public final class NotificationRepositoryFactory implements InstanceProvider<NotificationRepository> {
    private final InstanceProvider<Realm> realmProvider;

    public NotificationRepositoryFactory(InstanceProvider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static NotificationRepositoryFactory create(InstanceProvider<Realm> realmProvider) {
        return new NotificationRepositoryFactory(realmProvider);
    }

    public static NotificationRepository newInstance(InstanceProvider<Realm> realmProvider) {
        return new NotificationRepository(realmProvider.get());
    }

    @Override
    public NotificationRepository get() {
        return newInstance(realmProvider);
    }
}
