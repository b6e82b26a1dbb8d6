package app.notifications;

import javax.inject.Provider;

public final class TokenFactory implements Provider<TokenConverter<Token, TokenSource>> {
    private final Provider<TokenSource> sourceProvider;

    public TokenFactory(Provider<TokenSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(Provider<TokenSource> sourceProvider) {
        return new TokenFactory(sourceProvider);
    }

    @Override
    public TokenConverter<Token, TokenSource> get() {
        return new TokenConverter<>(sourceProvider.get());
    }
}
