/*
 * Builds an IBanksRepository for Dagger on demand. get() pulls a RetrofitServiceFactory from the
 * injected provider. It hands that, with the held BanksRepositoryProvider module, to the static
 * provide method, which calls provideBanksRepository. Nothing is cached here, so every get() runs
 * the module method again.
 */
package app.di4;

import welrera.ru.repository.banks.IBanksRepository;

import javax.inject.Provider;

import app.network.RetrofitServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BanksRepositoryFactory implements Factory<IBanksRepository> {
    private final BanksRepositoryProvider apiService;

    private final Provider<RetrofitServiceFactory> dependencyProvider;

    public BanksRepositoryFactory(BanksRepositoryProvider apiService, Provider<RetrofitServiceFactory> dependencyProvider) {
        this.apiService = apiService;
        this.dependencyProvider = dependencyProvider;
    }

    public static BanksRepositoryFactory create(BanksRepositoryProvider apiService, Provider<RetrofitServiceFactory> dependencyProvider) {
        return new BanksRepositoryFactory(apiService, dependencyProvider);
    }

    public static IBanksRepository provide(BanksRepositoryProvider instance, RetrofitServiceFactory dependency) {
        // checkNotNullFromProvides throws a NullPointerException if provideBanksRepository returns
        // null, so a null repository is never handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideBanksRepository(dependency));
    }

    @Override
    public IBanksRepository get() {
        return provide(apiService, dependencyProvider.get());
    }
}
