/*
 * Fills the appSettings, favoriteTransactionPresenterProvider and navigationManager fields of a
 * FavoriteTransactionFragment. injectMembers resolves the AccountState and the NavigationManager
 * through get() at injection time. It stores the AllTransactionsPresenter provider itself, so the
 * fragment builds a presenter only when it asks for one. The three assignments do not depend on
 * each other, so their order changes only the order in which the providers are called.
 */
package welrera.ru.commonapp.ui.favoriteTransaction;

import javax.inject.Provider;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class FavoriteTransactionFragment_MembersInjector implements MembersInjector<FavoriteTransactionFragment> {
    /**
     * Supplies the AccountState that ends up in the fragment's appSettings field.
     */
    private final Provider<AccountState> appSettingsProvider;

    private final Provider<AllTransactionsPresenter> favoriteTransactionPresenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public FavoriteTransactionFragment_MembersInjector(Provider<AccountState> appSettingsProvider, Provider<AllTransactionsPresenter> favoriteTransactionPresenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteTransactionPresenterProviderProvider = favoriteTransactionPresenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<FavoriteTransactionFragment> create(Provider<AccountState> appSettingsProvider, Provider<AllTransactionsPresenter> favoriteTransactionPresenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new FavoriteTransactionFragment_MembersInjector(appSettingsProvider, favoriteTransactionPresenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(FavoriteTransactionFragment instance) {
        // The AccountState is resolved now, so the fragment keeps the instance returned at
        // injection time.
        injectAppSettings(instance, appSettingsProvider.get());
        // Passed without get(), so injection builds no presenter.
        injectPresenterProvider(instance, favoriteTransactionPresenterProviderProvider);
        // injectHelper sets navigationManager from the NavigationManager resolved here.
        injectHelper(instance, navigationManagerProvider.get());
    }


  public static void injectAppSettings(FavoriteTransactionFragment instance,
                                       AccountState appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectPresenterProvider(FavoriteTransactionFragment instance,
      Provider<AllTransactionsPresenter> favoriteTransactionPresenterProvider) {
    instance.favoriteTransactionPresenterProvider = favoriteTransactionPresenterProvider;
  }

  public static void injectHelper(FavoriteTransactionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
