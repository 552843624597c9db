/*
 * Supplies TransactionRepository by resolving two dependencies, the transaction API and the
 * obdator-checking API, and passing both to the module's provideTransactionRepository. get()
 * resolves the two providers in argument order, then delegates to the static provide method, which
 * rejects a null module result.
 */
package app.repository.transactions;

import welrera.ru.repository.transactions.api.ITransactionApi;
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the transaction repository from the module. That repository needs two APIs: the
 * transaction API and the obdator-checking API.
 */
public final class TransactionsAlsaZoFactory implements Factory<TransactionRepository> {
  /**
   * Module whose provideTransactionRepository actually builds the repository; it is shared across
   * every get() call.
   */
  private final TransactionRepositoriesModule module;

  /**
   * First dependency; it is resolved before the checking API on each get().
   */
  private final Provider<ITransactionApi> transactionApiProvider;

  /**
   * Second dependency, passed to the module after the transaction API.
   */
  private final Provider<ICheckingObdatorApi> checkingObdatorApiProvider;

  public TransactionsAlsaZoFactory(TransactionRepositoriesModule module, Provider<ITransactionApi> transactionApiProvider, Provider<ICheckingObdatorApi> checkingObdatorApiProvider) {
    this.module = module;
    this.transactionApiProvider = transactionApiProvider;
    this.checkingObdatorApiProvider = checkingObdatorApiProvider;
  }

  /**
   * Java evaluates arguments left to right, so transactionApiProvider.get() always runs before
   * checkingObdatorApiProvider.get(). Any side effects of those lookups happen in that order, and
   * if the first throws, the second provider is never touched.
   */
  @Override
  public TransactionRepository get() {
 return provideTransactionsWithAlsaZo(module, transactionApiProvider.get(), checkingObdatorApiProvider.get());  
  }

  public static TransactionsAlsaZoFactory create(TransactionRepositoriesModule module, Provider<ITransactionApi> transactionApiProvider, Provider<ICheckingObdatorApi> checkingObdatorApiProvider) {
    return new TransactionsAlsaZoFactory(module, transactionApiProvider, checkingObdatorApiProvider);
  }

  public static TransactionRepository provideTransactionsWithAlsaZo(TransactionRepositoriesModule instance, ITransactionApi transactionApi, ICheckingObdatorApi checkingObdatorApi) {
    // Throws a NullPointerException if the module returns null for the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRepository(transactionApi, checkingObdatorApi));
  }
}
