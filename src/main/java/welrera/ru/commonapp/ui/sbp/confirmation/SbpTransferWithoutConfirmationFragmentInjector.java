package welrera.ru.commonapp.ui.sbp.confirmation;

import paymentsapi.DocumentNavigator;
import app.providers.FeatureToggleRepository;

/**
 * Sets fields on an existing fragment. injectDispatcher fills garsaToService and
 * injectNavigator fills pdfActivityProvider.
 */
public final class SbpTransferWithoutConfirmationFragmentInjector
    implements u2.b_2<SbpTransferWithoutConfirmationFragment> {

  public static void injectDispatcher(SbpTransferWithoutConfirmationFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  public static void injectNavigator(SbpTransferWithoutConfirmationFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * Stores the provider, not a presenter; the fragment obtains its presenter from it.
   */
  public static void injectPresenterProvider(
      SbpTransferWithoutConfirmationFragment instance,
      M2.a_2<SbpTransferWithoutConfirmationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
