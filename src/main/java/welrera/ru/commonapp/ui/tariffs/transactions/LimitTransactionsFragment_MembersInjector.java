package welrera.ru.commonapp.ui.tariffs.transactions;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class LimitTransactionsFragment_MembersInjector implements MembersInjector<LimitTransactionsFragment> {

  /**
   * Writes the field directly, so the field must stay non-private for this to compile.
   */
  public static void injectNavigationManager(LimitTransactionsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
