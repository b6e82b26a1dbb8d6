package app.fuel;

import javax.inject.Provider;

import realtime.FuelPresenter;
import realtime.FuelSource;
import realtime.FuelPresenterContract;
import realtime.FuelView;

public final class RealtimeRepository implements Provider<FuelPresenterContract<FuelView, FuelSource>> {
    private final Provider<FuelSource> sourceProvider;

    public RealtimeRepository(Provider<FuelSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RealtimeRepository create(Provider<FuelSource> sourceProvider) {
        return new RealtimeRepository(sourceProvider);
    }

    @Override
    public FuelPresenterContract<FuelView, FuelSource> get() {
        return new FuelPresenter<>(sourceProvider.get());
    }
}
