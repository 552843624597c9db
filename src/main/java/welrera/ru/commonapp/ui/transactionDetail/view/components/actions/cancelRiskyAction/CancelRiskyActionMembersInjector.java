package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction;

import u2.b_2;

public final class CancelRiskyActionMembersInjector implements b_2<CancelRiskyActionView> {
  /**
   * Stores the provider, not a presenter instance, for the view to use later.
   */
  public static void injectPresenter(CancelRiskyActionView instance,
      M2.a_2<CancelRiskyActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
