package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.ITransactionApi;

/**
 * Supplies the transaction API from the module, reading the Retrofit service factory from its
 * provider only when get() runs.
 */
public final class TransactionApiFactory implements v2.d<ITransactionApi> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public TransactionApiFactory(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ITransactionApi get() {
 // The provider is asked again on every call, and this class stores no result.
 return provideTransactionApi(module, retrofitProvider.get());  
  }

  public static TransactionApiFactory create(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new TransactionApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds the service factory can skip the provider.
   */
  public static ITransactionApi provideTransactionApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    return v2.h_2.e(instance.provideTransactionApi(retrofit));
  }
}
