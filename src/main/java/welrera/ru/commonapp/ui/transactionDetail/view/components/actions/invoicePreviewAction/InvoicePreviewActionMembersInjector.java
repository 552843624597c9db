package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePreviewActionMembersInjector implements MembersInjector<InvoicePreviewActionView> {
  /**
   * Stores the given NavigationManager on the view directly, with no null check.
   */
  public static void injectService(InvoicePreviewActionView instance, NavigationManager service) {
    instance.navigationManager = service;
  }

  public static void injectPresenter(InvoicePreviewActionView instance,
      Provider<InvoicePreviewActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
