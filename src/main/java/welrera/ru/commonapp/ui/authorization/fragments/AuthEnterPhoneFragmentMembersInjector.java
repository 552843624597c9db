package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each method writes one field directly and does no null check, so a null argument is stored as
 * given.
 */
public final class AuthEnterPhoneFragmentMembersInjector implements MembersInjector<AuthEnterPhoneFragment> {
  public static void injectFirstDependency(AuthEnterPhoneFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterPhoneFragment instance,
      IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectThirdDependency(AuthEnterPhoneFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
