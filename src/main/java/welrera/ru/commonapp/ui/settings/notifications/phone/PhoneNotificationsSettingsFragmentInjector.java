package welrera.ru.commonapp.ui.settings.notifications.phone;

import navigation.NavigationManager;

public final class PhoneNotificationsSettingsFragmentInjector implements u2.b_2<PhoneNotificationsSettingsFragment> {
  public static void injectNavigationManager(PhoneNotificationsSettingsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
