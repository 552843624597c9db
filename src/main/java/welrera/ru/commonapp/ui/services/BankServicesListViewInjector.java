/*
 * Dagger members injector for BankServicesListView that sets three fields: a NavigationManager, a
 * provider of BankServicesListPresenter, and a ChainFactory. injectMembers reads the navigation
 * and ChainFactory providers once each, but hands over the presenter provider unread. The view
 * therefore decides when, and how often, a presenter is obtained. Each static setter fills one
 * field and can be used on its own.
 */
package welrera.ru.commonapp.ui.services;

import javax.inject.Provider;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenter;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class BankServicesListViewInjector implements MembersInjector<BankServicesListView> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<BankServicesListPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> deepLinkRouterProvider;

    public BankServicesListViewInjector(Provider<NavigationManager> navigationManagerProvider, Provider<BankServicesListPresenter> presenterProviderProvider, Provider<ChainFactory> deepLinkRouterProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
    }

    public static MembersInjector<BankServicesListView> create(Provider<NavigationManager> navigationManagerProvider, Provider<BankServicesListPresenter> presenterProviderProvider, Provider<ChainFactory> deepLinkRouterProvider) {
        return new BankServicesListViewInjector(navigationManagerProvider, presenterProviderProvider, deepLinkRouterProvider);
    }

    @Override
    public void injectMembers(BankServicesListView instance) {
        injectNavigationManager(instance, navigationManagerProvider.get());
        // The Provider itself is passed, not a value from get(), so no presenter is built during
        // injection.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
    }

  public static void injectNavigationManager(BankServicesListView instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterProvider(BankServicesListView instance,
      Provider<BankServicesListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDeepLinkRouter(BankServicesListView instance, ChainFactory deepLinkRouter) {
    // The ChainFactory taken from deepLinkRouterProvider ends up in the view's chainFactory field.
    // The parameter name and the field name differ.
    instance.chainFactory = deepLinkRouter;
  }
}
