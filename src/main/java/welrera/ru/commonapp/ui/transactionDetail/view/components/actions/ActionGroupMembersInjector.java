package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class ActionGroupMembersInjector implements MembersInjector<CreateActAction> {
  /**
   * Direct field write: CreateActAction.navigationManager must not be private.
   */
  public static void injectAction(CreateActAction instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
