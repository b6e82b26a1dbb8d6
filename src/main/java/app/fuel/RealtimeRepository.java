package app.fuel;

import javax.inject.Provider;

import realtime.FuelPresenter;
import realtime.RealtimeSource;
import realtime.RealtimeSourceProvider;
import realtime.FuelView;

public final class RealtimeRepository implements Provider<RealtimeSourceProvider<FuelView, RealtimeSource>> {
    private final Provider<RealtimeSource> sourceProvider;

    public RealtimeRepository(Provider<RealtimeSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RealtimeRepository create(Provider<RealtimeSource> sourceProvider) {
        return new RealtimeRepository(sourceProvider);
    }

    @Override
    public RealtimeSourceProvider<FuelView, RealtimeSource> get() {
        return new FuelPresenter<>(sourceProvider.get());
    }
}
