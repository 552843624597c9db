/*
 * Dagger members injector that fills the settingsService field of a
 * PhoneNotificationsSettingsPresenter with a NotificationSettingsStore. It targets the presenter,
 * not a view, and reads the provider each time injectMembers runs. The presenter must not use
 * settingsService before injectMembers has run on it.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone;

import app.notifications.settings2.NotificationSettingsStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneNotificationsSettingsPresenterInjector implements MembersInjector<PhoneNotificationsSettingsPresenter> {
    private final Provider<NotificationSettingsStore> settingsServiceProvider;

    public PhoneNotificationsSettingsPresenterInjector(Provider<NotificationSettingsStore> settingsServiceProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
    }

    public static MembersInjector<PhoneNotificationsSettingsPresenter> create(Provider<NotificationSettingsStore> settingsServiceProvider) {
        return new PhoneNotificationsSettingsPresenterInjector(settingsServiceProvider);
    }

    @Override
    public void injectMembers(PhoneNotificationsSettingsPresenter instance) {
        injectSettingsService(instance, settingsServiceProvider.get());
    }

  public static void injectSettingsService(PhoneNotificationsSettingsPresenter instance,
      NotificationSettingsStore settingsService) {
    // Direct field write, so the field cannot be private in the presenter. A null from the
    // provider is stored as given.
    instance.settingsService = settingsService;
  }
}
