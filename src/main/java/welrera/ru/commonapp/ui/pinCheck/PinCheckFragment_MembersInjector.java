package welrera.ru.commonapp.ui.pinCheck;

import app.badge.AppIconBadgeManager;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Fields are assigned after the fragment is constructed, so they are unset while its constructor
 * runs.
 */
public final class PinCheckFragment_MembersInjector implements MembersInjector<PinCheckFragment> {
  public static void injectAppIconBadgeManager(PinCheckFragment instance,
      AppIconBadgeManager appIconBadgeManager) {
    instance.appIconBadgeManager = appIconBadgeManager;
  }

  /**
   * The ChainFactory is stored under the field name uiExceptionResolverBuilderFactory.
   */
  public static void injectUiExceptionResolverBuilderFactory(PinCheckFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }

  public static void injectNavigationManager(PinCheckFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
