package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.company.CompanyDebtsState;
import app.transactions.TransactionActions;
import v2.d;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionPresenter;

/**
 * Same four dependencies as SignActionPresenterFactory, but routed to
 * provideSignCurrencyDraftActionPresenter. When editing one of the two factories, keep them apart.
 */
public final class SignCurrencyDraftActionPresenterFactory implements d<SignCurrencyDraftActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionActions> transactionActionsProvider;

    private final M2.a_2<AccountState> accountStateProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    private final M2.a_2<CompanyDebtsState> companyDebtsStateProvider;

    public SignCurrencyDraftActionPresenterFactory(TransactionDetailModule module,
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

    public static SignCurrencyDraftActionPresenterFactory create(TransactionDetailModule module,
                                                                 M2.a_2<TransactionActions> transactionActionsProvider,
                                                                 M2.a_2<AccountState> accountStateProvider,
                                                                 M2.a_2<CommandListener> commandListenerProvider,
                                                                 M2.a_2<CompanyDebtsState> companyDebtsStateProvider) {
        return new SignCurrencyDraftActionPresenterFactory(module, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
    }

    /**
     * Argument order must match the module method: transaction actions, account state, command
     * listener, company debts state. The result goes through v2.h_2.e before it is returned.
     */
    public static SignCurrencyDraftActionPresenter proxyProvideSignCurrencyDraftActionPresenter(TransactionDetailModule instance, TransactionActions transactionActions, AccountState accountState, CommandListener commandListener, CompanyDebtsState companyDebtsState) {
        return v2.h_2.e(instance.provideSignCurrencyDraftActionPresenter(transactionActions, accountState, commandListener, companyDebtsState));
    }

    @Override
    public SignCurrencyDraftActionPresenter get() {
        // Every get() pulls fresh values from all four suppliers and asks the module again, so
        // this factory holds no presenter of its own.
        return proxyProvideSignCurrencyDraftActionPresenter(module, transactionActionsProvider.get(), accountStateProvider.get(), commandListenerProvider.get(), companyDebtsStateProvider.get());
    }
}
