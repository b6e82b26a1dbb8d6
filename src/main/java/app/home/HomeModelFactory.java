package app.home;

import android.content.Context;

import app.data.RealmHolder;
import app.data.RealmSession;
import app.data.TractorDayRepository;

import javax.inject.Provider;

import mvp.HomeModel;

public final class HomeModelFactory implements Provider<HomeModel> {
    private final Provider<TractorDayRepository> repositoryProvider;
    private final Provider<Context> contextProvider;

    public HomeModelFactory(Provider<TractorDayRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static HomeModelFactory create(Provider<TractorDayRepository> repositoryProvider, Provider<RealmSession> sessionProvider,
                                                Provider<RealmHolder> holderProvider, Provider<Context> contextProvider) {
        return new HomeModelFactory(repositoryProvider, contextProvider);
    }

    @Override
    public HomeModel get() {
        return new HomeModel(repositoryProvider.get(), contextProvider.get());
    }
}
