package welrera.ru.commonapp.ui.tariffs.transactions;

import di.NavigationManager;

import u2.b_2;

public final class LimitTransactionsFragment_MembersInjector implements b_2<LimitTransactionsFragment> {

  /**
   * Writes the field directly, so the field must stay non-private for this to compile.
   */
  public static void injectNavigationManager(LimitTransactionsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
