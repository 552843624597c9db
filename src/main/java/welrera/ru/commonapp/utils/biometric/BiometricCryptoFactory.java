/*
 * Dagger factory producing BiometricSettings from a PreferencesStorage provider; get() resolves
 * the provider on each call and returns a new instance.
 */
package welrera.ru.commonapp.utils.biometric;

import app.formatting.PreferencesStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BiometricCryptoFactory implements Factory<BiometricSettings> {
    private final Provider<PreferencesStorage> provider;

    public BiometricCryptoFactory(Provider<PreferencesStorage> provider) {
        this.provider = provider;
    }

    @Override
    public BiometricSettings get() {
        return newInstance(provider.get());
    }

    public static BiometricCryptoFactory create(Provider<PreferencesStorage> provider) {
        return new BiometricCryptoFactory(provider);
    }

    /**
     * Lets callers build BiometricSettings directly from a storage instance, without a provider.
     */
    public static BiometricSettings newInstance(PreferencesStorage provider) {
        return new BiometricSettings(provider);
    }
}
