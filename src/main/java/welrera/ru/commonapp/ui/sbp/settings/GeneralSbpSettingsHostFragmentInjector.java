package welrera.ru.commonapp.ui.sbp.settings;

import M2.a_2;

import di.NavigationManager;

import u2.b_2;

public final class GeneralSbpSettingsHostFragmentInjector implements
    b_2<GeneralSbpSettingsHostFragment> {
  public static void injectRouter(GeneralSbpSettingsHostFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * The host receives the source for SbpSettingsPresenter and decides when to build it.
   */
  public static void injectPresenterProvider(GeneralSbpSettingsHostFragment instance,
      a_2<SbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
