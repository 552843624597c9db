package offers.cashback;

import app.network.RetrofitServiceFactory;
import inject.PresenterProvider;
import injection.Factory;
import injection.Preconditions;

public final class NavigationFactory implements Factory<CashbackRepository> {
    private final CashbackRepositoryFactory cashbackRepositoryFactory;

    private final PresenterProvider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public NavigationFactory(CashbackRepositoryFactory cashbackRepositoryFactory,
                             PresenterProvider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.cashbackRepositoryFactory = cashbackRepositoryFactory;
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public CashbackRepository get() {
        // It resolves RetrofitServiceFactory and calls createCashbackRepository on every get();
        // this class keeps no repository instance.
        return provideCashbackRepository(cashbackRepositoryFactory, retrofitServiceFactoryProvider.get());
    }

    public static NavigationFactory create(CashbackRepositoryFactory cashbackRepositoryFactory,
                                           PresenterProvider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new NavigationFactory(cashbackRepositoryFactory, retrofitServiceFactoryProvider);
    }

    /**
     * It is static, so a caller holding a CashbackRepositoryFactory and a resolved
     * RetrofitServiceFactory can get the repository without this wrapper.
     */
    public static CashbackRepository provideCashbackRepository(
            CashbackRepositoryFactory instance, RetrofitServiceFactory retrofitServiceFactory) {
        return Preconditions.checkNotNullFromProvides(instance.createCashbackRepository(retrofitServiceFactory));
    }
}
