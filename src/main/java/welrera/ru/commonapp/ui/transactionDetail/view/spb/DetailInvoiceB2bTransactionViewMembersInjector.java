package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import M2.a_2;

import app.analytics6.CommandListener;

import di.NavigationManager;

import u2.b_2;

/**
 * Each method writes a view field directly, so those fields must stay visible to this package.
 */
public final class DetailInvoiceB2bTransactionViewMembersInjector implements b_2<DetailInvoiceB2bTransactionView> {
  public static void injectCommandListener(DetailInvoiceB2bTransactionView instance, CommandListener commandListener) {
    instance.commandListener = commandListener;
  }

  public static void injectNavigationManager(DetailInvoiceB2bTransactionView instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Despite the method name, this sets presenterProvider, not a field called presenterFactory.
   */
  public static void injectPresenterFactory(DetailInvoiceB2bTransactionView instance,
      a_2<DetailInvoiceB2bTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
