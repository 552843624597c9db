/*
 * Fills an AccessBlockedFragment's injected fields. injectMembers resolves the navigation provider
 * once and stores the result. It then stores the presenter provider itself, so the fragment can
 * obtain its presenter later. The static inject methods write the fields directly and can be
 * called on their own.
 */
package welrera.ru.commonapp.ui.accessblocked;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class AccessBlockedFragmentMembersInjector implements MembersInjector<AccessBlockedFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<AccessBlockedPresenter> presenterProviderProvider;

    public AccessBlockedFragmentMembersInjector(Provider<NavigationManager> routerProvider, Provider<AccessBlockedPresenter> presenterProviderProvider) {
        this.routerProvider = routerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<AccessBlockedFragment> create(Provider<NavigationManager> routerProvider, Provider<AccessBlockedPresenter> presenterProviderProvider) {
        return new AccessBlockedFragmentMembersInjector(routerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(AccessBlockedFragment instance) {
        injectRouter(instance, routerProvider.get());
        // The Provider is stored instead of an instance, so no presenter is built during
        // injection; the fragment decides when to call get().
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectRouter(AccessBlockedFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectPresenter(
      AccessBlockedFragment instance,
      Provider<AccessBlockedPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
