package app.di3;

import bankaccounts.BankAccountsApi;
import app.di.modules.CommissionRepository;
import app.di.network2.DefaultPaymentPurposeRepository;
import inject.PresenterProvider;
import refill.RefillService;

import v2.d;
import v2.h_2;

/**
 * Builds a RefillApi from one RefillApiFactory and four providers. Each provider is asked again on
 * every get(), so nothing is cached here.
 */
public final class RepositoryFactory
        implements d<RefillApi> {
    private final RefillApiFactory refillApiFactory;

    private final PresenterProvider<RefillService> configProvider;

    private final PresenterProvider<BankAccountsApi> serviceProvider;

    private final PresenterProvider<CommissionRepository> storeProvider;

    private final PresenterProvider<DefaultPaymentPurposeRepository> repoProvider;

    public RepositoryFactory(
            RefillApiFactory refillApiFactory,
            PresenterProvider<RefillService> configProvider,
            PresenterProvider<BankAccountsApi> serviceProvider,
            PresenterProvider<CommissionRepository> storeProvider,
            PresenterProvider<DefaultPaymentPurposeRepository> repoProvider) {
        this.refillApiFactory = refillApiFactory;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.repoProvider = repoProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor; only a trailing underscore on
     * the last name differs.
     */
    public static RepositoryFactory create(RefillApiFactory refillApiFactory, PresenterProvider<RefillService> configProvider, PresenterProvider<BankAccountsApi> serviceProvider, PresenterProvider<CommissionRepository> storeProvider, PresenterProvider<DefaultPaymentPurposeRepository> repoProvider_) {
        return new RepositoryFactory(refillApiFactory, configProvider, serviceProvider, storeProvider, repoProvider_);
    }

    /**
     * Static so a caller that already holds concrete dependencies can skip the providers; the
     * result of instance.create goes through h_2.e before return.
     */
    public static RefillApi provideRepository(RefillApiFactory instance, RefillService config, BankAccountsApi service, CommissionRepository store, DefaultPaymentPurposeRepository repo) {
        return h_2.e(instance.create(config, service, store, repo));
    }

    @Override
    public RefillApi get() {
        // Providers are read in parameter order: config, service, store, repo.
        return provideRepository(refillApiFactory, configProvider.get(), serviceProvider.get(), storeProvider.get(), repoProvider.get());
    }
}
