/*
 * Fills three dependency fields of an AllTransactionsView that the caller has already constructed.
 * injectMembers resolves the CommandListener and NavigationManager providers at once and stores
 * their instances. It stores the presenter Provider itself, so no presenter is obtained during
 * injection. The static inject methods write the fields directly, so those fields must be visible
 * to this package.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions;

import app.analytics6.CommandListener;

import javax.inject.Provider;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class AllTransactionsViewMembersInjector implements
    MembersInjector<AllTransactionsView> {
    private final Provider<CommandListener> handlerProvider;

    private final Provider<NavigationManager> managerProvider;

    private final Provider<AllTransactionsPresenter> providerProvider;

    /**
     * Keeps the three providers without resolving them; nothing is fetched until injectMembers
     * runs.
     */
    public AllTransactionsViewMembersInjector(Provider<CommandListener> handlerProvider, Provider<NavigationManager> managerProvider, Provider<AllTransactionsPresenter> providerProvider) {
        this.handlerProvider = handlerProvider;
        this.managerProvider = managerProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<AllTransactionsView> create(Provider<CommandListener> handlerProvider, Provider<NavigationManager> managerProvider, Provider<AllTransactionsPresenter> providerProvider) {
        return new AllTransactionsViewMembersInjector(handlerProvider, managerProvider, providerProvider);
    }

    @Override
    public void injectMembers(AllTransactionsView instance) {
        injectErrorHandler(instance, handlerProvider.get());
        injectRouter(instance, managerProvider.get());
        // Passes the provider unresolved, unlike the two calls above, so this line creates no
        // presenter.
        injectPresenter(instance, providerProvider);
    }


  public static void injectErrorHandler(AllTransactionsView instance, CommandListener handler) {
    instance.analyticsTracker = handler;
  }

  public static void injectRouter(AllTransactionsView instance, NavigationManager manager) {
    instance.navigationManager = manager;
  }

  public static void injectPresenter(AllTransactionsView instance,
      Provider<AllTransactionsPresenter> provider) {
    instance.presenterProvider = provider;
  }
}
