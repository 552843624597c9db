/*
 * Dagger members injector that sets the NavigationManager field of a
 * PhoneNotificationsSettingsFragment. injectMembers reads the provider once per injected fragment
 * and passes the value to the static setter.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneNotificationsSettingsFragmentInjector implements MembersInjector<PhoneNotificationsSettingsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public PhoneNotificationsSettingsFragmentInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<PhoneNotificationsSettingsFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new PhoneNotificationsSettingsFragmentInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(PhoneNotificationsSettingsFragment instance) {
        // Because the provider is read per injection, a recreated fragment gets the provider's
        // current instance. That is the same object as before only if the provider is scoped.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  public static void injectNavigationManager(PhoneNotificationsSettingsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
