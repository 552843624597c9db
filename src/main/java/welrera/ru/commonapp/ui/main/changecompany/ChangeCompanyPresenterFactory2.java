/*
 * A Dagger factory that builds a ChangeCompanyPresenter. On each get it takes a CompanyManager
 * from its provider and hands it to createChangeCompanyPresenter on the held
 * ChangeCompanyPresenterFactory module.
 */
package welrera.ru.commonapp.ui.main.changecompany;

import app.company.CompanyManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCompanyPresenterFactory2 implements Factory<ChangeCompanyPresenter> {
    private final ChangeCompanyPresenterFactory module;

    private final Provider<CompanyManager> presenterProvider;

    public ChangeCompanyPresenterFactory2(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ChangeCompanyPresenter get() {
        // Nothing is cached, so each call fetches a CompanyManager and creates a presenter through
        // the module again.
        return providePresenter(module, presenterProvider.get());
    }

    public static ChangeCompanyPresenterFactory2 create(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> presenterProvider) {
        return new ChangeCompanyPresenterFactory2(module, presenterProvider);
    }

    public static ChangeCompanyPresenter providePresenter(ChangeCompanyPresenterFactory instance,
            CompanyManager companyManager) {
        // A null result from createChangeCompanyPresenter raises a NullPointerException instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(instance.createChangeCompanyPresenter(companyManager));
    }
}
