package welrera.ru.commonapp.ui.sbp.confirmation;

import paymentsapi.DocumentNavigator;
import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets fields on an existing fragment. injectDispatcher fills garsaToService and
 * injectNavigator fills pdfActivityProvider.
 */
public final class SbpTransferWithoutConfirmationFragmentInjector
    implements MembersInjector<SbpTransferWithoutConfirmationFragment> {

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
      Provider<SbpTransferWithoutConfirmationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
