package welrera.ru.commonapp.ui.sbp.settings;

import M2.a_2;

import di.NavigationManager;

import paymentsapi.DocumentNavigator;

import u2.b_2;

public final class GeneralSbpSettingsFragmentInjector implements
    b_2<GeneralSbpSettingsFragment> {
  public static void injectRouter(GeneralSbpSettingsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectErrorHandler(GeneralSbpSettingsFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * Keeps the source rather than a presenter, so creation is deferred until the fragment calls
   * get() on it.
   */
  public static void injectPresenterProvider(GeneralSbpSettingsFragment instance,
      a_2<GeneralSbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
