package app.repository.transactions;

import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi;

/**
 * Supplies the favorite-transactions repository from the module, built over the API that its
 * provider returns.
 */
public final class FavoriteTransactionsWrapperFactory implements v2.d<FavoriteTransactionsRepository> {
  private final TransactionRepositoriesModule module;

  private final M2.a_2<IFavoriteTransactionsApi> favoriteApiProvider;

  public FavoriteTransactionsWrapperFactory(TransactionRepositoriesModule module, M2.a_2<IFavoriteTransactionsApi> favoriteApiProvider) {
    this.module = module;
    this.favoriteApiProvider = favoriteApiProvider;
  }

  @Override
  public FavoriteTransactionsRepository get() {
 // The API comes from the provider on every call, and this class keeps no built repository between
 // calls.
 return provideFavoriteWrapper(module, favoriteApiProvider.get());  
  }

  public static FavoriteTransactionsWrapperFactory create(TransactionRepositoriesModule module, M2.a_2<IFavoriteTransactionsApi> favoriteApiProvider) {
    return new FavoriteTransactionsWrapperFactory(module, favoriteApiProvider);
  }

  /**
   * Static, so a caller that already holds the API object can skip the provider.
   */
  public static FavoriteTransactionsRepository provideFavoriteWrapper(TransactionRepositoriesModule instance, IFavoriteTransactionsApi favoriteTransactionsApi) {
    return v2.h_2.e(instance.provideFavoriteTransactionsRepository(favoriteTransactionsApi));
  }
}
