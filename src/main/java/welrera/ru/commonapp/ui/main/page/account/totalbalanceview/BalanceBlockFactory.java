package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import app.analytics6.CommandListener;
import bankaccounts.CardsRepository;
import app.company.CompanyBlocksState;
import app.company.CompanyDebtsState;
import app.company.CompanyManager;
import creditline.CreditLineApi;
import welrera.ru.commonapp.logic.AccountState;

/**
 * Builds the TotalBalanceInteractorFactory through the module from seven state, repository and API
 * dependencies.
 */
public final class BalanceBlockFactory
        implements v2.d<TotalBalanceInteractorFactory> {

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
        // Arguments go to the module in the order received, and its result passes through v2.h_2.e
        // before it is returned.
        return v2.h_2.e(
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
