package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import android.content.res.Resources;
import app.company.CompanyManager;

/**
 * Provider of CompanyBlockPresenter. Every get() builds a new presenter through the module;
 * nothing is cached here.
 */
public final class CompanyBlockPresenterFactory implements v2.d<CompanyBlockPresenter> {
    private final M2.a_2<CompanyManager> dependencyProvider;

    private final M2.a_2<Resources> resourcesProvider;

    private final TotalBalanceModule module;

    public CompanyBlockPresenterFactory(
            TotalBalanceModule module,
            M2.a_2<CompanyManager> dependencyProvider,
            M2.a_2<Resources> resourcesProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static CompanyBlockPresenterFactory create(
            TotalBalanceModule module,
            M2.a_2<CompanyManager> dependencyProvider,
            M2.a_2<Resources> resourcesProvider) {
        return new CompanyBlockPresenterFactory(module, dependencyProvider, resourcesProvider);
    }

    public static CompanyBlockPresenter provideInstance(
            TotalBalanceModule module, CompanyManager dependency, Resources resources) {
        return v2.h_2.e(module.createCompanyBlockPresenter(dependency, resources));
    }

    @Override
    public CompanyBlockPresenter get() {
        // Both providers are queried on every call, so each presenter gets whatever instances they
        // return at that moment.
        return provideInstance(module, dependencyProvider.get(), resourcesProvider.get());
    }
}
