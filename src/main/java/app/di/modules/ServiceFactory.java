/*
 * Builds a CommissionRepository by calling createCommission on the CommissionFactory module with a
 * CommissionService, EventSource and OperationSource taken from three providers. create() only
 * wraps the constructor; provideService does the work and can be called directly with ready
 * objects, while get() resolves the providers first.
 */
package app.di.modules;

import app.comet.OperationSource;
import app.commission.CommissionService;
import bank.event.EventSource;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<CommissionRepository> {
    private final Provider<EventSource> configProvider;
    private final Provider<OperationSource> clientProvider;
    private final CommissionFactory module;
    private final Provider<CommissionService> schedulerProvider;

    public ServiceFactory(CommissionFactory module, Provider<CommissionService> schedulerProvider, Provider<EventSource> configProvider, Provider<OperationSource> clientProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(CommissionFactory module, Provider<CommissionService> schedulerProvider, Provider<EventSource> configProvider, Provider<OperationSource> clientProvider) {
        return new ServiceFactory(module, schedulerProvider, configProvider, clientProvider);
    }

    public static CommissionRepository provideService(CommissionFactory instance, CommissionService scheduler, EventSource config, OperationSource client) {
        // checkNotNullFromProvides throws a NullPointerException if createCommission returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.createCommission(scheduler, config, client));
    }

    @Override
    public CommissionRepository get() {
        // Providers are read left to right on every call: scheduler, then config, then client.
        return provideService(this.module, this.schedulerProvider.get(), this.configProvider.get(), this.clientProvider.get());
    }
}
