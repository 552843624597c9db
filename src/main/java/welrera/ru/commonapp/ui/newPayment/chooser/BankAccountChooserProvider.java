/*
 * Implements BankAccountChooserPresenter.Factory by forwarding each create call to
 * BankAccountChooserPresenterFactory, so callers can depend on the presenter's own factory
 * interface.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import app.payments2.TransactionType;

public final class BankAccountChooserProvider implements BankAccountChooserPresenter.Factory {
    private final BankAccountChooserPresenterFactory factory;

    BankAccountChooserProvider(BankAccountChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider<BankAccountChooserPresenter.Factory> create(BankAccountChooserPresenterFactory factory) {
        // InstanceFactory wraps this single adapter, so every get() on the returned Provider
        // yields that same object.
        return InstanceFactory.create(new BankAccountChooserProvider(factory));
    }

    @Override
    public BankAccountChooserPresenter create(TransactionType transactionType) {
        return this.factory.createPresenter(transactionType);
    }
}
