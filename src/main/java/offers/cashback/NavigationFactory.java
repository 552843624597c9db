/*
 * Dagger factory that builds a CashbackRepository by handing a RetrofitServiceFactory, pulled from
 * its provider on each request, to a CashbackRepositoryFactory.
 */
package offers.cashback;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<CashbackRepository> {
    private final CashbackRepositoryFactory cashbackRepositoryFactory;

    private final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public NavigationFactory(CashbackRepositoryFactory cashbackRepositoryFactory,
                             Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        this.cashbackRepositoryFactory = cashbackRepositoryFactory;
        this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    }

    @Override
    public CashbackRepository get() {
        // Nothing here caches the repository, so repeated get() calls read the provider and invoke
        // createCashbackRepository each time.
        return provideCashbackRepository(cashbackRepositoryFactory, retrofitServiceFactoryProvider.get());
    }

    /**
     * Static creator equivalent to the constructor, for use when wiring provider graphs.
     */
    public static NavigationFactory create(CashbackRepositoryFactory cashbackRepositoryFactory,
                                           Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
        return new NavigationFactory(cashbackRepositoryFactory, retrofitServiceFactoryProvider);
    }

    public static CashbackRepository provideCashbackRepository(
            CashbackRepositoryFactory instance, RetrofitServiceFactory retrofitServiceFactory) {
        // Throws NullPointerException if createCashbackRepository returns null, so a null never
        // reaches injection sites.
        return Preconditions.checkNotNullFromProvides(instance.createCashbackRepository(retrofitServiceFactory));
    }
}
