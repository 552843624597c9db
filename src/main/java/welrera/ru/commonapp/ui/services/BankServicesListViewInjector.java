package welrera.ru.commonapp.ui.services;

import M2.a_2;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenter;

import navigation.NavigationManager;

/**
 * Writes fields straight into the view.
 */
public final class BankServicesListViewInjector implements u2.b_2<BankServicesListView> {
  public static void injectNavigationManager(BankServicesListView instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the holder itself, not a presenter; no presenter is built at injection time.
   */
  public static void injectPresenterProvider(BankServicesListView instance,
      a_2<BankServicesListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDeepLinkRouter(BankServicesListView instance, ChainFactory deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter;
  }
}
