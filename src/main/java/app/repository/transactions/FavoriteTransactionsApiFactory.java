/*
 * Builds the favorite-transactions API for dependency injection by handing a
 * RetrofitServiceFactory to the module's provideFavoriteTransactionsApi. The get() path and the
 * static provide path run through the same null check, so a null from the module fails where the
 * API is created.
 */
package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteTransactionsApiFactory implements Factory<IFavoriteTransactionsApi> {
  private final TransactionRepositoriesModule module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public FavoriteTransactionsApiFactory(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the provider for a RetrofitServiceFactory on every call, so any reuse of instances is up
   * to that provider and the module, not this factory.
   */
  @Override
  public IFavoriteTransactionsApi get() {
 return provideFavoriteTransactionsApi(module, retrofitProvider.get());  
  }

  public static FavoriteTransactionsApiFactory create(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new FavoriteTransactionsApiFactory(module, retrofitProvider);
  }

  public static IFavoriteTransactionsApi provideFavoriteTransactionsApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteTransactionsApi(retrofit));
  }
}
