package welrera.ru.commonapp.ui.accessblocked;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class AccessBlockedFragmentMembersInjector implements MembersInjector<AccessBlockedFragment> {
  public static void injectRouter(AccessBlockedFragment instance, NavigationManager router) {
    instance.router = router;
  }

  /**
   * Stores the provider itself, so no presenter is created during injection.
   */
  public static void injectPresenter(
      AccessBlockedFragment instance,
      Provider<AccessBlockedPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
