/*
 * A Dagger factory that builds a ChangeCompanyListenerPresenter from the held
 * ChangeCompanyPresenterFactory module and a CompanyManager. Each get fetches a CompanyManager
 * from the provider at that moment and passes both to provideListenerPresenter, which delegates to
 * createListenerPresenter.
 */
package welrera.ru.commonapp.ui.main.changecompany;

import app.company.CompanyManager;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCompanyListenerPresenterFactory implements Factory<ChangeCompanyListenerPresenter> {
    private final ChangeCompanyPresenterFactory module;

    private final Provider<CompanyManager> listenerPresenterProvider;

    public ChangeCompanyListenerPresenterFactory(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> listenerPresenterProvider) {
        this.module = module;
        this.listenerPresenterProvider = listenerPresenterProvider;
    }

    @Override
    public ChangeCompanyListenerPresenter get() {
        // No instance is cached here, so every call runs createListenerPresenter again.
        return provideListenerPresenter(module, listenerPresenterProvider.get());
    }

    public static ChangeCompanyListenerPresenterFactory create(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> listenerPresenterProvider) {
        return new ChangeCompanyListenerPresenterFactory(module, listenerPresenterProvider);
    }

    public static ChangeCompanyListenerPresenter provideListenerPresenter(
            ChangeCompanyPresenterFactory instance, CompanyManager companyManager) {
        // checkNotNullFromProvides throws a NullPointerException if createListenerPresenter
        // returns null, so callers of get never receive null.
        return Preconditions.checkNotNullFromProvides(instance.createListenerPresenter(companyManager));
    }
}
