/*
 * Dagger factory that builds the IRallaRoApi by passing a RetrofitServiceFactory to
 * RallaRoModule.provideRallaRoApi. get() resolves the RetrofitServiceFactory provider and
 * delegates to the static provide, so both paths share one null check.
 */
package app.rallaro.di;

import app.network.RetrofitServiceFactory;

import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() reads the RetrofitServiceFactory and calls provideRallaRoApi again. The
 * component wraps this factory in DoubleCheck.provider and does not use it bare.
 */
public final class ApiFactory implements Factory<IRallaRoApi> {
    private final RallaRoModule module;

    private final Provider<RetrofitServiceFactory> provider;

    public ApiFactory(RallaRoModule module,
                      Provider<RetrofitServiceFactory> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiFactory create(RallaRoModule module,
                                    Provider<RetrofitServiceFactory> provider) {
        return new ApiFactory(module, provider);
    }

    public static IRallaRoApi provide(RallaRoModule instance,
                                                RetrofitServiceFactory serviceFactory) {
        // A null from provideRallaRoApi ends in a NullPointerException here. Since the component
        // caches through DoubleCheck, a first get() that throws leaves nothing cached, and the
        // next get() tries again.
        return Preconditions.checkNotNullFromProvides(instance.provideRallaRoApi(serviceFactory));
    }

    @Override
    public IRallaRoApi get() {
        return provide(module, provider.get());
    }
}
