/*
 * Dagger factory that builds a RefillAccountAnotherBankPresenter from a BankAccountsApi and a
 * Me2MeApi. Despite the field names, repositoryProvider supplies the BankAccountsApi and
 * viewProvider supplies the Me2MeApi. They reach the presenter constructor in that order.
 */
package welrera.ru.commonapp.ui.sbp.confirmation;

import bankaccounts.BankAccountsApi;
import payment.model.Me2MeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefillAccountAnotherBankPresenterFactory
    implements Factory<RefillAccountAnotherBankPresenter> {
  private final Provider<BankAccountsApi> repositoryProvider;

  private final Provider<Me2MeApi> viewProvider;

  public RefillAccountAnotherBankPresenterFactory(
      Provider<BankAccountsApi> repositoryProvider,
      Provider<Me2MeApi> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static RefillAccountAnotherBankPresenterFactory create(
      Provider<BankAccountsApi> repositoryProvider,
      Provider<Me2MeApi> viewProvider) {
    return new RefillAccountAnotherBankPresenterFactory(repositoryProvider, viewProvider);
  }

  /**
   * Usable directly with already resolved dependencies, bypassing the providers.
   */
  public static RefillAccountAnotherBankPresenter provideRefillAccountAnotherBankPresenter(
      BankAccountsApi repository, Me2MeApi view) {
    return new RefillAccountAnotherBankPresenter(repository, view);
  }

  @Override
  public RefillAccountAnotherBankPresenter get() {
    // Both providers are queried and a new presenter is constructed on every call; nothing is
    // cached here.
    return provideRefillAccountAnotherBankPresenter(repositoryProvider.get(), viewProvider.get());
  }
}
