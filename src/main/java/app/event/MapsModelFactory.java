package app.event;

import app.data.TractorDayRepository;

import javax.inject.Provider;

public final class MapsModelFactory implements Provider<MapsModel> {
    private final Provider<TractorDayRepository> repositoryProvider;

    public MapsModelFactory(Provider<TractorDayRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MapsModelFactory create(Provider<TractorDayRepository> repositoryProvider) {
        return new MapsModelFactory(repositoryProvider);
    }

    @Override
    public MapsModel get() {
        return new MapsModel(repositoryProvider.get());
    }
}
