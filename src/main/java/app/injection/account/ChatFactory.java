package app.injection.account;

import app.comet.OperationSource;

import bankaccounts.BankAccountsApi;

import v2.d;
import v2.h_2;

public final class ChatFactory implements d<OnPayTransactionsPage> {
  /**
   * The scheduler and API are passed straight to TransactionsPagesFactory to build this page.
   */
  public static OnPayTransactionsPage provide(
      TransactionsPagesFactory instance, BankAccountsApi bankAccountsApi, OperationSource scheduler) {
    return h_2.e(
        instance.createOnPayTransactionsPage(bankAccountsApi, scheduler));
  }

}
