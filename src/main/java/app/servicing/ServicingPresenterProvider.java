/*
 * Injection factory for the servicing presenter. Each get() builds a new ServicingPresenterImpl
 * around a fresh interactor from the wrapped provider, so presenters never share an interactor
 * unless that provider returns the same one. The type parameters only carry the view and
 * interactor types through.
 */
package app.servicing;

import javax.inject.Provider;

public final class ServicingPresenterProvider<V extends ServicingView, I extends ServicingModelContract> implements Provider {
    private final Provider<I> provider;

    public ServicingPresenterProvider(Provider<I> provider) {
        this.provider = provider;
    }

    public static <V extends ServicingView, I extends ServicingModelContract> ServicingPresenterProvider<V, I> create(Provider<I> provider) {
        return new ServicingPresenterProvider<V, I>(provider);
    }

    public static <V extends ServicingView, I extends ServicingModelContract> ServicingPresenterImpl<V, I> newInstance(Provider<I> provider) {
        return new ServicingPresenterImpl<V, I>(provider.get());
    }

    @Override
    public ServicingPresenterImpl<V, I> get() {
        return newInstance(provider);
    }
}
