/*
 * Supplies PreferencesStorage through Dagger's Factory contract, building a new instance on every
 * get() from the SharedPreferences the injected provider returns.
 */
package app.formatting;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PreferencesStorageFactory implements Factory<PreferencesStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStorageFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStorageFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStorageFactory(preferencesProvider);
  }

  /**
   * Calls the constructor directly rather than a module method, and applies no null check to the
   * result.
   */
  public static PreferencesStorage providePreferencesStorage(SharedPreferences preferences) {
    return new PreferencesStorage(preferences);
  }

  @Override
  public PreferencesStorage get() {
    return providePreferencesStorage(preferencesProvider.get());
  }
}
