/*
 * Dagger factory that obtains the IPelneTroApi from PelneTroModule, feeding it the
 * RetrofitServiceFactory drawn from a provider.
 */
package pelnetro.di;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welrera.ru.payments.payments_by_qr.api.IPelneTroApi;

public final class ApiFactory implements Factory<IPelneTroApi> {
    private final PelneTroModule module;

    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public ApiFactory(PelneTroModule module,
                      Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.module = module;
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public IPelneTroApi get() {
        // Reads the provider on every call and keeps no instance; PelneTroComponent wraps this
        // factory in DoubleCheck to get one shared API object.
        return provideApi(module, retrofitServiceFactoryProvider.get());
    }

    public static ApiFactory create(PelneTroModule module,
                                    Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new ApiFactory(module, retrofitServiceFactoryProvider);
    }

    public static IPelneTroApi provideApi(PelneTroModule instance,
                                             RetrofitServiceFactory retrofitServiceFactory) {
        // A null result from providePelneTroApi throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.providePelneTroApi(retrofitServiceFactory));
    }
}
