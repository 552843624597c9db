/*
 * Populates FragmentChooser with five presenter factories and a navigation manager. Unlike
 * MoneyBoxFragmentInjector, it resolves every provider with get() inside injectMembers. The
 * fragment therefore receives factory objects rather than providers, and builds its presenters by
 * calling them with runtime arguments such as a transaction type, a flag or company requisites.
 * The six static inject methods each assign one field and can be used on their own.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooserFragmentInjector implements MembersInjector<FragmentChooser> {
    /**
     * Each field holds a provider of a factory, not of a presenter; the factory is resolved once
     * per injectMembers call.
     */
    private final Provider<TaxMonthChooserPresenter.Factory> taxMonthChooserPresenterFactoryProvider;

    private final Provider<BankChooserPresenter.Factory> bankChooserPresenterFactoryProvider;

    private final Provider<BankAccountChooserPresenter.Factory> bankAccountChooserPresenterFactoryProvider;

    /**
     * The two obdator providers are typed by the presenters' nested ObdatorChooserCreator and
     * PresenterFactory interfaces, which ObdatorChooserProvider and
     * ObdatorBankAccountChooserProvider implement.
     */
    private final Provider<ObdatorChooserPresenter.ObdatorChooserCreator> obdatorChooserPresenterFactoryProvider;

    private final Provider<ObdatorBankAccountChooserPresenter.PresenterFactory> obdatorBankAccountChooserPresenterFactoryProvider;

    private final Provider<NavigationManager> dispatcherProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ChooserFragmentInjector(Provider<TaxMonthChooserPresenter.Factory> taxMonthChooserPresenterFactoryProvider, Provider<BankChooserPresenter.Factory> bankChooserPresenterFactoryProvider, Provider<BankAccountChooserPresenter.Factory> bankAccountChooserPresenterFactoryProvider, Provider<ObdatorChooserPresenter.ObdatorChooserCreator> obdatorChooserPresenterFactoryProvider, Provider<ObdatorBankAccountChooserPresenter.PresenterFactory> obdatorBankAccountChooserPresenterFactoryProvider, Provider<NavigationManager> dispatcherProvider) {
        this.taxMonthChooserPresenterFactoryProvider = taxMonthChooserPresenterFactoryProvider;
        this.bankChooserPresenterFactoryProvider = bankChooserPresenterFactoryProvider;
        this.bankAccountChooserPresenterFactoryProvider = bankAccountChooserPresenterFactoryProvider;
        this.obdatorChooserPresenterFactoryProvider = obdatorChooserPresenterFactoryProvider;
        this.obdatorBankAccountChooserPresenterFactoryProvider = obdatorBankAccountChooserPresenterFactoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Equivalent to calling the constructor, with the result typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<FragmentChooser> create(Provider<TaxMonthChooserPresenter.Factory> taxMonthChooserPresenterFactoryProvider, Provider<BankChooserPresenter.Factory> bankChooserPresenterFactoryProvider, Provider<BankAccountChooserPresenter.Factory> bankAccountChooserPresenterFactoryProvider, Provider<ObdatorChooserPresenter.ObdatorChooserCreator> obdatorChooserPresenterFactoryProvider, Provider<ObdatorBankAccountChooserPresenter.PresenterFactory> obdatorBankAccountChooserPresenterFactoryProvider, Provider<NavigationManager> dispatcherProvider) {
        return new ChooserFragmentInjector(taxMonthChooserPresenterFactoryProvider, bankChooserPresenterFactoryProvider, bankAccountChooserPresenterFactoryProvider, obdatorChooserPresenterFactoryProvider, obdatorBankAccountChooserPresenterFactoryProvider, dispatcherProvider);
    }

    @Override
    public void injectMembers(FragmentChooser instance) {
        // The assignments are independent of each other; if one provider throws, injection stops
        // with the earlier fields already assigned.
        injectTaxMonthCreator(instance, taxMonthChooserPresenterFactoryProvider.get());
        injectBankCreator(instance, bankChooserPresenterFactoryProvider.get());
        injectBankAccountCreator(instance, bankAccountChooserPresenterFactoryProvider.get());
        injectObdatorCreator(instance, obdatorChooserPresenterFactoryProvider.get());
        injectObdatorBankAccountCreator(instance, obdatorBankAccountChooserPresenterFactoryProvider.get());
        injectDispatcher(instance, dispatcherProvider.get());
    }

    /**
     * Writes the field directly, so FragmentChooser must keep taxMonthChooserPresenterFactory
     * visible to this package; there is no null check.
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

    /**
     * The parameter type is the creator interface, so any implementation of it, not only
     * ObdatorChooserProvider, can be supplied.
     */
    public static void injectObdatorCreator(FragmentChooser instance, ObdatorChooserPresenter.ObdatorChooserCreator
            obdatorChooserPresenterFactory) {
        instance.obdatorChooserPresenterFactory = obdatorChooserPresenterFactory;
    }

    public static void injectObdatorBankAccountCreator(FragmentChooser instance, ObdatorBankAccountChooserPresenter.PresenterFactory
            obdatorBankAccountChooserPresenterFactory) {
        instance.obdatorBankAccountChooserPresenterFactory = obdatorBankAccountChooserPresenterFactory;
    }

    /**
     * A plain field write like the others, so passing null clears the navigation manager.
     */
    public static void injectDispatcher(FragmentChooser instance, NavigationManager dispatcher) {
        instance.navigationManager = dispatcher;
    }
}
