/*
 * Supplies the incoming B2B payments API by passing a Retrofit service factory to the module's
 * companion and checking the result for null. get fetches a service factory on every call, so a
 * new API is built each time unless the caller caches it.
 */
package app.talsavex.di;

import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalsaVexPaymentsApiFactory implements Factory<TalsaVexPaymentsApi> {
    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public TalsaVexPaymentsApiFactory(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    public static TalsaVexPaymentsApiFactory create(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new TalsaVexPaymentsApiFactory(retrofitServiceFactoryProvider);
    }

    public static TalsaVexPaymentsApi provideApi(RetrofitServiceFactory retrofitServiceFactory) {
        // A null from provideTalsaVexApi throws here instead of reaching the view models.
        return Preconditions.checkNotNullFromProvides(TalsaVexModule.Companion.provideTalsaVexApi(retrofitServiceFactory));
    }

    @Override
    public TalsaVexPaymentsApi get() {
        // The component wraps this factory in DoubleCheck, so this runs once per component.
        return provideApi(retrofitServiceFactoryProvider.get());
    }
}
