package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each method assigns one field on the fragment with no check, so a null argument is stored
 * unchanged and seen later.
 */
public final class AuthEnterPasswordFragmentMembersInjector implements MembersInjector<AuthEnterPasswordFragment> {
  public static void injectFirstDependency(AuthEnterPasswordFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterPasswordFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectThirdDependency(AuthEnterPasswordFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
