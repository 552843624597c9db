package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction;

import di.NavigationManager;

public final class InvoicePreviewActionMembersInjector implements u2.b_2<InvoicePreviewActionView> {
  /**
   * Stores the given NavigationManager on the view directly, with no null check.
   */
  public static void injectService(InvoicePreviewActionView instance, NavigationManager service) {
    instance.navigationManager = service;
  }

  public static void injectPresenter(InvoicePreviewActionView instance,
      M2.a_2<InvoicePreviewActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
