package app.fuel;

import app.data.FuelRepository;

import javax.inject.Provider;

import realtime.FuelSource;

public final class RealtimeSourceFactory implements Provider<FuelSource> {
    private final Provider<FuelRepository> repositoryProvider;

    public RealtimeSourceFactory(Provider<FuelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RealtimeSourceFactory create(Provider<FuelRepository> repositoryProvider) {
        return new RealtimeSourceFactory(repositoryProvider);
    }

    @Override
    public FuelSource get() {
        return repositoryProvider.get();
    }
}
