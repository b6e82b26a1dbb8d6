package app.fuel;

import app.data.FuelRepository;

import javax.inject.Provider;

import realtime.FuelSource;

public final class FuelSourceFactory implements Provider<FuelSource> {
    private final Provider<FuelRepository> repositoryProvider;

    public FuelSourceFactory(Provider<FuelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FuelSourceFactory create(Provider<FuelRepository> repositoryProvider) {
        return new FuelSourceFactory(repositoryProvider);
    }

    @Override
    public FuelSource get() {
        return repositoryProvider.get();
    }
}
