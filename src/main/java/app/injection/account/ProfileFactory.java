package app.injection.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<AllTransactionsPage> {
  /**
   * Static provide builds the page straight from TransactionsPagesFactory.
   */
  public static AllTransactionsPage provide(TransactionsPagesFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAllTransactionsPage());
  }
}
