package app.notifications;

import javax.inject.Provider;

public final class TokenFactory implements Provider<NotificationPresenter<NotificationView, NotificationSource>> {
    private final Provider<NotificationSource> sourceProvider;

    public TokenFactory(Provider<NotificationSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(Provider<NotificationSource> sourceProvider) {
        return new TokenFactory(sourceProvider);
    }

    @Override
    public NotificationPresenter<NotificationView, NotificationSource> get() {
        return new NotificationPresenter<>(sourceProvider.get());
    }
}
