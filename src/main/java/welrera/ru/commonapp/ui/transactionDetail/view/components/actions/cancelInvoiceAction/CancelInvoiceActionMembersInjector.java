package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction;

import di.NavigationManager;
import u2.b_2;

public final class CancelInvoiceActionMembersInjector implements b_2<CancelInvoiceActionView> {
  /**
   * Writes the view's dependencies field directly, so that field must stay visible to this
   * package.
   */
  public static void injectRouter(CancelInvoiceActionView instance,
      NavigationManager navigationManager) {
    instance.dependencies = navigationManager;
  }

  /**
   * Stores the provider, not a presenter instance.
   */
  public static void injectPresenter(CancelInvoiceActionView instance,
      M2.a_2<CancelInvoiceActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
