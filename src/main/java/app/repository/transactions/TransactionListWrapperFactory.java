/*
 * Supplies TransactionListRepository by passing the transaction-list API from its provider to the
 * module's provideTransactionListRepository. The API is resolved before the repository is built,
 * and the result is null-checked before it is returned. Construction only stores the module and
 * the provider.
 */
package app.repository.transactions;

import welrera.ru.repository.transactions.api.ITransactionListApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionListWrapperFactory implements Factory<TransactionListRepository> {
  private final TransactionRepositoriesModule module;

  private final Provider<ITransactionListApi> transactionListApiProvider;

  public TransactionListWrapperFactory(TransactionRepositoriesModule module, Provider<ITransactionListApi> transactionListApiProvider) {
    this.module = module;
    this.transactionListApiProvider = transactionListApiProvider;
  }

  /**
   * Every call resolves the list API and runs the module method once.
   */
  @Override
  public TransactionListRepository get() {
 return provideTransactionListWrapper(module, transactionListApiProvider.get());  
  }

  public static TransactionListWrapperFactory create(TransactionRepositoriesModule module, Provider<ITransactionListApi> transactionListApiProvider) {
    return new TransactionListWrapperFactory(module, transactionListApiProvider);
  }

  public static TransactionListRepository provideTransactionListWrapper(TransactionRepositoriesModule instance, ITransactionListApi transactionListApi) {
    // Turns a null repository from the module into a NullPointerException instead of handing it
    // out.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionListRepository(transactionListApi));
  }
}
