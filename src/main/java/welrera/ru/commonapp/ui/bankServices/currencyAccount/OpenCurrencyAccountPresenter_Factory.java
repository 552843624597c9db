/*
 * Builds an OpenCurrencyAccountPresenter through
 * CurrencyAccountModule.createOpenCurrencyAccountPresenter, passing it a BankAccountsRepository
 * and an AccountState. The module is held directly, while the two dependencies are held as
 * providers and asked again on each get(). The result is checked for null before it is returned.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import bankaccounts.di.BankAccountsRepository;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenCurrencyAccountPresenter_Factory implements Factory<OpenCurrencyAccountPresenter> {
    /**
     * One module instance serves every presenter this factory produces.
     */
    private final CurrencyAccountModule module;
    private final Provider<BankAccountsRepository> interactorProvider;
    private final Provider<AccountState> accountOpeningInteractorProvider;

    public OpenCurrencyAccountPresenter_Factory(
            CurrencyAccountModule module,
            Provider<BankAccountsRepository> interactorProvider,
            Provider<AccountState> accountOpeningInteractorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.accountOpeningInteractorProvider = accountOpeningInteractorProvider;
    }

    public static OpenCurrencyAccountPresenter_Factory create(
            CurrencyAccountModule module,
            Provider<BankAccountsRepository> interactorProvider,
            Provider<AccountState> accountOpeningInteractorProvider) {
        return new OpenCurrencyAccountPresenter_Factory(module, interactorProvider, accountOpeningInteractorProvider);
    }

    @Override
    public OpenCurrencyAccountPresenter get() {
        // Both providers are asked on each call, so sharing of the repository or the AccountState
        // follows their own bindings.
        return provideOpenCurrencyAccountPresenter(
                module, interactorProvider.get(), accountOpeningInteractorProvider.get());
    }

    /**
     * Static, so a presenter can be produced from explicit instances without creating a factory.
     */
    public static OpenCurrencyAccountPresenter provideOpenCurrencyAccountPresenter(
            CurrencyAccountModule instance,
            BankAccountsRepository interactor,
            AccountState accountOpeningInteractor) {
        // Throws NullPointerException if the module method returns null, so get() never returns
        // null.
        return Preconditions.checkNotNullFromProvides(
                instance.createOpenCurrencyAccountPresenter(interactor, accountOpeningInteractor));
    }
}
