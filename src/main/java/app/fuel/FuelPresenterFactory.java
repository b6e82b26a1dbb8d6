package app.fuel;

import javax.inject.Provider;

import realtime.FuelPresenter;
import realtime.FuelSource;
import realtime.FuelPresenterContract;
import realtime.FuelView;

public final class FuelPresenterFactory implements Provider<FuelPresenterContract<FuelView, FuelSource>> {
    private final Provider<FuelSource> sourceProvider;

    public FuelPresenterFactory(Provider<FuelSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static FuelPresenterFactory create(Provider<FuelSource> sourceProvider) {
        return new FuelPresenterFactory(sourceProvider);
    }

    @Override
    public FuelPresenterContract<FuelView, FuelSource> get() {
        return new FuelPresenter<>(sourceProvider.get());
    }
}
