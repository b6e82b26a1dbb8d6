package app.notifications;

import javax.inject.Provider;

public final class TokenFactory implements Provider<TokenConverter<NotificationView, NotificationSource>> {
    private final Provider<NotificationSource> sourceProvider;

    public TokenFactory(Provider<NotificationSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(Provider<NotificationSource> sourceProvider) {
        return new TokenFactory(sourceProvider);
    }

    @Override
    public TokenConverter<NotificationView, NotificationSource> get() {
        return new TokenConverter<>(sourceProvider.get());
    }
}
