/*
 * Supplies NewCurrencyAccountPresenter by calling its constructor with a CurrencyRepository taken
 * from the provider on each get(). No module or null check is involved, because a constructor call
 * cannot return null.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository;
import dagger.internal.Factory;

public final class NewCurrencyAccountPresenter_Factory implements Factory<NewCurrencyAccountPresenter> {
    private final Provider<CurrencyRepository> accountRepositoryProvider;

    public NewCurrencyAccountPresenter_Factory(
            Provider<CurrencyRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static NewCurrencyAccountPresenter_Factory create(
            Provider<CurrencyRepository> accountRepositoryProvider) {
        return new NewCurrencyAccountPresenter_Factory(accountRepositoryProvider);
    }

    @Override
    public NewCurrencyAccountPresenter get() {
        // Resolves the repository on every call, and each call builds a new presenter around it.
        return provideNewCurrencyAccountPresenter(accountRepositoryProvider.get());
    }

    public static NewCurrencyAccountPresenter provideNewCurrencyAccountPresenter(
            CurrencyRepository accountRepository) {
        // Static form for callers that already hold a CurrencyRepository.
        return new NewCurrencyAccountPresenter(accountRepository);
    }
}
