/*
 * Supplies a ClarifyTransactionPresenter to Dagger by handing three dependencies to the
 * ClarifyTransactionFactory module's createPresenter. get() resolves the three providers at call
 * time and passes the results to the static provide, which also serves callers that already hold
 * the dependencies. Nothing is cached here, so each get() returns whatever createPresenter builds
 * for that call.
 */
package app.clarify;

import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionPresenter;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import app.transfer.AdditionalInfoService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClarifyTransactionPresenterFactory implements Factory<ClarifyTransactionPresenter> {
  /**
   * Module instance whose createPresenter builds the presenter. Held for the factory's lifetime.
   */
  private final ClarifyTransactionFactory module;
  private final Provider<TransactionRepository> interactorProvider;
  private final Provider<CommandListener> analyticsProvider;
  private final Provider<AdditionalInfoService> errorHandlerProvider;

  public ClarifyTransactionPresenterFactory(ClarifyTransactionFactory module,
                                            Provider<TransactionRepository> interactorProvider,
                                            Provider<CommandListener> analyticsProvider,
                                            Provider<AdditionalInfoService> errorHandlerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order.
   */
  public static ClarifyTransactionPresenterFactory create(ClarifyTransactionFactory module,
                                                          Provider<TransactionRepository> interactorProvider,
                                                          Provider<CommandListener> analyticsProvider,
                                                          Provider<AdditionalInfoService> errorHandlerProvider) {
    return new ClarifyTransactionPresenterFactory(module, interactorProvider, analyticsProvider, errorHandlerProvider);
  }

  public static ClarifyTransactionPresenter provide(ClarifyTransactionFactory module,
                                                    TransactionRepository interactor, 
                                                    CommandListener analytics, 
                                                    AdditionalInfoService errorHandler) {
    // Dagger's checkNotNullFromProvides throws if createPresenter returns null, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(interactor, analytics, errorHandler));
  }

  @Override
  public ClarifyTransactionPresenter get() {
    // The providers are queried on every call, in the order interactor, analytics, errorHandler.
    return provide(module, interactorProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
  }
}
