/*
 * Supplies a CompanyBlockPresenter for dependency injection by resolving a CompanyManager and
 * Resources and passing them to the module's createCompanyBlockPresenter. get() resolves both
 * providers on every call, so each request goes through the module again rather than reusing an
 * earlier presenter.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import android.content.res.Resources;
import app.company.CompanyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyBlockPresenterFactory implements Factory<CompanyBlockPresenter> {
    private final javax.inject.Provider<CompanyManager> dependencyProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    private final TotalBalanceModule module;

    public CompanyBlockPresenterFactory(
            TotalBalanceModule module,
            javax.inject.Provider<CompanyManager> dependencyProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static CompanyBlockPresenterFactory create(
            TotalBalanceModule module,
            javax.inject.Provider<CompanyManager> dependencyProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        return new CompanyBlockPresenterFactory(module, dependencyProvider, resourcesProvider);
    }

    public static CompanyBlockPresenter provideInstance(
            TotalBalanceModule module, CompanyManager dependency, Resources resources) {
        // A null presenter from the module causes a NullPointerException here rather than reaching
        // the view.
        return Preconditions.checkNotNullFromProvides(module.createCompanyBlockPresenter(dependency, resources));
    }

    @Override
    public CompanyBlockPresenter get() {
        return provideInstance(module, dependencyProvider.get(), resourcesProvider.get());
    }
}
