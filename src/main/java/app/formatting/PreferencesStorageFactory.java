package app.formatting;

import android.content.SharedPreferences;

import inject.PresenterProvider;
import v2.Factory;

public final class PreferencesStorageFactory implements Factory<PreferencesStorage> {
  private final PresenterProvider<SharedPreferences> preferencesProvider;

  public PreferencesStorageFactory(PresenterProvider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStorageFactory create(
      PresenterProvider<SharedPreferences> preferencesProvider) {
    return new PreferencesStorageFactory(preferencesProvider);
  }

  public static PreferencesStorage providePreferencesStorage(SharedPreferences preferences) {
    return new PreferencesStorage(preferences);
  }

  @Override
  public PreferencesStorage get() {
    return providePreferencesStorage(preferencesProvider.get());
  }
}
