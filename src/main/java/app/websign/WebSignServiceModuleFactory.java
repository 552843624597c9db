package app.websign;

import app.network.RetrofitServiceFactory;
import v2.d;
import v2.h_2;

/**
 * Each get calls createWebSignService again; this factory keeps nothing between calls.
 */
public final class WebSignServiceModuleFactory implements d<WebSignService> {

    private final WebSignServiceFactory module;
    private final M2.a_2<RetrofitServiceFactory> serviceFactoryProvider;

    public WebSignServiceModuleFactory(
            WebSignServiceFactory module, 
            M2.a_2<RetrofitServiceFactory> serviceFactoryProvider
    ) {

        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public static WebSignServiceModuleFactory create(
            WebSignServiceFactory module,
            M2.a_2<RetrofitServiceFactory> serviceFactoryProvider) {
        return new WebSignServiceModuleFactory(module, serviceFactoryProvider);
    }


    /**
     * Static so callers with a RetrofitServiceFactory in hand can skip the provider; the module
     * result passes through h_2.e before return.
     */
    public static WebSignService provideInstance(WebSignServiceFactory module, RetrofitServiceFactory serviceFactory) {
        return h_2.e(module.createWebSignService(serviceFactory));
    }

    @Override
    public WebSignService get() {
        return provideInstance(module, serviceFactoryProvider.get());
    }
}
