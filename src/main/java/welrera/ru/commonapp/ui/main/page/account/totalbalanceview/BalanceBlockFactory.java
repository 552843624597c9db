package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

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
 * Builds the TotalBalanceInteractorFactory through the module from seven state, repository and API
 * dependencies.
 */
public final class BalanceBlockFactory
        implements Factory<TotalBalanceInteractorFactory> {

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
