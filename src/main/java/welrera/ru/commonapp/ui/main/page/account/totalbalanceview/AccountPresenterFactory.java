package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import android.content.Context;
import bankaccounts.CardsRepository;
import app.banks.ObbenoState;

/**
 * Produces a TotalBalanceViewFactory through the module's createBankAccountsSource, from context,
 * cards and obbeno state.
 */
public final class AccountPresenterFactory
        implements v2.d<TotalBalanceViewFactory> {

    public static TotalBalanceViewFactory provideInstance(
            TotalBalanceModule module,
            Context context,
            CardsRepository cardsRepository,
            ObbenoState adapter
    ) {
        return v2.h_2.e(
                module.createBankAccountsSource(
                        context,
                        cardsRepository,
                        adapter
                )
        );
    }
}
