package welrera.ru.commonapp.ui.settings.notifications.phone;

import app.notifications.settings2.NotificationSettingsStore;
import dagger.MembersInjector;

public final class PhoneNotificationsSettingsPresenterInjector implements MembersInjector<PhoneNotificationsSettingsPresenter> {
  /**
   * Writes settingsService straight into the presenter, so that field must stay reachable from
   * this package.
   */
  public static void injectSettingsService(PhoneNotificationsSettingsPresenter instance,
      NotificationSettingsStore settingsService) {
    instance.settingsService = settingsService;
  }
}
