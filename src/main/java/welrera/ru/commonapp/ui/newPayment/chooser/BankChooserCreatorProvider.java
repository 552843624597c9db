/*
 * Implements BankChooserPresenter.Factory by passing the boolean flag unchanged to
 * BankChooserPresenterFactory.createPresenter.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class BankChooserCreatorProvider implements BankChooserPresenter.Factory {
    private final BankChooserPresenterFactory factory;

    BankChooserCreatorProvider(BankChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider<BankChooserPresenter.Factory> create(BankChooserPresenterFactory factory) {
        // The returned Provider always hands out this one adapter, while a new presenter is still
        // built on each create call.
        return InstanceFactory.create(new BankChooserCreatorProvider(factory));
    }

    @Override
    public BankChooserPresenter create(boolean flag) {
        return this.factory.createPresenter(flag);
    }
}
