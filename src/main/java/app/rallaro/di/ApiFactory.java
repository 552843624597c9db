package app.rallaro.di;

import app.network.RetrofitServiceFactory;

import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi;

/**
 * Each get() reads the RetrofitServiceFactory and calls provideRallaRoApi again. The
 * component wraps this factory in v2.c.b and does not use it bare.
 */
public final class ApiFactory implements v2.d<IRallaRoApi> {
    private final RallaRoModule module;

    private final M2.a_2<RetrofitServiceFactory> provider;

    public ApiFactory(RallaRoModule module,
                      M2.a_2<RetrofitServiceFactory> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiFactory create(RallaRoModule module,
                                    M2.a_2<RetrofitServiceFactory> provider) {
        return new ApiFactory(module, provider);
    }

    /**
     * Static form lets callers that already hold a RetrofitServiceFactory build the API without a
     * factory instance.
     */
    public static IRallaRoApi provide(RallaRoModule instance,
                                                RetrofitServiceFactory serviceFactory) {
        return v2.h_2.e(instance.provideRallaRoApi(serviceFactory));
    }

    @Override
    public IRallaRoApi get() {
        return provide(module, provider.get());
    }
}
