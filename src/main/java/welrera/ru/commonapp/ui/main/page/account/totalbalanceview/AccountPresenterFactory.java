package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import android.content.Context;
import bankaccounts.CardsRepository;
import app.banks.ObbenoState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a TotalBalanceViewFactory through the module's createBankAccountsSource, from context,
 * cards and obbeno state.
 */
public final class AccountPresenterFactory
        implements Factory<TotalBalanceViewFactory> {

    public static TotalBalanceViewFactory provideInstance(
            TotalBalanceModule module,
            Context context,
            CardsRepository cardsRepository,
            ObbenoState adapter
    ) {
        return Preconditions.checkNotNullFromProvides(
                module.createBankAccountsSource(
                        context,
                        cardsRepository,
                        adapter
                )
        );
    }
}
