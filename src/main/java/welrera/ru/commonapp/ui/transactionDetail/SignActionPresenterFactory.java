/*
 * Supplies SignActionPresenter objects to Dagger through
 * TransactionDetailModule.provideSignActionPresenter. That method needs transaction actions,
 * account state, a command listener and company debts state. Construction stores the module and
 * four providers without resolving any of them. get() reads them in that order and forwards the
 * values to the static proxy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.company.CompanyDebtsState;
import app.transactions.TransactionActions;
import dagger.internal.Factory;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignActionPresenterFactory implements Factory<SignActionPresenter> {
    /**
     * Module carrying the provide method for this presenter.
     */
    private final TransactionDetailModule module;

    private final Provider<TransactionActions> transactionActionsProvider;

    private final Provider<AccountState> accountStateProvider;

    private final Provider<CommandListener> commandListenerProvider;

    /**
     * Last of the four dependencies, both in construction and in the module call.
     */
    private final Provider<CompanyDebtsState> companyDebtsStateProvider;

    public SignActionPresenterFactory(TransactionDetailModule module,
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

    public static SignActionPresenterFactory create(TransactionDetailModule module,
                                                    Provider<TransactionActions> transactionActionsProvider,
                                                    Provider<AccountState> accountStateProvider,
                                                    Provider<CommandListener> commandListenerProvider,
                                                    Provider<CompanyDebtsState> companyDebtsStateProvider) {
        return new SignActionPresenterFactory(module, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
    }

    /**
     * Argument order matches provideSignActionPresenter: actions, account state, listener, debts
     * state. The module's return value passes through Preconditions.checkNotNullFromProvides,
     * which throws instead of returning null. Because the method is static, code can call the
     * module without a factory instance.
     */
    public static SignActionPresenter proxyProvideSignActionPresenter(TransactionDetailModule instance, TransactionActions transactionActions, AccountState accountState, CommandListener commandListener, CompanyDebtsState companyDebtsState) {
        return Preconditions.checkNotNullFromProvides(instance.provideSignActionPresenter(transactionActions, accountState, commandListener, companyDebtsState));
    }

    @Override
    public SignActionPresenter get() {
        // Four provider lookups and one module call per invocation; an exception from an earlier
        // provider skips the later ones.
        return proxyProvideSignActionPresenter(module, transactionActionsProvider.get(), accountStateProvider.get(), commandListenerProvider.get(), companyDebtsStateProvider.get());
    }
}
