package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each method writes one field straight into the fragment with no null check, so a null argument
 * is stored as given.
 */
public final class AuthSetPasswordFragmentMembersInjector implements MembersInjector<AuthSetPasswordFragment> {
  public static void injectFirstDependency(AuthSetPasswordFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthSetPasswordFragment instance, IntentHelper configStore) {
    instance.configStore = configStore;
  }

  public static void injectThirdDependency(AuthSetPasswordFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
