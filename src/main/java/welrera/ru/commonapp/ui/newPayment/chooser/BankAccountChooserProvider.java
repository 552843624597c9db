package welrera.ru.commonapp.ui.newPayment.chooser;

import M2.a_2;
import v2.e_2;
import app.payments2.TransactionType;

/**
 * Forwards transactionType unchanged to BankAccountChooserPresenterFactory and returns a new
 * presenter per call.
 */
public final class BankAccountChooserProvider implements BankAccountChooserPresenter.Factory {
    private final BankAccountChooserPresenterFactory factory;

    /**
     * Package-private. Instances come from create.
     */
    BankAccountChooserProvider(BankAccountChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static a_2<BankAccountChooserPresenter.Factory> create(BankAccountChooserPresenterFactory factory) {
        return e_2.a(new BankAccountChooserProvider(factory));
    }

    @Override
    public BankAccountChooserPresenter createPresenter(TransactionType transactionType) {
        return this.factory.createPresenter(transactionType);
    }
}
