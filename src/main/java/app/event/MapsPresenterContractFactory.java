package app.event;

import app.data.TractorDayRepository;

import javax.inject.Provider;

public final class MapsPresenterContractFactory implements Provider<MapsModel> {
    private final Provider<TractorDayRepository> repositoryProvider;

    public MapsPresenterContractFactory(Provider<TractorDayRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MapsPresenterContractFactory create(Provider<TractorDayRepository> repositoryProvider) {
        return new MapsPresenterContractFactory(repositoryProvider);
    }

    @Override
    public MapsModel get() {
        return new MapsModel(repositoryProvider.get());
    }
}
