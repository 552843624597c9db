package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each method writes a view field directly, so those fields must stay visible to this package.
 */
public final class DetailInvoiceB2bTransactionViewMembersInjector implements MembersInjector<DetailInvoiceB2bTransactionView> {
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
      Provider<DetailInvoiceB2bTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
