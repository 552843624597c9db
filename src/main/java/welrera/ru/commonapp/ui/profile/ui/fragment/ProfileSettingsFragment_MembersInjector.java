/*
 * Fills the intentStarter and navigationManager fields of a ProfileSettingsFragment from two
 * Dagger providers, in that order, each time injectMembers is called. The static inject methods
 * write the fields directly, so they can also be called on their own to set one field.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Holds providers rather than values, so resolution waits for injectMembers.
     */
    public ProfileSettingsFragment_MembersInjector(Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ProfileSettingsFragment> create(Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ProfileSettingsFragment_MembersInjector(intentStarterProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ProfileSettingsFragment instance) {
        // Both values are resolved at call time. If the first get() throws, navigationManager is
        // left unassigned.
        injectRouter(instance, intentStarterProvider.get());
        injectNotifier(instance, navigationManagerProvider.get());
    }

  public static void injectRouter(ProfileSettingsFragment instance,
      IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectNotifier(ProfileSettingsFragment instance,
                                    NavigationManager navigationManager) {
    instance.navigationManager= navigationManager;
  }
}
