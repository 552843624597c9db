package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction;

import u2.b_2;

public final class ClarifyActionMembersInjector implements b_2<ClarifyActionView> {
  /**
   * Stores the provider, not a presenter instance.
   */
  public static void injectPresenter(ClarifyActionView instance,
      M2.a_2<ClarifyActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
