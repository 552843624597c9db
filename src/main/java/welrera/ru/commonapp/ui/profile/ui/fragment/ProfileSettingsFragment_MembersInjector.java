package welrera.ru.commonapp.ui.profile.ui.fragment;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes fields straight onto the fragment. Nothing here checks for null, so a null argument is
 * stored as-is.
 */
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  public static void injectRouter(ProfileSettingsFragment instance,
      IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectNotifier(ProfileSettingsFragment instance,
                                    NavigationManager navigationManager) {
    instance.navigationManager= navigationManager;
  }
}
