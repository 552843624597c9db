/*
 * Dagger members injector that fills two fields of an already built DepositFragment. injectMembers
 * takes one value from each provider and assigns them through the static helpers, the ChainFactory
 * first and the NavigationManager second; a generated component can also call those helpers to set
 * a single field.
 */
package welrera.ru.commonapp.ui.bankServices.deposit;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositFragmentMembersInjector implements MembersInjector<DepositFragment> {
    private final Provider<ChainFactory> routerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public DepositFragmentMembersInjector(Provider<ChainFactory> routerProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.routerProvider = routerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<DepositFragment> create(Provider<ChainFactory> routerProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new DepositFragmentMembersInjector(routerProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(DepositFragment instance) {
        // Each call asks the providers anew, so whether repeated injections share an instance
        // depends on how those providers are scoped.
        injectRouter(instance, routerProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  /**
   * Stores the ChainFactory in the fragment's uiExceptionResolverBuilderFactory field, which must
   * be at least package-visible for this assignment to compile.
   */
  public static void injectRouter(DepositFragment instance, ChainFactory router) {
    instance.uiExceptionResolverBuilderFactory = router;
  }

  public static void injectNavigationManager(
      DepositFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
