package app.di4;

import welrera.ru.repository.banks.IBanksRepository;

import M2.a_2;

import app.network.RetrofitServiceFactory;

import v2.d;
import v2.h_2;

/**
 * The provider module is held directly, while the Retrofit factory is resolved through its
 * provider on every get().
 */
public final class BanksRepositoryFactory implements d<IBanksRepository> {
    private final BanksRepositoryProvider apiService;

    private final a_2<RetrofitServiceFactory> dependencyProvider;

    public BanksRepositoryFactory(BanksRepositoryProvider apiService, a_2<RetrofitServiceFactory> dependencyProvider) {
        this.apiService = apiService;
        this.dependencyProvider = dependencyProvider;
    }

    public static BanksRepositoryFactory create(BanksRepositoryProvider apiService, a_2<RetrofitServiceFactory> dependencyProvider) {
        return new BanksRepositoryFactory(apiService, dependencyProvider);
    }

    /**
     * Static so the repository can be built from ready objects without this factory. The module
     * method receives the Retrofit factory it needs.
     */
    public static IBanksRepository provide(BanksRepositoryProvider instance, RetrofitServiceFactory dependency) {
        return h_2.e(instance.provideBanksRepository(dependency));
    }

    @Override
    public IBanksRepository get() {
        return provide(apiService, dependencyProvider.get());
    }
}
