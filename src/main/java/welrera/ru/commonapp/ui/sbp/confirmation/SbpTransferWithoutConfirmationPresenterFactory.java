package welrera.ru.commonapp.ui.sbp.confirmation;

import app.comet.OperationSource;
import payment.model.Me2MeApi;

/**
 * viewProvider supplies the Me2MeApi and paymentProvider the OperationSource; get() passes them in
 * that order to the constructor.
 */
public final class SbpTransferWithoutConfirmationPresenterFactory
    implements v2.d<SbpTransferWithoutConfirmationPresenter> {
  private final M2.a_2<Me2MeApi> viewProvider;

  private final M2.a_2<OperationSource> paymentProvider;

  public SbpTransferWithoutConfirmationPresenterFactory(M2.a_2<Me2MeApi> viewProvider,
      M2.a_2<OperationSource> paymentProvider) {
    this.viewProvider = viewProvider;
    this.paymentProvider = paymentProvider;
  }

  public static SbpTransferWithoutConfirmationPresenterFactory create(
      M2.a_2<Me2MeApi> viewProvider,
      M2.a_2<OperationSource> paymentProvider) {
    return new SbpTransferWithoutConfirmationPresenterFactory(viewProvider, paymentProvider);
  }

  public static SbpTransferWithoutConfirmationPresenter provideSbpTransferWithoutConfirmationPresenter(
      Me2MeApi view, OperationSource repository) {
    return new SbpTransferWithoutConfirmationPresenter(view, repository);
  }

  /**
   * Reads both providers and constructs a new presenter on every call; nothing is cached.
   */
  @Override
  public SbpTransferWithoutConfirmationPresenter get() {
    return provideSbpTransferWithoutConfirmationPresenter(viewProvider.get(), paymentProvider.get
        ());
  }
}
