package app.payments;

import app.network.RetrofitServiceFactory;

import id.RallaRexApi;

/**
 * Each get() reads the RetrofitServiceFactory from the provider and builds the API anew through
 * RallaRexApiModule.
 */
public final class ApiServiceFactory implements v2.d<RallaRexApi> {
    private final M2.a_2<RetrofitServiceFactory> apiProvider;

    @Override
    public RallaRexApi get() {
        return provideApi(this.apiProvider.get());
    }

    public ApiServiceFactory(M2.a_2<RetrofitServiceFactory> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(M2.a_2<RetrofitServiceFactory> apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static RallaRexApi provideApi(RetrofitServiceFactory apiFactory) {
        return v2.h_2.e(RallaRexApiModule.INSTANCE.provideApi(apiFactory));
    }
}
