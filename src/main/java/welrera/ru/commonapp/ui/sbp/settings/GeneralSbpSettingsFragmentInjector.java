package welrera.ru.commonapp.ui.sbp.settings;

import javax.inject.Provider;

import navigation.NavigationManager;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;

public final class GeneralSbpSettingsFragmentInjector implements
    MembersInjector<GeneralSbpSettingsFragment> {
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
      Provider<GeneralSbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
