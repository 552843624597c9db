/*
 * Produces SignCurrencyDraftActionPresenter objects for Dagger with
 * TransactionDetailModule.provideSignCurrencyDraftActionPresenter. It needs the same four
 * dependencies as SignActionPresenterFactory: transaction actions, account state, a command
 * listener and company debts state. The module and the four providers are captured at
 * construction. Nothing is resolved until get(), which reads the providers in that order and hands
 * the values through the static proxy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.company.CompanyDebtsState;
import app.transactions.TransactionActions;
import dagger.internal.Factory;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignCurrencyDraftActionPresenterFactory implements Factory<SignCurrencyDraftActionPresenter> {
    /**
     * Module whose provide method builds the currency draft presenter; fixed once the factory
     * exists.
     */
    private final TransactionDetailModule module;

    /**
     * First dependency resolved in get().
     */
    private final Provider<TransactionActions> transactionActionsProvider;

    /**
     * Resolved second, after the transaction actions.
     */
    private final Provider<AccountState> accountStateProvider;

    /**
     * Resolved third.
     */
    private final Provider<CommandListener> commandListenerProvider;

    /**
     * Resolved last.
     */
    private final Provider<CompanyDebtsState> companyDebtsStateProvider;

    /**
     * Stores providers only; calling this does not touch any dependency.
     */
    public SignCurrencyDraftActionPresenterFactory(TransactionDetailModule module,
                                                   Provider<TransactionActions> transactionActionsProvider,
                                                   Provider<AccountState> accountStateProvider,
                                                   Provider<CommandListener> commandListenerProvider,
                                                   Provider<CompanyDebtsState> companyDebtsStateProvider) {
        this.module = module;
        this.transactionActionsProvider = transactionActionsProvider;
        this.accountStateProvider = accountStateProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.companyDebtsStateProvider = companyDebtsStateProvider;
    }

    public static SignCurrencyDraftActionPresenterFactory create(TransactionDetailModule module,
                                                                 Provider<TransactionActions> transactionActionsProvider,
                                                                 Provider<AccountState> accountStateProvider,
                                                                 Provider<CommandListener> commandListenerProvider,
                                                                 Provider<CompanyDebtsState> companyDebtsStateProvider) {
        // Static form of the constructor, with identical argument order.
        return new SignCurrencyDraftActionPresenterFactory(module, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
    }

    /**
     * Argument order must match the module method: transaction actions, account state, command
     * listener, company debts state. The result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SignCurrencyDraftActionPresenter proxyProvideSignCurrencyDraftActionPresenter(TransactionDetailModule instance, TransactionActions transactionActions, AccountState accountState, CommandListener commandListener, CompanyDebtsState companyDebtsState) {
        return Preconditions.checkNotNullFromProvides(instance.provideSignCurrencyDraftActionPresenter(transactionActions, accountState, commandListener, companyDebtsState));
    }

    @Override
    public SignCurrencyDraftActionPresenter get() {
        // Each call makes four fresh lookups and one new module call; the factory keeps no
        // presenter between calls.
        return proxyProvideSignCurrencyDraftActionPresenter(module, transactionActionsProvider.get(), accountStateProvider.get(), commandListenerProvider.get(), companyDebtsStateProvider.get());
    }
}
