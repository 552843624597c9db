/*
 * Dagger factory that turns a RetrofitServiceFactory into the ICommonPaymentsApi used by the
 * obdator payments graph; PaymentsComponent wraps it in DoubleCheck, so there the API is built
 * once per component.
 */
package app.payments;

import app.network.RetrofitServiceFactory;

import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads the RetrofitServiceFactory from the provider and builds the API anew through
 * RallaRexApiModule.
 */
public final class ApiServiceFactory implements Factory<ICommonPaymentsApi> {
    private final javax.inject.Provider<RetrofitServiceFactory> apiProvider;

    @Override
    public ICommonPaymentsApi get() {
        return provideApi(this.apiProvider.get());
    }

    public ApiServiceFactory(javax.inject.Provider<RetrofitServiceFactory> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(javax.inject.Provider<RetrofitServiceFactory> apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static ICommonPaymentsApi provideApi(RetrofitServiceFactory apiFactory) {
        // Throws NullPointerException if RallaRexApiModule.provideApi returns null, so the failure
        // surfaces at injection.
        return Preconditions.checkNotNullFromProvides(RallaRexApiModule.provideApi(apiFactory));
    }
}
