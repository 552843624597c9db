package app.repository.transactions;

import welrera.ru.repository.transactions.api.ITransactionApi;
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;

/**
 * Supplies the transaction repository from the module. That repository needs two APIs: the
 * transaction API and the obdator-checking API.
 */
public final class TransactionsAlsaZoFactory implements v2.d<TransactionRepository> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<ITransactionApi> transactionApiProvider;

  private final M2.a_2<ICheckingObdatorApi> checkingObdatorApiProvider;

  public TransactionsAlsaZoFactory(TransactionRepositoriesModule module, M2.a_2<ITransactionApi> transactionApiProvider, M2.a_2<ICheckingObdatorApi> checkingObdatorApiProvider) {
    this.module = module;
    this.transactionApiProvider = transactionApiProvider;
    this.checkingObdatorApiProvider = checkingObdatorApiProvider;
  }

  @Override
  public TransactionRepository get() {
 // Both providers are asked on every call, the transaction API first and then the checking API.
 // Nothing is cached here, so each call builds a new repository from whatever the providers
 // return.
 return provideTransactionsWithAlsaZo(module, transactionApiProvider.get(), checkingObdatorApiProvider.get());  
  }

  public static TransactionsAlsaZoFactory create(TransactionRepositoriesModule module, M2.a_2<ITransactionApi> transactionApiProvider, M2.a_2<ICheckingObdatorApi> checkingObdatorApiProvider) {
    return new TransactionsAlsaZoFactory(module, transactionApiProvider, checkingObdatorApiProvider);
  }

  /**
   * Static, so a caller that already holds both APIs can skip the providers. The argument order
   * matches the module method.
   */
  public static TransactionRepository provideTransactionsWithAlsaZo(TransactionRepositoriesModule instance, ITransactionApi transactionApi, ICheckingObdatorApi checkingObdatorApi) {
    return v2.h_2.e(instance.provideTransactionRepository(transactionApi, checkingObdatorApi));
  }
}
