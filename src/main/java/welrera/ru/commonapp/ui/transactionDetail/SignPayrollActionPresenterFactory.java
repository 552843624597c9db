/*
 * Supplies SignPayrollActionPresenter objects to Dagger via
 * TransactionDetailModule.provideSignPayrollActionPresenter. Unlike the other sign factories here,
 * it takes no command listener, only transaction actions, account state and company debts state.
 * The module and those three providers are stored at construction. get() resolves them in that
 * order and passes them through the static proxy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.company.CompanyDebtsState;
import app.transactions.TransactionActions;
import dagger.internal.Factory;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignPayrollActionPresenterFactory implements Factory<SignPayrollActionPresenter> {
    /**
     * Module that builds the payroll sign presenter.
     */
    private final TransactionDetailModule module;

    private final Provider<TransactionActions> transactionActionsProvider;

    private final Provider<AccountState> accountStateProvider;

    /**
     * Third and last dependency; it follows account state in both the constructor and the module
     * call.
     */
    private final Provider<CompanyDebtsState> companyDebtsStateProvider;

    public SignPayrollActionPresenterFactory(TransactionDetailModule module,
                                             Provider<TransactionActions> transactionActionsProvider,
                                             Provider<AccountState> accountStateProvider,
                                             Provider<CompanyDebtsState> companyDebtsStateProvider) {
        this.module = module;
        this.transactionActionsProvider = transactionActionsProvider;
        this.accountStateProvider = accountStateProvider;
        this.companyDebtsStateProvider = companyDebtsStateProvider;
    }

    public static SignPayrollActionPresenterFactory create(TransactionDetailModule module,
                                                           Provider<TransactionActions> transactionActionsProvider,
                                                           Provider<AccountState> accountStateProvider,
                                                           Provider<CompanyDebtsState> companyDebtsStateProvider) {
        return new SignPayrollActionPresenterFactory(module, transactionActionsProvider, accountStateProvider, companyDebtsStateProvider);
    }

    /**
     * Static, so the module can be called without a factory instance. Arguments follow
     * provideSignPayrollActionPresenter: actions, account state, debts state. A null from the
     * module makes Preconditions.checkNotNullFromProvides throw.
     */
    public static SignPayrollActionPresenter proxyProvideSignPayrollActionPresenter(TransactionDetailModule instance, TransactionActions transactionActions, AccountState accountState, CompanyDebtsState companyDebtsState) {
        return Preconditions.checkNotNullFromProvides(instance.provideSignPayrollActionPresenter(transactionActions, accountState, companyDebtsState));
    }

    @Override
    public SignPayrollActionPresenter get() {
        // No caching: each call resolves all three providers and calls the module again.
        return proxyProvideSignPayrollActionPresenter(module, transactionActionsProvider.get(), accountStateProvider.get(), companyDebtsStateProvider.get());
    }
}
