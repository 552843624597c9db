package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatFactory implements Factory<OnPayTransactionsPage> {
  /**
   * The scheduler and API are passed straight to TransactionsPagesFactory to build this page.
   */
  public static OnPayTransactionsPage provide(
      TransactionsPagesFactory instance, BankAccountsApi bankAccountsApi, OperationSource scheduler) {
    return Preconditions.checkNotNullFromProvides(
        instance.createOnPayTransactionsPage(bankAccountsApi, scheduler));
  }

}
