/*
 * Supplies FavoriteTransactionsRepository by taking the favorite-transactions API from its
 * provider and passing it to the module's provideFavoriteTransactionsRepository. The API is
 * resolved before the module method runs, and the result is null-checked before it is returned.
 * create() and the constructor only store the module and the provider; no work is done until get()
 * is called.
 */
package app.repository.transactions;

import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteTransactionsWrapperFactory implements Factory<FavoriteTransactionsRepository> {
  private final TransactionRepositoriesModule module;

  private final Provider<IFavoriteTransactionsApi> favoriteApiProvider;

  public FavoriteTransactionsWrapperFactory(TransactionRepositoriesModule module, Provider<IFavoriteTransactionsApi> favoriteApiProvider) {
    this.module = module;
    this.favoriteApiProvider = favoriteApiProvider;
  }

  /**
   * Resolves the API afresh on each call, so each call also invokes the module method again.
   */
  @Override
  public FavoriteTransactionsRepository get() {
 return provideFavoriteWrapper(module, favoriteApiProvider.get());  
  }

  public static FavoriteTransactionsWrapperFactory create(TransactionRepositoriesModule module, Provider<IFavoriteTransactionsApi> favoriteApiProvider) {
    return new FavoriteTransactionsWrapperFactory(module, favoriteApiProvider);
  }

  /**
   * A null repository from the module becomes a NullPointerException here, not a null dependency.
   */
  public static FavoriteTransactionsRepository provideFavoriteWrapper(TransactionRepositoriesModule instance, IFavoriteTransactionsApi favoriteTransactionsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteTransactionsRepository(favoriteTransactionsApi));
  }
}
