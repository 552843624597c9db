package welrera.ru.commonapp.ui.bankServices.deposit;

import di.Router;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the router and navigation manager straight into the fragment's fields. A repeated call
 * replaces the earlier reference.
 */
public final class DepositFragmentMembersInjector implements MembersInjector<DepositFragment> {
  public static void injectRouter(DepositFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigationManager(
      DepositFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
