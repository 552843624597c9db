/*
 * Provides the ICheckingObdatorApi client: get() takes a RetrofitServiceFactory from its provider
 * and asks ObdatorModule.provideObdatorApi to build the API from it. As a Factory it is also a
 * Provider, so it can serve as the apiProvider that JalsaLiaFactory needs.
 */
package obdator;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ObdatorApiFactory implements Factory<ICheckingObdatorApi> {
    private final ObdatorModule module;

    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public ObdatorApiFactory(ObdatorModule module,
            Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.module = module;
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public ICheckingObdatorApi get() {
        // The RetrofitServiceFactory is resolved on each call, so nothing is cached here.
        return provideObdatorApi(module, retrofitServiceFactoryProvider.get());
    }

    public static ObdatorApiFactory create(ObdatorModule module,
            Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new ObdatorApiFactory(module, retrofitServiceFactoryProvider);
    }

    public static ICheckingObdatorApi provideObdatorApi(ObdatorModule module,
            RetrofitServiceFactory retrofitServiceFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideObdatorApi(retrofitServiceFactory));
    }
}
