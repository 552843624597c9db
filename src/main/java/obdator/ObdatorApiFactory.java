package obdator;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;

import v2.d;
import v2.h_2;

public final class ObdatorApiFactory implements d<ICheckingObdatorApi> {
    private final ObdatorModule module;

    private final M2.a_2<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public ObdatorApiFactory(ObdatorModule module,
            M2.a_2<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.module = module;
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public ICheckingObdatorApi get() {
        // Reads the Retrofit factory provider on each get(); the resulting API object is not kept
        // here.
        return provideObdatorApi(module, retrofitServiceFactoryProvider.get());
    }

    public static ObdatorApiFactory create(ObdatorModule module,
            M2.a_2<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new ObdatorApiFactory(module, retrofitServiceFactoryProvider);
    }

    /**
     * Static, usable directly by callers that already hold a RetrofitServiceFactory, with no
     * factory instance.
     */
    public static ICheckingObdatorApi provideObdatorApi(ObdatorModule module,
            RetrofitServiceFactory retrofitServiceFactory) {
        return h_2.e(module.provideObdatorApi(retrofitServiceFactory));
    }
}
