package app.notifications;

import app.data.NotificationRepository;

import javax.inject.Provider;

public final class TokenModule implements Provider<NotificationSource> {
    private final Provider<NotificationRepository> repositoryProvider;

    public TokenModule(Provider<NotificationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TokenModule create(Provider<NotificationRepository> repositoryProvider) {
        return new TokenModule(repositoryProvider);
    }

    @Override
    public NotificationSource get() {
        return repositoryProvider.get();
    }
}
