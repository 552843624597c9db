package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction;

import u2.b_2;

public final class CancelRegularActionMembersInjector implements b_2<CancelRegularActionView> {
  /**
   * Stores the provider, not a presenter instance, for the view to use later.
   */
  public static void injectPresenter(CancelRegularActionView instance,
      M2.a_2<CancelRegularActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
