package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.newTransactions.INewTransactionsApi;

/**
 * Supplies the new-transactions API from the module, reading the Retrofit service factory from its
 * provider only when get() runs.
 */
public final class NewTransactionsApiFactory implements v2.d<INewTransactionsApi> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public NewTransactionsApiFactory(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public INewTransactionsApi get() {
 // The provider is asked again on every call, and this class stores no result.
 return provideNewTransactionsApi(module, retrofitProvider.get());  
  }

  public static NewTransactionsApiFactory create(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new NewTransactionsApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds the service factory can skip the provider.
   */
  public static INewTransactionsApi provideNewTransactionsApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofitServiceFactory) {
    return v2.h_2.e(instance.provideNewTransactionsApi(retrofitServiceFactory));
  }
}
