/*
 * Creates ObdatorBankAccountChooserPresenter objects from CompanyRequisites supplied by the
 * caller. Unlike the other chooser factories it holds no injected providers, so create() takes no
 * arguments.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import company.CompanyRequisites;

public final class ObdatorBankAccountChooserPresenterFactory {
    public static ObdatorBankAccountChooserPresenterFactory create() {
        return new ObdatorBankAccountChooserPresenterFactory();
    }

    public static ObdatorBankAccountChooserPresenter providePresenter(CompanyRequisites requisites) {
        return new ObdatorBankAccountChooserPresenter(requisites);
    }

    /**
     * Returns a new presenter on every call.
     */
    public ObdatorBankAccountChooserPresenter createPresenter(CompanyRequisites requisites) {
        return ObdatorBankAccountChooserPresenterFactory.providePresenter(requisites);
    }
}
