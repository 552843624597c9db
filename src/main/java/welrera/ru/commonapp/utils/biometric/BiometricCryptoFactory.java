package welrera.ru.commonapp.utils.biometric;

import app.formatting.PreferencesStorage;

import inject.PresenterProvider;

import v2.Factory;

/**
 * Each get() builds a new BiometricSettings over the PreferencesStorage the provider returns at
 * that moment.
 */
public final class BiometricCryptoFactory implements Factory<BiometricSettings> {
    private final PresenterProvider<PreferencesStorage> provider;

    public BiometricCryptoFactory(PresenterProvider<PreferencesStorage> provider) {
        this.provider = provider;
    }

    @Override
    public BiometricSettings get() {
        return newInstance(provider.get());
    }

    public static BiometricCryptoFactory create(PresenterProvider<PreferencesStorage> provider) {
        return new BiometricCryptoFactory(provider);
    }

    public static BiometricSettings newInstance(PreferencesStorage provider) {
        return new BiometricSettings(provider);
    }
}
