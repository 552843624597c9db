/*
 * Dagger factory that builds a WebSignService by handing a RetrofitServiceFactory from its
 * provider to the module's createWebSignService. The module is fixed at construction, while the
 * RetrofitServiceFactory is fetched on each get(). This class therefore keeps no built service
 * between calls.
 */
package app.websign;

import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebSignServiceModuleFactory implements Factory<WebSignService> {

    private final WebSignServiceFactory module;
    private final Provider<RetrofitServiceFactory> serviceFactoryProvider;

    public WebSignServiceModuleFactory(
            WebSignServiceFactory module, 
            Provider<RetrofitServiceFactory> serviceFactoryProvider
    ) {

        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public static WebSignServiceModuleFactory create(
            WebSignServiceFactory module,
            Provider<RetrofitServiceFactory> serviceFactoryProvider) {
        return new WebSignServiceModuleFactory(module, serviceFactoryProvider);
    }


    /**
     * Static so callers with a RetrofitServiceFactory in hand can skip the provider; the module
     * result passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static WebSignService provideInstance(WebSignServiceFactory module, RetrofitServiceFactory serviceFactory) {
        return Preconditions.checkNotNullFromProvides(module.createWebSignService(serviceFactory));
    }

    @Override
    public WebSignService get() {
        // If createWebSignService returns null, the caller sees the exception thrown by
        // checkNotNullFromProvides rather than a null service.
        return provideInstance(module, serviceFactoryProvider.get());
    }
}
