/*
 * Supplies a PinStorage by reading SharedPreferences from its provider and passing them to the
 * module's createSecretHolder. In the two-factor component the preferences come from the
 * dependencies and this factory is wrapped in a cache, so the preferences are read only once. A
 * null result throws a NullPointerException.
 */
package app.twofactor.di;

import android.content.SharedPreferences;

import auth2.PinStorage;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesStorageFactory implements Factory<PinStorage> {
  private final TwoFactorDiModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStorageFactory(TwoFactorDiModule module,
                                   Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStorageFactory create(TwoFactorDiModule module,
                                                 Provider<SharedPreferences>
                                                     preferencesProvider) {
    return new PreferencesStorageFactory(module, preferencesProvider);
  }

  public static PinStorage providePreferencesStorage(TwoFactorDiModule module,
                                                     SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.createSecretHolder(preferences));
  }

  @Override
  public PinStorage get() {
    // Without a caching wrapper each call would read the preferences again and call the module
    // again.
    return providePreferencesStorage(module, preferencesProvider.get());
  }

}
