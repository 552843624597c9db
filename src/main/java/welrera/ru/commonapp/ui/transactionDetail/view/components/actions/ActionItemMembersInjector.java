package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class ActionItemMembersInjector implements MembersInjector<CreateActPreviewAction> {
  /**
   * Direct field write, so CreateActPreviewAction.navigationManager cannot be made private.
   */
  public static void injectAction(CreateActPreviewAction instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
