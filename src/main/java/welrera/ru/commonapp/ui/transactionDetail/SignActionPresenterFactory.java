package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.company.CompanyDebtsState;
import app.transactions.TransactionActions;
import v2.d;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionPresenter;

/**
 * Builds a SignActionPresenter through the module. No instance is kept, so every get() goes back
 * to the module and to each of the four suppliers.
 */
public final class SignActionPresenterFactory implements d<SignActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionActions> transactionActionsProvider;

    private final M2.a_2<AccountState> accountStateProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    private final M2.a_2<CompanyDebtsState> companyDebtsStateProvider;

    public SignActionPresenterFactory(TransactionDetailModule module,
                                      M2.a_2<TransactionActions> transactionActionsProvider,
                                      M2.a_2<AccountState> accountStateProvider,
                                      M2.a_2<CommandListener> commandListenerProvider,
                                      M2.a_2<CompanyDebtsState> companyDebtsStateProvider) {
        this.module = module;
        this.transactionActionsProvider = transactionActionsProvider;
        this.accountStateProvider = accountStateProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.companyDebtsStateProvider = companyDebtsStateProvider;
    }

    public static SignActionPresenterFactory create(TransactionDetailModule module,
                                                    M2.a_2<TransactionActions> transactionActionsProvider,
                                                    M2.a_2<AccountState> accountStateProvider,
                                                    M2.a_2<CommandListener> commandListenerProvider,
                                                    M2.a_2<CompanyDebtsState> companyDebtsStateProvider) {
        return new SignActionPresenterFactory(module, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
    }

    /**
     * Arguments follow provideSignActionPresenter: transaction actions, account state, command
     * listener, company debts state. All four types differ, so a wrong order fails to compile
     * rather than misrouting a value.
     */
    public static SignActionPresenter proxyProvideSignActionPresenter(TransactionDetailModule instance, TransactionActions transactionActions, AccountState accountState, CommandListener commandListener, CompanyDebtsState companyDebtsState) {
        return v2.h_2.e(instance.provideSignActionPresenter(transactionActions, accountState, commandListener, companyDebtsState));
    }

    @Override
    public SignActionPresenter get() {
        // All four values are fetched again on each call. Nothing is cached between calls.
        return proxyProvideSignActionPresenter(module, transactionActionsProvider.get(), accountStateProvider.get(), commandListenerProvider.get(), companyDebtsStateProvider.get());
    }
}
