package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import M2.a_2;

import app.qr.QrCodeApi;
import app.qr.TransactionRepository;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;
import v2.h_2;

/**
 * Builds a DetailInvoiceB2bTransactionPresenter from providers for account state, the transaction
 * repository and the QR code API.
 */
public final class DetailInvoiceB2bTransactionPresenterFactory implements d<DetailInvoiceB2bTransactionPresenter> {
  private final InvoiceB2bPresenterFactory module;

  private final a_2<AccountState> businessLogicProvider;

  private final a_2<TransactionRepository> repositoryProvider;

  private final a_2<QrCodeApi> qrCodeApiProvider;

  public DetailInvoiceB2bTransactionPresenterFactory(InvoiceB2bPresenterFactory module,
      a_2<AccountState> businessLogicProvider,
      a_2<TransactionRepository> repositoryProvider,
      a_2<QrCodeApi> qrCodeApiProvider) {
    this.module = module;
    this.businessLogicProvider = businessLogicProvider;
    this.repositoryProvider = repositoryProvider;
    this.qrCodeApiProvider = qrCodeApiProvider;
  }

  @Override
  public DetailInvoiceB2bTransactionPresenter get() {
    // Each get() fetches all three dependencies anew, and their order must match the parameters of
    // provideInstance.
    return provideInstance(module, businessLogicProvider.get(), repositoryProvider.get(), qrCodeApiProvider.get());
  }

  public static DetailInvoiceB2bTransactionPresenterFactory create(InvoiceB2bPresenterFactory module,
      a_2<AccountState> businessLogicProvider,
      a_2<TransactionRepository> repositoryProvider,
      a_2<QrCodeApi> qrCodeApiProvider) {
    return new DetailInvoiceB2bTransactionPresenterFactory(module, businessLogicProvider, repositoryProvider, qrCodeApiProvider);
  }

  public static DetailInvoiceB2bTransactionPresenter provideInstance(InvoiceB2bPresenterFactory module,
      AccountState businessLogic, TransactionRepository repository, QrCodeApi qrCodeApi) {
    // The module's createPresenter takes the same three values in the same order.
    return h_2.e(module.createPresenter(businessLogic, repository, qrCodeApi));
  }
}
