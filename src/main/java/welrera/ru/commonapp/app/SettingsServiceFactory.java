/*
 * Builds the TextProvider for dependency injection by handing a UserSettings, taken from its
 * provider, to the module's provideDeviceTokenProvider. UserSettingsFactory in this package
 * produces that UserSettings type. A null module result throws NullPointerException.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import auth2.TextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsServiceFactory implements Factory<TextProvider> {
  private final AppModule component;

  private final Provider<UserSettings> userSettingsProvider;

  public SettingsServiceFactory(AppModule component,
      Provider<UserSettings> userSettingsProvider) {
    this.component = component;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static SettingsServiceFactory create(AppModule component,
      Provider<UserSettings> userSettingsProvider) {
    return new SettingsServiceFactory(component, userSettingsProvider);
  }

  public static TextProvider provideSettingsService(AppModule instance, UserSettings userSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceTokenProvider(userSettings));
  }

  /**
   * Resolves the settings on each call and caches nothing.
   */
  @Override
  public TextProvider get() {
    return provideSettingsService(component, userSettingsProvider.get());
  }
}
