/*
 * Dagger provision for IRecognizePaymentApi: get fetches the RetrofitServiceFactory from its
 * provider and passes it to provideApi, which asks that factory to create the interface and
 * rejects a null result.
 */
package recognition;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welrera.ru.repository.paymentRecognize.IRecognizePaymentApi;

/**
 * Creates the recognition Retrofit api from the RetrofitServiceFactory resolved at get() time.
 */
public final class RecognizePaymentApiFactory implements Factory<IRecognizePaymentApi> {
    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public RecognizePaymentApiFactory(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public IRecognizePaymentApi get() {
        // The service factory is looked up and create is called again on every get(); no api
        // object is kept in this class.
        return provideApi(retrofitServiceFactoryProvider.get());
    }

    public static RecognizePaymentApiFactory create(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new RecognizePaymentApiFactory(retrofitServiceFactoryProvider);
    }

    public static IRecognizePaymentApi provideApi(RetrofitServiceFactory retrofitServiceFactory) {
        // checkNotNullFromProvides throws a NullPointerException if create returns null, so a
        // caller of get() never receives a null api.
        return Preconditions.checkNotNullFromProvides(retrofitServiceFactory.create(IRecognizePaymentApi.class));
    }
}
