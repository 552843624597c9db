package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction;

import u2.b_2;

public final class ConfirmActionMembersInjector implements b_2<ConfirmActionView> {
  /**
   * Stores the provider, not a presenter instance.
   */
  public static void injectPresenter(ConfirmActionView instance,
      M2.a_2<ConfirmActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
