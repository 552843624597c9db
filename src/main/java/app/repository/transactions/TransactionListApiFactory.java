/*
 * Builds ITransactionListApi by passing a RetrofitServiceFactory from its provider to the module's
 * provideTransactionListApi. The instance get() and the static provide method share one path, so
 * both paths reject a null module result the same way.
 */
package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.ITransactionListApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionListApiFactory implements Factory<ITransactionListApi> {
  private final TransactionRepositoriesModule module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public TransactionListApiFactory(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches the Retrofit factory and calls the module again; reuse depends on the
   * provider and the module.
   */
  @Override
  public ITransactionListApi get() {
 return provideTransactionListApi(module, retrofitProvider.get());  
  }

  public static TransactionListApiFactory create(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new TransactionListApiFactory(module, retrofitProvider);
  }

  public static ITransactionListApi provideTransactionListApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionListApi(retrofit));
  }
}
