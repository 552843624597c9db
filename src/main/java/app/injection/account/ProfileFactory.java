package app.injection.account;

import v2.d;
import v2.h_2;

public final class ProfileFactory implements d<AllTransactionsPage> {
  /**
   * Static provide builds the page straight from TransactionsPagesFactory.
   */
  public static AllTransactionsPage provide(TransactionsPagesFactory instance) {
    return h_2.e(instance.createAllTransactionsPage());
  }
}
