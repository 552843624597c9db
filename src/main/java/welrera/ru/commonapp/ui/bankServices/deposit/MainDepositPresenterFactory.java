/*
 * Dagger factory that builds DepositInteractor objects from a DepositRepository, an AccountState
 * and a BankAccountsApi. get pulls one value from each provider and hands them to newInstance,
 * which calls the constructor directly.
 */
package welrera.ru.commonapp.ui.bankServices.deposit;

import javax.inject.Provider;

import bankaccounts.BankAccountsApi;

import welrera.ru.commonapp.logic.AccountState;

import app.deposit3.DepositRepository;

import dagger.internal.Factory;

/** Creates {@link DepositInteractor} instances from their providers. */
public final class MainDepositPresenterFactory implements Factory<DepositInteractor> {
  private final Provider<DepositRepository> repositoryProvider;
  private final Provider<AccountState> blProvider;
  private final Provider<BankAccountsApi> bankAccountsApiProvider;

  public MainDepositPresenterFactory(
      Provider<DepositRepository> repositoryProvider,
      Provider<AccountState> blProvider,
      Provider<BankAccountsApi> bankAccountsApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.blProvider = blProvider;
    this.bankAccountsApiProvider = bankAccountsApiProvider;
  }

  public static MainDepositPresenterFactory create(
      Provider<DepositRepository> repositoryProvider,
      Provider<AccountState> blProvider,
      Provider<BankAccountsApi> bankAccountsApiProvider) {
    return new MainDepositPresenterFactory(repositoryProvider, blProvider, bankAccountsApiProvider);
  }

  /**
   * Static entry point used by get, and usable by a component that already holds the three
   * dependencies.
   */
  public static DepositInteractor newInstance(
      DepositRepository repository, AccountState bl, BankAccountsApi bankAccountsApi) {
    return new DepositInteractor(repository, bl, bankAccountsApi);
  }

  @Override
  public DepositInteractor get() {
    // Each get builds a new DepositInteractor and nothing is cached here, so two calls return two
    // distinct objects.
    return newInstance(repositoryProvider.get(), blProvider.get(), bankAccountsApiProvider.get());
  }
}
