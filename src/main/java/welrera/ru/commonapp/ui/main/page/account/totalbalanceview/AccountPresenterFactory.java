/*
 * Builds a TotalBalanceViewFactory for dependency injection. Each get() resolves a context, a
 * CardsRepository and an ObbenoState from their providers and hands them to the module's
 * createBankAccountsSource. The static provideInstance does the same module call on values that
 * are already resolved, so callers holding instances need no providers.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import javax.inject.Provider;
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
    /**
     * The module is held directly rather than through a provider, so every get() uses the same
     * module object.
     */
    private final TotalBalanceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CardsRepository> cardsRepositoryProvider;
    private final Provider<ObbenoState> adapterProvider;

    public AccountPresenterFactory(TotalBalanceModule module, Provider<Context> contextProvider, Provider<CardsRepository> cardsRepositoryProvider, Provider<ObbenoState> adapterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Java evaluates the three provider calls left to right, so the context is resolved before the
     * cards repository and the state; an exception from one provider stops the later ones from
     * being called.
     */
    @Override
    public TotalBalanceViewFactory get() {
        return provideInstance(module, contextProvider.get(), cardsRepositoryProvider.get(), adapterProvider.get());
    }


    public static TotalBalanceViewFactory provideInstance(
            TotalBalanceModule module,
            Context context,
            CardsRepository cardsRepository,
            ObbenoState adapter
    ) {
        // If createBankAccountsSource returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of letting null reach the injected view.
        return Preconditions.checkNotNullFromProvides(
                module.createBankAccountsSource(
                        context,
                        cardsRepository,
                        adapter
                )
        );
    }
}
