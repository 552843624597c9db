package welrera.ru.commonapp.ui.newPayment.chooser;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter;
import dagger.MembersInjector;

/**
 * Assigns each creator directly into a FragmentChooser field, so those fields must not be private.
 */
public final class ChooserFragmentInjector implements MembersInjector<FragmentChooser> {
    /**
     * Each method sets one field and touches nothing else, so the order of injection does not
     * matter.
     */
    public static void injectTaxMonthCreator(
            FragmentChooser instance, TaxMonthChooserPresenter.Factory taxMonthChooserPresenterFactory
    ) {
        instance.taxMonthChooserPresenterFactory = taxMonthChooserPresenterFactory;
    }

    public static void injectBankCreator(FragmentChooser instance, BankChooserPresenter.Factory
            bankChooserPresenterFactory) {
        instance.bankChooserPresenterFactory = bankChooserPresenterFactory;
    }

    public static void injectBankAccountCreator(FragmentChooser instance, BankAccountChooserPresenter.Factory
            bankAccountChooserPresenterFactory) {
        instance.bankAccountChooserPresenterFactory = bankAccountChooserPresenterFactory;
    }

    public static void injectObdatorCreator(FragmentChooser instance, ObdatorChooserPresenter.ObdatorChooserCreator
            obdatorChooserPresenterFactory) {
        instance.obdatorChooserPresenterFactory = obdatorChooserPresenterFactory;
    }

    public static void injectObdatorBankAccountCreator(FragmentChooser instance, ObdatorBankAccountChooserPresenter.PresenterFactory
            obdatorBankAccountChooserPresenterFactory) {
        instance.obdatorBankAccountChooserPresenterFactory = obdatorBankAccountChooserPresenterFactory;
    }

    /**
     * A null instance throws NullPointerException on assignment.
     */
    public static void injectDispatcher(FragmentChooser instance, NavigationManager dispatcher) {
        instance.navigationManager = dispatcher;
    }
}
