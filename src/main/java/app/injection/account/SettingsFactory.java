package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<ScheduledTransactionsPage> {
  /**
   * The scheduled page takes the same API and scheduler as the on-pay page.
   */
  public static ScheduledTransactionsPage provide(
      TransactionsPagesFactory instance,
      BankAccountsApi bankAccountsApi,
      OperationSource scheduler) {
    return Preconditions.checkNotNullFromProvides(
        instance.createScheduledTransactionsPage(bankAccountsApi, scheduler));
  }

}
