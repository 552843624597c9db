package welrera.ru.commonapp.ui.zalratra;

import di.NavigationManager;

import u2.b_2;

public final class ZalraTraFragment_MembersInjector implements b_2<ZalraTraFragment> {

  /**
   * Keeps a provider, so the fragment can obtain the presenter when it needs one.
   */
  public static void injectPresenterProvider(ZalraTraFragment instance,
      M2.a_2<ZalraTraPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigationManager(ZalraTraFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
