package welrera.ru.commonapp.ui.sbp.confirmation;

import bankaccounts.BankAccountsApi;
import payment.model.Me2MeApi;

/**
 * repositoryProvider supplies the BankAccountsApi and viewProvider the Me2MeApi, passed to the
 * constructor in that order.
 */
public final class RefillAccountAnotherBankPresenterFactory
    implements v2.d<RefillAccountAnotherBankPresenter> {
  private final M2.a_2<BankAccountsApi> repositoryProvider;

  private final M2.a_2<Me2MeApi> viewProvider;

  public RefillAccountAnotherBankPresenterFactory(
      M2.a_2<BankAccountsApi> repositoryProvider,
      M2.a_2<Me2MeApi> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static RefillAccountAnotherBankPresenterFactory create(
      M2.a_2<BankAccountsApi> repositoryProvider,
      M2.a_2<Me2MeApi> viewProvider) {
    return new RefillAccountAnotherBankPresenterFactory(repositoryProvider, viewProvider);
  }

  public static RefillAccountAnotherBankPresenter provideRefillAccountAnotherBankPresenter(
      BankAccountsApi repository, Me2MeApi view) {
    return new RefillAccountAnotherBankPresenter(repository, view);
  }

  /**
   * Reads both providers and builds a new presenter on every call; nothing is cached here.
   */
  @Override
  public RefillAccountAnotherBankPresenter get() {
    return provideRefillAccountAnotherBankPresenter(repositoryProvider.get(), viewProvider.get());
  }
}
