package app.notifications;

import app.data.NotificationRepository;

import javax.inject.Provider;

public final class NotificationSourceFactory implements Provider<NotificationSource> {
    private final Provider<NotificationRepository> repositoryProvider;

    public NotificationSourceFactory(Provider<NotificationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NotificationSourceFactory create(Provider<NotificationRepository> repositoryProvider) {
        return new NotificationSourceFactory(repositoryProvider);
    }

    @Override
    public NotificationSource get() {
        return repositoryProvider.get();
    }
}
