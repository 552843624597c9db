/*
 * Dagger factory that builds the new-transactions service by calling the module's
 * provideNewTransactionsService. It passes in an API and comet actions taken from two providers.
 * The providers are read only inside get, so building this factory pulls nothing. It keeps no
 * instance between calls: each get asks both providers and the module again.
 */
package app.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions;
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;
import welrera.ru.repository.newTransactions.INewTransactionsApi;

/**
 * Supplies the new-transactions service from the module, reading the API and the comet actions
 * from their providers only when get() runs.
 */
public final class TransactionsServiceFactory implements Factory<INewTransactionsService> {
  private final TransactionsModule module;

  private final Provider<INewTransactionsApi> transactionApiProvider;

  private final Provider<CometTransactionActions> cometActionsProvider;

  public TransactionsServiceFactory(TransactionsModule module, Provider<INewTransactionsApi> transactionApiProvider,
      Provider<CometTransactionActions> cometActionsProvider) {
    this.module = module;
    this.transactionApiProvider = transactionApiProvider;
    this.cometActionsProvider = cometActionsProvider;
  }

  @Override
  public INewTransactionsService get() {
    // Both providers are read in argument order, the API first, every time get runs.
    return provideNewTransactionsService(module, transactionApiProvider.get(), cometActionsProvider.get());
  }

  public static TransactionsServiceFactory create(TransactionsModule module,
      Provider<INewTransactionsApi> transactionApiProvider, Provider<CometTransactionActions> cometActionsProvider) {
    return new TransactionsServiceFactory(module, transactionApiProvider, cometActionsProvider);
  }

  public static INewTransactionsService provideNewTransactionsService(TransactionsModule instance,
      INewTransactionsApi transactionApi, CometTransactionActions cometActions) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewTransactionsService(transactionApi, cometActions));
  }
}
