package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each method sets one field directly on the fragment and checks nothing, so a null argument is
 * kept as passed.
 */
public final class AuthEnterCodeFragmentMembersInjector implements MembersInjector<AuthEnterCodeFragment> {
  public static void injectFirstDependency(AuthEnterCodeFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterCodeFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectThirdDependency(AuthEnterCodeFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
