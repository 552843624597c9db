package welrera.ru.commonapp.ui.invoicePayment;

public final class InvoicePaymentPresenterMembersInjector implements u2.b_2<InvoicePaymentPresenter> {
  /**
   * Writes repository directly, so that field in the presenter must stay non-private.
   */
  public static void injectRepository(InvoicePaymentPresenter instance, InvoicePaymentRepository repository) {
    instance.repository = repository;
  }
}
