package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelInvoiceActionMembersInjector implements MembersInjector<CancelInvoiceActionView> {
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
      Provider<CancelInvoiceActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
