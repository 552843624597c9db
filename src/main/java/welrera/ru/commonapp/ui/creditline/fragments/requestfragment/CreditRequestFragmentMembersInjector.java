package welrera.ru.commonapp.ui.creditline.fragments.requestfragment;

import M2.a_2;

import u2.b_2;

import navigation.NavigationManager;

/**
 * Static setters that write straight into the fragment's fields; nothing is checked here.
 */
public final class CreditRequestFragmentMembersInjector
    implements b_2<CreditRequestFragment> {
  public static void injectRouter(CreditRequestFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the provider itself, so no presenter is created at injection time.
   */
  public static void injectPresenter(CreditRequestFragment instance,
      a_2<CreditRequestPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
