package welrera.ru.commonapp.ui.accessblocked;

import M2.a_2;

import app.badge.AppIconBadgeManager;

import app.dispatch.IntentHelper;

import di.NavigationManager;

import u2.b_2;

/**
 * Each static method assigns one fragment field directly. navigator holds an AppIconBadgeManager,
 * router an IntentHelper, and analytics a NavigationManager.
 */
public final class AccessBlockedMenuFragmentMembersInjector implements b_2<AccessBlockedMenuFragment> {
  public static void injectNavigator(AccessBlockedMenuFragment instance, AppIconBadgeManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectRouter(AccessBlockedMenuFragment instance, IntentHelper router) {
    instance.router = router;
  }

  public static void injectAnalytics(AccessBlockedMenuFragment instance, NavigationManager analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the provider rather than an instance; no presenter is built here.
   */
  public static void injectPresenter(
      AccessBlockedMenuFragment instance,
      a_2<AccessBlockedMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
