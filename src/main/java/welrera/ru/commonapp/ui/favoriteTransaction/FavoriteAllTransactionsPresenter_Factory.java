/*
 * Builds an AllTransactionsPresenter through the createPresenter method of a
 * FavoriteTransactionPresenterFactory module. It passes in a FavoritesRepository, a
 * TransactionStream and a CommandListener, each pulled fresh from its provider on every get().
 * providePresenter wraps the module call in Preconditions.checkNotNullFromProvides, so a null
 * presenter fails here instead of being handed on. The same static path can be used directly with
 * ready values.
 */
package welrera.ru.commonapp.ui.favoriteTransaction;

import app.analytics6.CommandListener;
import app.favorites.FavoritesRepository;
import app.transactions.TransactionStream;
import javax.inject.Provider;
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteAllTransactionsPresenter_Factory implements Factory<AllTransactionsPresenter> {

  private final FavoriteTransactionPresenterFactory module;
  /**
   * Supplies the FavoritesRepository; it reaches createPresenter as filterRepository, the first
   * argument.
   */
  private final Provider<FavoritesRepository> filterProvider;
  private final Provider<TransactionStream> settingsProvider;
  /**
   * Supplies the CommandListener passed to createPresenter as dispatcher.
   */
  private final Provider<CommandListener> dispatcherProvider;

  public FavoriteAllTransactionsPresenter_Factory(FavoriteTransactionPresenterFactory module,
                                                  Provider<FavoritesRepository> filterProvider,
                                                  Provider<TransactionStream> settingsProvider,
                                                  Provider<CommandListener> dispatcherProvider) {
    this.module = module;
    this.filterProvider = filterProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FavoriteAllTransactionsPresenter_Factory create(FavoriteTransactionPresenterFactory module,
                                                                Provider<FavoritesRepository> filterProvider,
                                                                Provider<TransactionStream> settingsProvider,
                                                                Provider<CommandListener> dispatcherProvider) {
    return new FavoriteAllTransactionsPresenter_Factory(module, filterProvider, settingsProvider, dispatcherProvider);
  }

  public static AllTransactionsPresenter providePresenter(
      FavoriteTransactionPresenterFactory module, FavoritesRepository filterRepository, TransactionStream settings, CommandListener dispatcher) {
    // The module is called with its arguments in the order repository, stream, listener, and a
    // null return is rejected here.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(filterRepository, settings, dispatcher));
  }

  @Override
  public AllTransactionsPresenter get() {
    // Each call reads all three providers again and returns a new presenter.
    return providePresenter(
        module, filterProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }
}
