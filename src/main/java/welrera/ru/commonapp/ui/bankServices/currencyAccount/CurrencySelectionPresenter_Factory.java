/*
 * Builds a CurrencySelectionPresenter by delegating to
 * CurrencyAccountModule.createCurrencySelectionPresenter. The module is held directly, while both
 * repositories are held as providers. Every get() therefore asks each provider again and passes
 * the results to the module.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import bankaccounts.di.BankAccountsRepository;
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrencySelectionPresenter_Factory
        implements Factory<CurrencySelectionPresenter> {
    /**
     * Held as an instance rather than a provider, so every presenter this factory builds comes
     * from the same module object.
     */
    private final CurrencyAccountModule module;

    private final Provider<BankAccountsRepository> interactorProvider;

    private final Provider<CurrencyRepository> accountRepositoryProvider;

    public CurrencySelectionPresenter_Factory(
            CurrencyAccountModule module,
            Provider<BankAccountsRepository> interactorProvider,
            Provider<CurrencyRepository> accountRepositoryProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static CurrencySelectionPresenter_Factory create(
            CurrencyAccountModule module,
            Provider<BankAccountsRepository> interactorProvider,
            Provider<CurrencyRepository> accountRepositoryProvider) {
        // Only stores the arguments; no provider is touched until get() is called.
        return new CurrencySelectionPresenter_Factory(module, interactorProvider, accountRepositoryProvider);
    }

    @Override
    public CurrencySelectionPresenter get() {
        // Both providers are asked on each call, so whether a repository is shared is decided by
        // its own binding, not here.
        return provideCurrencySelectionPresenter(
                module, interactorProvider.get(), accountRepositoryProvider.get());
    }

    /**
     * Static, so a presenter can be built from explicit instances without a factory object.
     */
    public static CurrencySelectionPresenter provideCurrencySelectionPresenter(
            CurrencyAccountModule instance,
            BankAccountsRepository interactor,
            CurrencyRepository foreignNameInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so this method never returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createCurrencySelectionPresenter(interactor, foreignNameInteractor));
    }
}
