package welrera.ru.commonapp.ui.sbp.settings;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class GeneralSbpSettingsHostFragmentInjector implements
    MembersInjector<GeneralSbpSettingsHostFragment> {
  public static void injectRouter(GeneralSbpSettingsHostFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * The host receives the source for SbpSettingsPresenter and decides when to build it.
   */
  public static void injectPresenterProvider(GeneralSbpSettingsHostFragment instance,
      Provider<SbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
