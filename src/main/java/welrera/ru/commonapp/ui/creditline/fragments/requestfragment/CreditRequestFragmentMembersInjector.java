package welrera.ru.commonapp.ui.creditline.fragments.requestfragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import navigation.NavigationManager;

/**
 * Static setters that write straight into the fragment's fields; nothing is checked here.
 */
public final class CreditRequestFragmentMembersInjector
    implements MembersInjector<CreditRequestFragment> {
  public static void injectRouter(CreditRequestFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the provider itself, so no presenter is created at injection time.
   */
  public static void injectPresenter(CreditRequestFragment instance,
      Provider<CreditRequestPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
