/*
 * Supplies PelneTroRepositoryImpl objects to the dependency graph: create wraps an API provider,
 * and get pulls one API from it and hands it to newInstance, which calls the constructor.
 * newInstance also serves callers that already hold an API and need no provider.
 */
package app.pelnetro;

import dagger.internal.Factory;
import javax.inject.Provider;
import welrera.ru.payments.payments_by_qr.api.IPelneTroApi;

/**
 * Builds a new PelneTroRepositoryImpl on every get(), over the API its provider gives at that
 * moment.
 */
public final class PelneTroRepositoryFactory implements Factory<PelneTroRepositoryImpl> {
    private final Provider<IPelneTroApi> pelneTroApiProvider;

    public PelneTroRepositoryFactory(Provider<IPelneTroApi> pelneTroApiProvider) {
        this.pelneTroApiProvider = pelneTroApiProvider;
    }

    @Override
    public PelneTroRepositoryImpl get() {
        return newInstance(pelneTroApiProvider.get());
    }

    public static PelneTroRepositoryFactory create(Provider<IPelneTroApi> pelneTroApiProvider) {
        return new PelneTroRepositoryFactory(pelneTroApiProvider);
    }

    public static PelneTroRepositoryImpl newInstance(IPelneTroApi pelneTroApi) {
        return new PelneTroRepositoryImpl(pelneTroApi);
    }
}
