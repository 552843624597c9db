/*
 * Builds DetailInvoiceB2bTransactionPresenter instances for Dagger. Each get() resolves an
 * AccountState, a TransactionRepository and a QrCodeApi from their providers. It then hands all
 * three to the module's createPresenter. A null presenter is rejected. The static provideInstance
 * accepts already-resolved dependencies for callers that do not go through providers.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import app.qr.QrCodeApi;
import app.qr.TransactionRepository;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailInvoiceB2bTransactionPresenterFactory implements Factory<DetailInvoiceB2bTransactionPresenter> {
  private final InvoiceB2bPresenterFactory module;

  private final Provider<AccountState> businessLogicProvider;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<QrCodeApi> qrCodeApiProvider;

  public DetailInvoiceB2bTransactionPresenterFactory(InvoiceB2bPresenterFactory module,
      Provider<AccountState> businessLogicProvider,
      Provider<TransactionRepository> repositoryProvider,
      Provider<QrCodeApi> qrCodeApiProvider) {
    this.module = module;
    this.businessLogicProvider = businessLogicProvider;
    this.repositoryProvider = repositoryProvider;
    this.qrCodeApiProvider = qrCodeApiProvider;
  }

  @Override
  public DetailInvoiceB2bTransactionPresenter get() {
    // All three providers are queried on every call in the listed order, so each presenter
    // receives whatever instances the providers' scopes yield at that moment.
    return provideInstance(module, businessLogicProvider.get(), repositoryProvider.get(), qrCodeApiProvider.get());
  }

  public static DetailInvoiceB2bTransactionPresenterFactory create(InvoiceB2bPresenterFactory module,
      Provider<AccountState> businessLogicProvider,
      Provider<TransactionRepository> repositoryProvider,
      Provider<QrCodeApi> qrCodeApiProvider) {
    return new DetailInvoiceB2bTransactionPresenterFactory(module, businessLogicProvider, repositoryProvider, qrCodeApiProvider);
  }

  public static DetailInvoiceB2bTransactionPresenter provideInstance(InvoiceB2bPresenterFactory module,
      AccountState businessLogic, TransactionRepository repository, QrCodeApi qrCodeApi) {
    // The argument order must match createPresenter's parameters: business logic, then repository,
    // then QR code API. checkNotNullFromProvides throws a NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(businessLogic, repository, qrCodeApi));
  }
}
