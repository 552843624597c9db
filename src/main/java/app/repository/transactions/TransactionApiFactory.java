/*
 * Builds ITransactionApi by handing a RetrofitServiceFactory from its provider to the module's
 * provideTransactionApi and rejecting a null result. get() delegates to the static provide method,
 * which can also be called directly with explicit arguments.
 */
package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.ITransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionApiFactory implements Factory<ITransactionApi> {
  private final TransactionRepositoriesModule module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public TransactionApiFactory(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit factory on every call, then asks the module for a new API.
   */
  @Override
  public ITransactionApi get() {
 return provideTransactionApi(module, retrofitProvider.get());  
  }

  public static TransactionApiFactory create(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new TransactionApiFactory(module, retrofitProvider);
  }

  public static ITransactionApi provideTransactionApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionApi(retrofit));
  }
}
