/*
 * Injection factory for the servicing model. Every get() call builds a new ServicingModel from a
 * fresh provider.get(), so nothing is cached, and two calls give separate models even if they
 * share one repository.
 */
package app.servicing;

import app.data.ServicingRepository;

import javax.inject.Provider;

public final class ServicingModelProvider implements Provider {
    private final Provider<ServicingRepository> provider;

    public ServicingModelProvider(Provider<ServicingRepository> provider) {
        this.provider = provider;
    }

    public static ServicingModelProvider create(Provider<ServicingRepository> provider) {
        return new ServicingModelProvider(provider);
    }

    public static ServicingModel newInstance(Provider<ServicingRepository> provider) {
        return new ServicingModel(provider.get());
    }

    @Override
    public ServicingModel get() {
        return newInstance(provider);
    }
}
