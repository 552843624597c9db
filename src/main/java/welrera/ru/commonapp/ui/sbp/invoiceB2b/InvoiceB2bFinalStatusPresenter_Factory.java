/*
 * Builds InvoiceB2bFinalStatusPresenter objects from a QrCodeApi and a TransactionRepository.
 * get() resolves both Providers on every call and passes them to newInstance, which calls the
 * presenter's constructor. create and the constructor only store the Providers, so nothing is
 * resolved until get() runs.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b;

import javax.inject.Provider;

import app.qr.QrCodeApi;

import app.qr.TransactionRepository;

import dagger.internal.Factory;

public final class InvoiceB2bFinalStatusPresenter_Factory implements Factory<InvoiceB2bFinalStatusPresenter> {
  private final Provider<QrCodeApi> interactorProvider;

  private final Provider<TransactionRepository> routerProvider;

  public InvoiceB2bFinalStatusPresenter_Factory(
      Provider<QrCodeApi> interactorProvider,
      Provider<TransactionRepository> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InvoiceB2bFinalStatusPresenter get() {
    // The QrCodeApi is resolved before the TransactionRepository, matching the constructor's
    // parameter order.
    return newInstance(interactorProvider.get(), routerProvider.get());
  }

  public static InvoiceB2bFinalStatusPresenter_Factory create(
      Provider<QrCodeApi> interactorProvider,
      Provider<TransactionRepository> routerProvider) {
    return new InvoiceB2bFinalStatusPresenter_Factory(interactorProvider, routerProvider);
  }

  /**
   * The parameter names interactor and router do not match their types; they are passed
   * positionally, QrCodeApi first.
   */
  public static InvoiceB2bFinalStatusPresenter newInstance(QrCodeApi interactor,
      TransactionRepository router) {
    return new InvoiceB2bFinalStatusPresenter(interactor, router);
  }
}
