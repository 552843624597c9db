package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class BaseActionMembersInjector implements MembersInjector<RefillDetailAction> {
  /**
   * Assigns the field directly, so RefillDetailAction.navigationManager must not be private.
   */
  public static void injectAction(RefillDetailAction instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
