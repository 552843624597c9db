/*
 * Dagger factory that creates a SbpTransferWithoutConfirmationPresenter from a Me2MeApi and an
 * OperationSource. viewProvider supplies the Me2MeApi and paymentProvider the OperationSource. The
 * static provide method receives them as view and repository and passes them to the constructor in
 * that order.
 */
package welrera.ru.commonapp.ui.sbp.confirmation;

import app.comet.OperationSource;
import payment.model.Me2MeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SbpTransferWithoutConfirmationPresenterFactory
    implements Factory<SbpTransferWithoutConfirmationPresenter> {
  private final Provider<Me2MeApi> viewProvider;

  private final Provider<OperationSource> paymentProvider;

  public SbpTransferWithoutConfirmationPresenterFactory(Provider<Me2MeApi> viewProvider,
      Provider<OperationSource> paymentProvider) {
    this.viewProvider = viewProvider;
    this.paymentProvider = paymentProvider;
  }

  public static SbpTransferWithoutConfirmationPresenterFactory create(
      Provider<Me2MeApi> viewProvider,
      Provider<OperationSource> paymentProvider) {
    return new SbpTransferWithoutConfirmationPresenterFactory(viewProvider, paymentProvider);
  }

  /**
   * Callable directly with already resolved values, bypassing the providers.
   */
  public static SbpTransferWithoutConfirmationPresenter provideSbpTransferWithoutConfirmationPresenter(
      Me2MeApi view, OperationSource repository) {
    return new SbpTransferWithoutConfirmationPresenter(view, repository);
  }

  @Override
  public SbpTransferWithoutConfirmationPresenter get() {
    // Each get() resolves both providers and constructs a new presenter; no instance is reused.
    return provideSbpTransferWithoutConfirmationPresenter(viewProvider.get(), paymentProvider.get
        ());
  }
}
