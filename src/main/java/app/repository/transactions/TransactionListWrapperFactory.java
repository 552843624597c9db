package app.repository.transactions;

import welrera.ru.repository.transactions.api.ITransactionListApi;

/**
 * Supplies the transaction-list repository from the module, built over the list API that its
 * provider returns.
 */
public final class TransactionListWrapperFactory implements v2.d<TransactionListRepository> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<ITransactionListApi> transactionListApiProvider;

  public TransactionListWrapperFactory(TransactionRepositoriesModule module, M2.a_2<ITransactionListApi> transactionListApiProvider) {
    this.module = module;
    this.transactionListApiProvider = transactionListApiProvider;
  }

  @Override
  public TransactionListRepository get() {
 // The API comes from the provider on every call, and this class keeps no built repository between
 // calls.
 return provideTransactionListWrapper(module, transactionListApiProvider.get());  
  }

  public static TransactionListWrapperFactory create(TransactionRepositoriesModule module, M2.a_2<ITransactionListApi> transactionListApiProvider) {
    return new TransactionListWrapperFactory(module, transactionListApiProvider);
  }

  /**
   * Static, so a caller that already holds the list API can skip the provider.
   */
  public static TransactionListRepository provideTransactionListWrapper(TransactionRepositoriesModule instance, ITransactionListApi transactionListApi) {
    return v2.h_2.e(instance.provideTransactionListRepository(transactionListApi));
  }
}
