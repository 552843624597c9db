package welrera.ru.commonapp.ui.accessblocked;

import M2.a_2;

import di.NavigationManager;

import u2.b_2;

public final class AccessBlockedFragmentMembersInjector implements b_2<AccessBlockedFragment> {
  public static void injectRouter(AccessBlockedFragment instance, NavigationManager router) {
    instance.router = router;
  }

  /**
   * Stores the provider itself, so no presenter is created during injection.
   */
  public static void injectPresenter(
      AccessBlockedFragment instance,
      a_2<AccessBlockedPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
