/*
 * Creates PaymentPresenter objects from five dependencies. The constructor or create() stores one
 * provider per dependency. get() resolves them and calls newPaymentPresenter, which forwards them
 * in the same order to the PaymentPresenter constructor. Callers that already have the objects can
 * use newPaymentPresenter and bypass the providers.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment;

import paymentsapi.DocumentDialogFactory;
import paymentsapi.ParamsFragmentFactory;

import app.files.UploadStateProvider;

import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionDependencies;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only the five providers and no cached presenter, so every get() builds a new one.
 */
public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final Provider<INewTransactionsService> transactionsService;

  private final Provider<DocumentDialogFactory> documentDialogFactory;

  private final Provider<UploadStateProvider> uploadStateProvider;

  private final Provider<PaymentRecognitionDependencies> paymentRecognitionDependencies;

  private final Provider<ParamsFragmentFactory> paramsFragmentFactory;

  public PaymentPresenterFactory(
      Provider<INewTransactionsService> transactionsService,
      Provider<DocumentDialogFactory> documentDialogFactory,
      Provider<UploadStateProvider> uploadStateProvider,
      Provider<PaymentRecognitionDependencies> paymentRecognitionDependencies,
      Provider<ParamsFragmentFactory> paramsFragmentFactory) {
    this.transactionsService = transactionsService;
    this.documentDialogFactory = documentDialogFactory;
    this.uploadStateProvider = uploadStateProvider;
    this.paymentRecognitionDependencies = paymentRecognitionDependencies;
    this.paramsFragmentFactory = paramsFragmentFactory;
  }

  /**
   * Resolution follows field order: transactions service, document dialog factory, upload state
   * provider, recognition dependencies, params fragment factory. A failing provider ends the call
   * before the presenter is constructed.
   */
  @Override
  public PaymentPresenter get() {
    return newPaymentPresenter(transactionsService.get(), documentDialogFactory.get(), uploadStateProvider.get(), paymentRecognitionDependencies.get(), paramsFragmentFactory.get());
  }

  public static PaymentPresenterFactory create(
      Provider<INewTransactionsService> transactionsService,
      Provider<DocumentDialogFactory> documentDialogFactory,
      Provider<UploadStateProvider> uploadStateProvider,
      Provider<PaymentRecognitionDependencies> paymentRecognitionDependencies,
      Provider<ParamsFragmentFactory> paramsFragmentFactory) {
    return new PaymentPresenterFactory(transactionsService, documentDialogFactory, uploadStateProvider, paymentRecognitionDependencies, paramsFragmentFactory);
  }

  /**
   * No checks of its own; the arguments go straight to the constructor in matching order.
   */
  public static PaymentPresenter newPaymentPresenter(
      INewTransactionsService transactionsService,
      DocumentDialogFactory documentDialogFactory,
      UploadStateProvider uploadStateProvider,
      PaymentRecognitionDependencies paymentRecognitionDependencies,
      ParamsFragmentFactory paramsFragmentFactory) {
    return new PaymentPresenter(transactionsService, documentDialogFactory, uploadStateProvider, paymentRecognitionDependencies, paramsFragmentFactory);
  }
}
