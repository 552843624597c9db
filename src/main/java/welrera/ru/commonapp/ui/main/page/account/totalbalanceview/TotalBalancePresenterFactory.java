package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import app.company.CompanyManager;

/**
 * Provider of TotalBalancePresenter. Each get() builds a new presenter from the current
 * CompanyManager, with no caching here.
 */
public final class TotalBalancePresenterFactory implements v2.d<TotalBalancePresenter> {
    private final M2.a_2<CompanyManager> dependencyProvider;

    private final TotalBalanceModule module;

    public TotalBalancePresenterFactory(
            TotalBalanceModule module, M2.a_2<CompanyManager> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static TotalBalancePresenterFactory create(
            TotalBalanceModule module, M2.a_2<CompanyManager> dependencyProvider) {
        return new TotalBalancePresenterFactory(module, dependencyProvider);
    }

    /**
     * Used by get(), and callable directly with a CompanyManager that is already resolved.
     */
    public static TotalBalancePresenter provideInstance(
            TotalBalanceModule module,
            CompanyManager dependency
    ) {
        return v2.h_2.e(
                module.createTotalBalancePresenter(dependency)
        );
    }

    @Override
    public TotalBalancePresenter get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
