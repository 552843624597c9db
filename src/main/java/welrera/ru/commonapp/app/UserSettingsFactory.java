/*
 * Creates a new UserSettings from a PreferencesStorage and a Gson instance. Unlike the
 * module-backed factories in this package, it calls the constructor directly, holds no module and
 * applies no null check. Every get() returns a new object, so sharing one UserSettings depends on
 * how this factory is wrapped.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import app.formatting.PreferencesStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class UserSettingsFactory implements Factory<UserSettings> {
  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UserSettingsFactory(Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static UserSettingsFactory create(Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new UserSettingsFactory(preferencesProvider, gsonProvider);
  }

  public static UserSettings provideUserSettings(PreferencesStorage preferences, Gson gson) {
    return new UserSettings(preferences, gson);
  }

  @Override
  public UserSettings get() {
    return provideUserSettings(preferencesProvider.get(), gsonProvider.get());
  }
}
