package app.notifications;

import javax.inject.Provider;

public final class TokenFactory implements Provider<TokenConverter<NotificationView, TokenSource>> {
    private final Provider<TokenSource> sourceProvider;

    public TokenFactory(Provider<TokenSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(Provider<TokenSource> sourceProvider) {
        return new TokenFactory(sourceProvider);
    }

    @Override
    public TokenConverter<NotificationView, TokenSource> get() {
        return new TokenConverter<>(sourceProvider.get());
    }
}
