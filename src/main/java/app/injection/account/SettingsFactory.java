package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import v2.d;
import v2.h_2;

public final class SettingsFactory implements d<ScheduledTransactionsPage> {
  /**
   * The scheduled page takes the same API and scheduler as the on-pay page.
   */
  public static ScheduledTransactionsPage provide(
      TransactionsPagesFactory instance,
      BankAccountsApi bankAccountsApi,
      OperationSource scheduler) {
    return h_2.e(
        instance.createScheduledTransactionsPage(bankAccountsApi, scheduler));
  }

}
