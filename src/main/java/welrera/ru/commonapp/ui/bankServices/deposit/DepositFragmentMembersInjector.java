package welrera.ru.commonapp.ui.bankServices.deposit;

import di.Router;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the router and navigation manager straight into the fragment's fields. A repeated call
 * replaces the earlier reference.
 */
public final class DepositFragmentMembersInjector implements MembersInjector<DepositFragment> {
    private final Provider<Router> routerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public DepositFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.routerProvider = routerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<DepositFragment> create(Provider<Router> routerProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new DepositFragmentMembersInjector(routerProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(DepositFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  public static void injectRouter(DepositFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigationManager(
      DepositFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
