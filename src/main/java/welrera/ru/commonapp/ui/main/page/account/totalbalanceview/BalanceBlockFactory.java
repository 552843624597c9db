/*
 * Builds a TotalBalanceInteractorFactory for dependency injection from seven dependencies: company
 * blocks and debts state, the company manager, the cards repository, a CommandListener,
 * AccountState and the credit line API. get() resolves each provider once per call and passes the
 * values to the static provideInstance, which forwards them to the module's
 * createTotalBalanceInteractorFactory. The module is shared across calls, while the other inputs
 * are requested from their providers on each call.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import bankaccounts.CardsRepository;
import app.company.CompanyBlocksState;
import app.company.CompanyDebtsState;
import app.company.CompanyManager;
import creditline.CreditLineApi;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's Factory extends javax Provider, so an instance can be passed wherever a Provider of
 * TotalBalanceInteractorFactory is expected.
 */
public final class BalanceBlockFactory
        implements Factory<TotalBalanceInteractorFactory> {
    private final TotalBalanceModule module;
    private final Provider<CompanyBlocksState> companyBlocksStateProvider;
    private final Provider<CompanyManager> companyManagerProvider;
    private final Provider<CardsRepository> cardsRepositoryProvider;
    private final Provider<CommandListener> commandListenerProvider;
    private final Provider<AccountState> accountStateProvider;
    private final Provider<CreditLineApi> creditLineApiProvider;
    private final Provider<CompanyDebtsState> debtsStateProvider;

    /**
     * The constructor stores its arguments unchanged and calls no provider, so nothing is resolved
     * until get() runs.
     */
    public BalanceBlockFactory(TotalBalanceModule module, Provider<CompanyBlocksState> companyBlocksStateProvider, Provider<CompanyManager> companyManagerProvider, Provider<CardsRepository> cardsRepositoryProvider, Provider<CommandListener> commandListenerProvider, Provider<AccountState> accountStateProvider, Provider<CreditLineApi> creditLineApiProvider, Provider<CompanyDebtsState> debtsStateProvider) {
        this.module = module;
        this.companyBlocksStateProvider = companyBlocksStateProvider;
        this.companyManagerProvider = companyManagerProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.accountStateProvider = accountStateProvider;
        this.creditLineApiProvider = creditLineApiProvider;
        this.debtsStateProvider = debtsStateProvider;
    }

    /**
     * Providers are called left to right in the order of provideInstance's parameters, ending with
     * the debts state provider; an exception from one provider stops the remaining calls.
     */
    @Override
    public TotalBalanceInteractorFactory get() {
        return provideInstance(module, companyBlocksStateProvider.get(), companyManagerProvider.get(), cardsRepositoryProvider.get(), commandListenerProvider.get(), accountStateProvider.get(), creditLineApiProvider.get(), debtsStateProvider.get());
    }


    /**
     * Static, so code that already holds the resolved values can build the factory without
     * wrapping them in providers.
     */
    public static TotalBalanceInteractorFactory provideInstance(
            TotalBalanceModule module,
            CompanyBlocksState companyBlocksState,
            CompanyManager companyManager,
            CardsRepository cardsRepository,
            CommandListener commandListener,
            AccountState accountState,
            CreditLineApi creditLineApi,
            CompanyDebtsState debtsState
    ) {
        // Arguments go to the module in the order received, and its result passes through Preconditions.checkNotNullFromProvides
        // before it is returned.
        return Preconditions.checkNotNullFromProvides(
                module.createTotalBalanceInteractorFactory(
                        companyBlocksState,
                        companyManager,
                        cardsRepository,
                        commandListener,
                        accountState,
                        creditLineApi,
                        debtsState
                )
        );
    }
}
