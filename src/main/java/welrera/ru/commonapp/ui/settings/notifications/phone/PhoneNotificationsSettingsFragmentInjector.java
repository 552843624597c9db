package welrera.ru.commonapp.ui.settings.notifications.phone;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class PhoneNotificationsSettingsFragmentInjector implements MembersInjector<PhoneNotificationsSettingsFragment> {
  public static void injectNavigationManager(PhoneNotificationsSettingsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
