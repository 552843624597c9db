/*
 * Supplies InvoicePreviewActionPresenter instances to the Dagger graph. Each get() reads a
 * transaction id String and a DownloadFilesInteractor from two providers and passes them to the
 * stored TransactionDetailModule's provideInvoicePreviewActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionPresenter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.files.DownloadFilesInteractor;

public final class InvoicePreviewActionPresenterFactory implements Factory<InvoicePreviewActionPresenter> {
  private final TransactionDetailModule module;

  /**
   * The id String is fetched on every get(), not once at construction.
   */
  private final Provider<String> transactionIdProvider;

  private final Provider<DownloadFilesInteractor> helperProvider;

  public InvoicePreviewActionPresenterFactory(TransactionDetailModule module,
      Provider<String> transactionIdProvider,
      Provider<DownloadFilesInteractor> helperProvider) {
    this.module = module;
    this.transactionIdProvider = transactionIdProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InvoicePreviewActionPresenter get() {
    // The order is id first, then the interactor, matching the module method's parameters.
    return provideInvoicePreviewActionPresenter(module, transactionIdProvider.get(), helperProvider.get());
  }

  public static InvoicePreviewActionPresenterFactory create(
      TransactionDetailModule module, Provider<String> transactionIdProvider,
      Provider<DownloadFilesInteractor> helperProvider) {
    return new InvoicePreviewActionPresenterFactory(module, transactionIdProvider, helperProvider);
  }

  public static InvoicePreviewActionPresenter provideInvoicePreviewActionPresenter(
      TransactionDetailModule module, String transactionId,
      DownloadFilesInteractor downloadFilesInteractor) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(module.provideInvoicePreviewActionPresenter(transactionId, downloadFilesInteractor));
  }
}
