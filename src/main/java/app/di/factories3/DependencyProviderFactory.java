/*
 * Supplies PaymentPurposeRepository instances by passing a PreferencesStorage and a
 * RetrofitServiceFactory to PaymentPurposeRepositoryFactory.createPaymentPurposeRepository, which
 * this class holds as its module. get() resolves both providers, preferences first, then routes
 * through the static provideValue; create is a static equivalent of the constructor. Each get()
 * asks the module again, so whether callers share one repository depends on the module or on how
 * this factory is wrapped.
 */
package app.di.factories3;

import app.formatting.PreferencesStorage;
import app.network.RetrofitServiceFactory;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyProviderFactory implements Factory<PaymentPurposeRepository> {
    private final Provider<PreferencesStorage> preferencesStorageProvider;
    private final Provider<RetrofitServiceFactory> serviceFactoryProvider;
    private final PaymentPurposeRepositoryFactory module;

    public DependencyProviderFactory(PaymentPurposeRepositoryFactory module, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RetrofitServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public static PaymentPurposeRepository provideValue(PaymentPurposeRepositoryFactory module, PreferencesStorage preferencesStorage, RetrofitServiceFactory retrofitServiceFactory) {
        // Rejects a null module result with a NullPointerException, keeping the non-null contract
        // of the provided type.
        return Preconditions.checkNotNullFromProvides(module.createPaymentPurposeRepository(preferencesStorage, retrofitServiceFactory));
    }

    public static DependencyProviderFactory create(PaymentPurposeRepositoryFactory module, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RetrofitServiceFactory> serviceFactoryProvider) {
        return new DependencyProviderFactory(module, preferencesStorageProvider, serviceFactoryProvider);
    }

    @Override
    public PaymentPurposeRepository get() {
        PreferencesStorage preferencesStorage = preferencesStorageProvider.get();
        RetrofitServiceFactory retrofitServiceFactory = serviceFactoryProvider.get();

        return provideValue(module, preferencesStorage, retrofitServiceFactory);
    }
}
