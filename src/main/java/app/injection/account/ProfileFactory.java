/*
 * Dagger factory that returns the AllTransactionsPage made by createAllTransactionsPage on its
 * TransactionsPagesFactory module. Unlike the on-pay and scheduled pages, it takes no other
 * inputs.
 */
package app.injection.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<AllTransactionsPage> {
  private final TransactionsPagesFactory module;

  public ProfileFactory(TransactionsPagesFactory module) {
    this.module = module;
  }

  @Override
  public AllTransactionsPage get() {
    return provide(module);
  }

  public static ProfileFactory create(TransactionsPagesFactory module) {
    return new ProfileFactory(module);
  }

  public static AllTransactionsPage provide(TransactionsPagesFactory instance) {
    // A null page from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAllTransactionsPage());
  }
}
