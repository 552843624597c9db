/*
 * Dagger factory that produces the ScheduledTransactionsPage through
 * createScheduledTransactionsPage on its TransactionsPagesFactory module, given a BankAccountsApi
 * and an OperationSource. It takes the same inputs as ChatFactory and differs only in the module
 * method it calls and the page type it returns. get() resolves both providers on each call.
 */
package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<ScheduledTransactionsPage> {
  private final TransactionsPagesFactory module;

  private final Provider<BankAccountsApi> bankAccountsApiProvider;

  private final Provider<OperationSource> schedulerProvider;

  public SettingsFactory(TransactionsPagesFactory module, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<OperationSource> schedulerProvider) {
    this.module = module;
    this.bankAccountsApiProvider = bankAccountsApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScheduledTransactionsPage get() {
    return provide(module, bankAccountsApiProvider.get(), schedulerProvider.get());
  }

  public static SettingsFactory create(TransactionsPagesFactory module, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<OperationSource> schedulerProvider) {
    return new SettingsFactory(module, bankAccountsApiProvider, schedulerProvider);
  }

  public static ScheduledTransactionsPage provide(
      TransactionsPagesFactory instance,
      BankAccountsApi bankAccountsApi,
      OperationSource scheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing page fails at creation instead of later.
    return Preconditions.checkNotNullFromProvides(
        instance.createScheduledTransactionsPage(bankAccountsApi, scheduler));
  }

}
