package welrera.ru.commonapp.ui.newPayment.chooser;

import M2.a_2;
import v2.e_2;

/**
 * Lets the fragment create a BankChooserPresenter with a runtime flag. The flag is forwarded
 * unchanged.
 */
public final class BankChooserCreatorProvider implements BankChooserPresenter.Factory {
    private final BankChooserPresenterFactory factory;

    /**
     * Package-private. Instances come from create.
     */
    BankChooserCreatorProvider(BankChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static a_2<BankChooserPresenter.Factory> create(BankChooserPresenterFactory factory) {
        return e_2.a(new BankChooserCreatorProvider(factory));
    }

    @Override
    public BankChooserPresenter createPresenter(boolean flag) {
        return this.factory.createPresenter(flag);
    }
}
