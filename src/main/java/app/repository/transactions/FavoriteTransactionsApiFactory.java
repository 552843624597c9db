package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi;

/**
 * Supplies the favorite-transactions API from the module, reading the Retrofit service factory
 * from its provider only when get() runs.
 */
public final class FavoriteTransactionsApiFactory implements v2.d<IFavoriteTransactionsApi> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public FavoriteTransactionsApiFactory(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IFavoriteTransactionsApi get() {
 // The provider is asked again on every call, and this class stores no result between calls.
 return provideFavoriteTransactionsApi(module, retrofitProvider.get());  
  }

  public static FavoriteTransactionsApiFactory create(TransactionRepositoriesModule module, M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new FavoriteTransactionsApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a RetrofitServiceFactory can skip the provider.
   */
  public static IFavoriteTransactionsApi provideFavoriteTransactionsApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    return v2.h_2.e(instance.provideFavoriteTransactionsApi(retrofit));
  }
}
