/*
 * Fills an AccessBlockedMenuFragment's fields in a fixed order. injectMembers resolves the badge
 * manager, the intent helper and the navigation manager, one get() each, and assigns them through
 * the static methods. It then stores the presenter provider unresolved. The constructor and
 * create() only keep the four providers; nothing is resolved until injectMembers runs.
 */
package welrera.ru.commonapp.ui.accessblocked;

import javax.inject.Provider;

import app.badge.AppIconBadgeManager;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each static method assigns one fragment field directly. appIconBadgeManager holds an AppIconBadgeManager,
 * intentStarter an IntentHelper, and navigationManager a NavigationManager.
 */
public final class AccessBlockedMenuFragmentMembersInjector implements MembersInjector<AccessBlockedMenuFragment> {
    /**
     * Supplies the AppIconBadgeManager that injectNavigator stores.
     */
    private final Provider<AppIconBadgeManager> navigatorProvider;

    /**
     * Supplies the IntentHelper that injectRouter stores.
     */
    private final Provider<IntentHelper> routerProvider;

    /**
     * Supplies the NavigationManager that injectAnalytics stores.
     */
    private final Provider<NavigationManager> analyticsProvider;

    /**
     * Only ever passed through as a Provider; this class never calls get() on it.
     */
    private final Provider<AccessBlockedMenuPresenter> presenterProviderProvider;

    public AccessBlockedMenuFragmentMembersInjector(Provider<AppIconBadgeManager> navigatorProvider, Provider<IntentHelper> routerProvider, Provider<NavigationManager> analyticsProvider, Provider<AccessBlockedMenuPresenter> presenterProviderProvider) {
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<AccessBlockedMenuFragment> create(Provider<AppIconBadgeManager> navigatorProvider, Provider<IntentHelper> routerProvider, Provider<NavigationManager> analyticsProvider, Provider<AccessBlockedMenuPresenter> presenterProviderProvider) {
        return new AccessBlockedMenuFragmentMembersInjector(navigatorProvider, routerProvider, analyticsProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(AccessBlockedMenuFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectRouter(instance, routerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        // Storing the Provider defers building the presenter until the fragment asks for it, while
        // each earlier line has already called get() on its own provider.
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectNavigator(AccessBlockedMenuFragment instance, AppIconBadgeManager navigator) {
    instance.appIconBadgeManager = navigator;
  }

  public static void injectRouter(AccessBlockedMenuFragment instance, IntentHelper router) {
    instance.intentStarter = router;
  }

  public static void injectAnalytics(AccessBlockedMenuFragment instance, NavigationManager analytics) {
    instance.navigationManager = analytics;
  }

  public static void injectPresenter(
      AccessBlockedMenuFragment instance,
      Provider<AccessBlockedMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
