package welrera.ru.commonapp.ui.zalratra;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZalraTraFragment_MembersInjector implements MembersInjector<ZalraTraFragment> {

  /**
   * Keeps a provider, so the fragment can obtain the presenter when it needs one.
   */
  public static void injectPresenterProvider(ZalraTraFragment instance,
      Provider<ZalraTraPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigationManager(ZalraTraFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
