/*
 * Supplies a TotalBalancePresenter for dependency injection from a CompanyManager through the
 * module's createTotalBalancePresenter. Each get() resolves the manager and calls the module anew.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import app.company.CompanyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TotalBalancePresenterFactory implements Factory<TotalBalancePresenter> {
    private final javax.inject.Provider<CompanyManager> dependencyProvider;

    /**
     * Held directly, so all get() calls share one module instance.
     */
    private final TotalBalanceModule module;

    public TotalBalancePresenterFactory(
            TotalBalanceModule module, javax.inject.Provider<CompanyManager> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static TotalBalancePresenterFactory create(
            TotalBalanceModule module, javax.inject.Provider<CompanyManager> dependencyProvider) {
        return new TotalBalancePresenterFactory(module, dependencyProvider);
    }

    public static TotalBalancePresenter provideInstance(
            TotalBalanceModule module,
            CompanyManager dependency
    ) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                module.createTotalBalancePresenter(dependency)
        );
    }

    @Override
    public TotalBalancePresenter get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
