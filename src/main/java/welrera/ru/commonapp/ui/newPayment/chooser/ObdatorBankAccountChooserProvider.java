/*
 * Reaches Dagger through create(), which wraps one adapter instance. The injected PresenterFactory
 * is therefore the same object for every injection, while each create call on it still builds a
 * new presenter.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import company.CompanyRequisites;
import dagger.internal.InstanceFactory;

/**
 * Adapts the presenter's PresenterFactory interface to
 * ObdatorBankAccountChooserPresenterFactory. Requisites pass through as given, including null.
 */
public final class ObdatorBankAccountChooserProvider implements ObdatorBankAccountChooserPresenter.PresenterFactory {
    private final ObdatorBankAccountChooserPresenterFactory factory;

    ObdatorBankAccountChooserProvider(ObdatorBankAccountChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider<ObdatorBankAccountChooserPresenter.PresenterFactory> create(ObdatorBankAccountChooserPresenterFactory factory) {
        // The factory argument is stored without a null check, so a null factory only fails later,
        // when create is called.
        return InstanceFactory.create(new ObdatorBankAccountChooserProvider(factory));
    }

    @Override
    public ObdatorBankAccountChooserPresenter create(CompanyRequisites requisites) {
        return this.factory.createPresenter(requisites);
    }
}
