/*
 * Dagger factory that builds a DepositService by passing a DepositApi from its provider to the
 * module's createDepositService. get() resolves the dependency on each call, and the static
 * methods let generated code build the service without a factory instance.
 */
package app.deposit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<DepositService> {
    private final DepositServiceFactory module;
    private final Provider<DepositApi> depositApiProvider;

    public ServiceFactory(DepositServiceFactory module, Provider<DepositApi> depositApiProvider) {
        this.module = module;
        this.depositApiProvider = depositApiProvider;
    }

    public static ServiceFactory create(DepositServiceFactory module, Provider<DepositApi> depositApiProvider) {
        return new ServiceFactory(module, depositApiProvider);
    }

    /**
     * Throws if the module returns null, so callers never receive a null service.
     */
    public static DepositService provideService(DepositServiceFactory module, DepositApi depositApi) {
        return Preconditions.checkNotNullFromProvides(module.createDepositService(depositApi));
    }

    @Override
    public DepositService get() {
        // Asks the provider for a DepositApi on each call and builds the service from it.
        return provideService(this.module, this.depositApiProvider.get());
    }
}
