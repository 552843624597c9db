package app.clarify;

import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionPresenter;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import app.transfer.AdditionalInfoService;
import v2.h_2;

/**
 * Each get() reads all three providers at call time and hands their values to the module.
 */
public final class ClarifyTransactionPresenterFactory implements v2.d<ClarifyTransactionPresenter> {
  private final ClarifyTransactionFactory module;
  private final M2.a_2<TransactionRepository> interactorProvider;
  private final M2.a_2<CommandListener> analyticsProvider;
  private final M2.a_2<AdditionalInfoService> errorHandlerProvider;

  public ClarifyTransactionPresenterFactory(ClarifyTransactionFactory module,
                                            M2.a_2<TransactionRepository> interactorProvider,
                                            M2.a_2<CommandListener> analyticsProvider,
                                            M2.a_2<AdditionalInfoService> errorHandlerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Same as calling the constructor directly.
   */
  public static ClarifyTransactionPresenterFactory create(ClarifyTransactionFactory module,
                                                          M2.a_2<TransactionRepository> interactorProvider,
                                                          M2.a_2<CommandListener> analyticsProvider,
                                                          M2.a_2<AdditionalInfoService> errorHandlerProvider) {
    return new ClarifyTransactionPresenterFactory(module, interactorProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Static form builds a presenter from plain values without needing a factory instance.
   */
  public static ClarifyTransactionPresenter provide(ClarifyTransactionFactory module,
                                                    TransactionRepository interactor, 
                                                    CommandListener analytics, 
                                                    AdditionalInfoService errorHandler) {
    return h_2.e(module.createPresenter(interactor, analytics, errorHandler));
  }

  @Override
  public ClarifyTransactionPresenter get() {
    // Field names do not match the types they supply (interactorProvider gives a
    // TransactionRepository), so match by type when rewiring.
    return provide(module, interactorProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
  }
}
