package welrera.ru.commonapp.ui.newPayment.chooser;

import M2.a_2;
import company.CompanyRequisites;
import v2.e_2;

/**
 * Adapts the presenter's PresenterFactory interface to
 * ObdatorBankAccountChooserPresenterFactory. Requisites pass through as given, including null.
 */
public final class ObdatorBankAccountChooserProvider implements ObdatorBankAccountChooserPresenter.PresenterFactory {
    private final ObdatorBankAccountChooserPresenterFactory factory;

    ObdatorBankAccountChooserProvider(ObdatorBankAccountChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static a_2<ObdatorBankAccountChooserPresenter.PresenterFactory> create(ObdatorBankAccountChooserPresenterFactory factory) {
        return e_2.a(new ObdatorBankAccountChooserProvider(factory));
    }

    @Override
    public ObdatorBankAccountChooserPresenter create(CompanyRequisites requisites) {
        return this.factory.createPresenter(requisites);
    }
}
