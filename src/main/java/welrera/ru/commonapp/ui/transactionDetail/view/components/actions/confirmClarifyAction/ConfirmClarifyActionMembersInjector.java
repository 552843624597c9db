package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction;

import u2.b_2;

public final class ConfirmClarifyActionMembersInjector implements b_2<ConfirmClarifyActionView> {
  /**
   * Only assigns the field. There is no null check, and any earlier value is overwritten.
   */
  public static void injectPresenter(ConfirmClarifyActionView instance,
      M2.a_2<ConfirmClarifyActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
