/*
 * Builds a RefillApi for dependency injection: each get() pulls a RefillService, a
 * BankAccountsApi, a CommissionRepository and a DefaultPaymentPurposeRepository from their
 * providers and hands them to RefillApiFactory.create through provideRepository. No result is
 * cached here, so every get() runs create again and asks each provider anew; any sharing of
 * instances comes from how those providers are scoped. A null from create makes
 * checkNotNullFromProvides throw instead of returning.
 */
package app.di3;

import bankaccounts.BankAccountsApi;
import app.di.modules.CommissionRepository;
import app.di.network2.DefaultPaymentPurposeRepository;
import javax.inject.Provider;
import refill.RefillService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory
        implements Factory<RefillApi> {
    /**
     * Used directly rather than through a Provider; it is the object whose create method builds
     * the result.
     */
    private final RefillApiFactory refillApiFactory;

    private final Provider<RefillService> configProvider;

    private final Provider<BankAccountsApi> serviceProvider;

    private final Provider<CommissionRepository> storeProvider;

    private final Provider<DefaultPaymentPurposeRepository> repoProvider;

    public RepositoryFactory(
            RefillApiFactory refillApiFactory,
            Provider<RefillService> configProvider,
            Provider<BankAccountsApi> serviceProvider,
            Provider<CommissionRepository> storeProvider,
            Provider<DefaultPaymentPurposeRepository> repoProvider) {
        this.refillApiFactory = refillApiFactory;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.repoProvider = repoProvider;
    }

    public static RepositoryFactory create(RefillApiFactory refillApiFactory, Provider<RefillService> configProvider, Provider<BankAccountsApi> serviceProvider, Provider<CommissionRepository> storeProvider, Provider<DefaultPaymentPurposeRepository> repoProvider_) {
        return new RepositoryFactory(refillApiFactory, configProvider, serviceProvider, storeProvider, repoProvider_);
    }

    /**
     * Static so a caller that already holds concrete dependencies can skip the providers; the
     * result of instance.create goes through Preconditions.checkNotNullFromProvides before return.
     */
    public static RefillApi provideRepository(RefillApiFactory instance, RefillService config, BankAccountsApi service, CommissionRepository store, DefaultPaymentPurposeRepository repo) {
        return Preconditions.checkNotNullFromProvides(instance.create(config, service, store, repo));
    }

    @Override
    public RefillApi get() {
        // Arguments are evaluated left to right, so the providers are asked in the order config,
        // service, store, repo, all before create runs.
        return provideRepository(refillApiFactory, configProvider.get(), serviceProvider.get(), storeProvider.get(), repoProvider.get());
    }
}
