/*
 * Fills the analyticsTracker, navigationManager and presenterProvider fields of a
 * DraftTransactionFragment. injectMembers resolves the CommandListener and the NavigationManager
 * once per call. It stores the AllTransactionsPresenter provider as it is, so presenter creation
 * is left to the fragment.
 */
package welrera.ru.commonapp.ui.draftTransaction;

import app.analytics6.CommandListener;
import javax.inject.Provider;
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class DraftTransactionFragment_MembersInjector implements MembersInjector<DraftTransactionFragment> {
    private final Provider<CommandListener> analyticsProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<AllTransactionsPresenter> presenterProviderProvider;

    public DraftTransactionFragment_MembersInjector(Provider<CommandListener> analyticsProvider, Provider<NavigationManager> navigationManagerProvider, Provider<AllTransactionsPresenter> presenterProviderProvider) {
        this.analyticsProvider = analyticsProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<DraftTransactionFragment> create(Provider<CommandListener> analyticsProvider, Provider<NavigationManager> navigationManagerProvider, Provider<AllTransactionsPresenter> presenterProviderProvider) {
        return new DraftTransactionFragment_MembersInjector(analyticsProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(DraftTransactionFragment instance) {
        // injectRouter receives the CommandListener and stores it in analyticsTracker.
        injectRouter(instance, analyticsProvider.get());
        // injectHelper receives the NavigationManager and stores it in navigationManager.
        injectHelper(instance, navigationManagerProvider.get());
        // Only the provider is stored, so no presenter exists after injection until the fragment
        // calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }




  public static void injectRouter(DraftTransactionFragment instance,
                                  CommandListener analytics) {
    // The parameter is named analytics but the field it sets is analyticsTracker; callers using
    // this method directly should pass a CommandListener.
    instance.analyticsTracker = analytics;
  }

  public static void injectHelper(DraftTransactionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterProvider(
      DraftTransactionFragment instance,
      Provider<AllTransactionsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
