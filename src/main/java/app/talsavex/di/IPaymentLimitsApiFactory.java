/*
 * Supplies the payment limits API by passing a Retrofit service factory to the module's companion
 * and checking the result for null. get fetches the service factory from its provider and hands it
 * to provideLimitsApi, which caches nothing. The component adds caching by wrapping this factory
 * in DoubleCheck.
 */
package app.talsavex.di;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi;

public final class IPaymentLimitsApiFactory implements Factory<IPaymentLimitsApi> {
    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public IPaymentLimitsApiFactory(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    /**
     * Only stores the provider; nothing is fetched until get is called.
     */
    public static IPaymentLimitsApiFactory create(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new IPaymentLimitsApiFactory(retrofitServiceFactoryProvider);
    }

    public static IPaymentLimitsApi provideLimitsApi(RetrofitServiceFactory retrofitServiceFactory) {
        // A null from providePaymentLimitsApi throws here instead of reaching the limits repository.
        return Preconditions.checkNotNullFromProvides(TalsaVexModule.Companion.providePaymentLimitsApi(retrofitServiceFactory));
    }

    @Override
    public IPaymentLimitsApi get() {
        return provideLimitsApi(retrofitServiceFactoryProvider.get());
    }
}
