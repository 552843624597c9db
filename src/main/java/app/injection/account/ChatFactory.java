/*
 * Dagger factory that produces the OnPayTransactionsPage by calling createOnPayTransactionsPage on
 * its TransactionsPagesFactory module with a BankAccountsApi and an OperationSource. get() takes
 * both values from their providers on every call and delegates to the static provide.
 */
package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatFactory implements Factory<OnPayTransactionsPage> {
  private final TransactionsPagesFactory module;

  private final Provider<BankAccountsApi> bankAccountsApiProvider;

  private final Provider<OperationSource> schedulerProvider;

  public ChatFactory(TransactionsPagesFactory module, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<OperationSource> schedulerProvider) {
    this.module = module;
    this.bankAccountsApiProvider = bankAccountsApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OnPayTransactionsPage get() {
    // Nothing here caches the result, so each get() call asks the module for a page again.
    return provide(module, bankAccountsApiProvider.get(), schedulerProvider.get());
  }

  public static ChatFactory create(TransactionsPagesFactory module, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<OperationSource> schedulerProvider) {
    return new ChatFactory(module, bankAccountsApiProvider, schedulerProvider);
  }

  public static OnPayTransactionsPage provide(
      TransactionsPagesFactory instance, BankAccountsApi bankAccountsApi, OperationSource scheduler) {
    // checkNotNullFromProvides turns a null page from the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.createOnPayTransactionsPage(bankAccountsApi, scheduler));
  }

}
