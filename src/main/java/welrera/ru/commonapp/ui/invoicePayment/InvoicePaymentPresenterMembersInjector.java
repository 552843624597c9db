package welrera.ru.commonapp.ui.invoicePayment;

import dagger.MembersInjector;

public final class InvoicePaymentPresenterMembersInjector implements MembersInjector<InvoicePaymentPresenter> {
  /**
   * Writes repository directly, so that field in the presenter must stay non-private.
   */
  public static void injectRepository(InvoicePaymentPresenter instance, InvoicePaymentRepository repository) {
    instance.repository = repository;
  }
}
