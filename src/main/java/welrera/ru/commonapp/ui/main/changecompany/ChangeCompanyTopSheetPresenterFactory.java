/*
 * A Dagger factory that builds a ChangeCompanyTopSheetPresenter. Each get takes a CompanyManager
 * from topSheetPresenterProvider and passes it, with the held ChangeCompanyPresenterFactory
 * module, to provideTopSheetPresenter, which calls createTopSheetPresenter. The same module type
 * also backs the listener and change-company presenter factories in this package.
 */
package welrera.ru.commonapp.ui.main.changecompany;

import app.company.CompanyManager;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCompanyTopSheetPresenterFactory implements Factory<ChangeCompanyTopSheetPresenter> {
    private final ChangeCompanyPresenterFactory module;

    private final Provider<CompanyManager> topSheetPresenterProvider;

    public ChangeCompanyTopSheetPresenterFactory(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> topSheetPresenterProvider) {
        this.module = module;
        this.topSheetPresenterProvider = topSheetPresenterProvider;
    }

    @Override
    public ChangeCompanyTopSheetPresenter get() {
        return provideTopSheetPresenter(module, topSheetPresenterProvider.get());
    }

    public static ChangeCompanyTopSheetPresenterFactory create(ChangeCompanyPresenterFactory module,
            Provider<CompanyManager> topSheetPresenterProvider) {
        return new ChangeCompanyTopSheetPresenterFactory(module, topSheetPresenterProvider);
    }

    public static ChangeCompanyTopSheetPresenter provideTopSheetPresenter(
            ChangeCompanyPresenterFactory instance, CompanyManager companyManager) {
        // checkNotNullFromProvides turns a null from createTopSheetPresenter into a
        // NullPointerException, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.createTopSheetPresenter(companyManager));
    }
}
