/*
 * Dagger-style provider for RealtimePresenter. create wraps a source provider, and each get() or
 * createPresenter call builds a new presenter around provider.get(), so presenters are not cached
 * here.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import javax.inject.Provider;

import z2.RealtimeSource;
import z2.RealtimeView;

public final class RealtimePresenter_Factory<V extends RealtimeView, I extends RealtimeSource> implements Provider {
    /**
     * Supplies the RealtimeSource that each new presenter receives.
     */
    private final Provider<I> provider;

    public RealtimePresenter_Factory(Provider<I> provider) {
        this.provider = provider;
    }

    public static <V extends RealtimeView, I extends RealtimeSource> RealtimePresenter_Factory<V, I> create(Provider<I> provider) {
        return new RealtimePresenter_Factory<V, I>(provider);
    }

    public static <V extends RealtimeView, I extends RealtimeSource> RealtimePresenter<V, I> createPresenter(Provider<I> provider) {
        return new RealtimePresenter<V, I>(provider.get());
    }

    @Override
    public RealtimePresenter<V, I> get()  {
        return createPresenter(provider);
    }
}
