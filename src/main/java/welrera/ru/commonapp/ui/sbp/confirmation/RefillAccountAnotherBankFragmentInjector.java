package welrera.ru.commonapp.ui.sbp.confirmation;

import paymentsapi.DocumentNavigator;
import app.providers.FeatureToggleRepository;

/**
 * Sets fields on an existing fragment. injectDispatcher fills garsaToService and
 * injectNavigator fills pdfActivityProvider.
 */
public final class RefillAccountAnotherBankFragmentInjector
    implements u2.b_2<RefillAccountAnotherBankFragment> {

  public static void injectDispatcher(RefillAccountAnotherBankFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  public static void injectNavigator(RefillAccountAnotherBankFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * The fragment keeps the provider and obtains the presenter from it.
   */
  public static void injectPresenterProvider(RefillAccountAnotherBankFragment instance,
      M2.a_2<RefillAccountAnotherBankPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
