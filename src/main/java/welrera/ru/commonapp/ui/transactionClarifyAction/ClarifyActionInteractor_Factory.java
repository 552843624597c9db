/*
 * Produces ClarifyActionModel instances for Dagger from an AccountState, a BankAccountsApi and an
 * ApiRepository, each taken from its own provider.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction;

import welrera.ru.commonapp.logic.AccountState;

import app.network2.ApiRepository;
import bankaccounts.BankAccountsApi;

import javax.inject.Provider;

public final class ClarifyActionInteractor_Factory implements dagger.internal.Factory<ClarifyActionModel> {
  private final Provider<AccountState> repository;

  private final Provider<BankAccountsApi> transactionStore;

  private final Provider<ApiRepository> sender;

  public ClarifyActionInteractor_Factory(Provider<AccountState> repository,
      Provider<BankAccountsApi> transactionStore,
      Provider<ApiRepository> sender) {
    this.repository = repository;
    this.transactionStore = transactionStore;
    this.sender = sender;
  }

  @Override
  public ClarifyActionModel get() {
    // Nothing is cached: every get() resolves all three providers and constructs a new
    // ClarifyActionModel.
    return newClarifyActionInteractor(repository.get(), transactionStore.get(), sender.get());
  }

  public static ClarifyActionInteractor_Factory create(Provider<AccountState> repository,
      Provider<BankAccountsApi> transactionStore,
      Provider<ApiRepository> sender) {
    return new ClarifyActionInteractor_Factory(repository, transactionStore, sender);
  }

  /**
   * This static path is for callers that already hold the three dependencies. Both this method and
   * get() end in the same constructor call, with arguments in the order repository,
   * transactionStore, sender.
   */
  public static ClarifyActionModel newClarifyActionInteractor(
      AccountState repository, BankAccountsApi transactionStore,
      ApiRepository sender) {
    return new ClarifyActionModel(repository, transactionStore, sender);
  }
}
